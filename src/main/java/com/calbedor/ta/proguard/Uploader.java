/*
 * Config listener told of each recorded event, with a flag that forces an immediate upload.
 */
package com.calbedor.ta.proguard;

public interface Uploader extends ConfigListener {
  void onDataRecorded(long mpId, boolean immediate);
}
