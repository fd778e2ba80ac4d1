package com.calbedor.tasdk.main;

/**
 * The SDK's shared identity: the app key that signs uploads and the device's UUID that ends each
 * session id.
 */
public class TAController {
    public static String mAppKey;
    public static String mUUID;
}
