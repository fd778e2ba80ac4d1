/*
 * Holds two integer type codes as constants: primary is 1, secondary is 2.
 */
package com.h24.melrotix.bean.upload;

public class UploadConstants {
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;
}
