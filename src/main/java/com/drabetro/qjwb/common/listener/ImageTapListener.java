/*
 * Callback that receives the View that was tapped, through onImageTap.
 */
package com.drabetro.qjwb.common.listener;

import android.view.View;

public interface ImageTapListener {

    void onImageTap(View view);
}
