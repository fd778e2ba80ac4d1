package com.drabetro.qjwb.utils;

import java.security.MessageDigest;

/**
 * Standard MD5 tools implementation.
 */
public final class Md5Utils {

    /**
     * 获取文本字符串的md5值
     *
     * @param text text to be operate by MD5.
     * @return MD5 hex digest.
     */
    public static String md5(String text) {
        return md5WithSalt(text, "");
    }

    /**
     * 获取文本字符串的md5值
     *
     * @param text text to be operate by MD5.
     * @param slat separate char,can be empty.
     * @return MD5 hex digest.
     */
    public static String md5WithSalt(String text, String slat) {
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        return md5Hex(text.getBytes(), slat);
    }

    /**
     * 获取文本字符串的md5值
     *
     * @param buffer data buffer to be operate by MD5.
     * @param slat   separate char,can be empty.
     * @return MD5 hex digest.
     */
    public static String md5Hex(byte[] buffer, String slat) {
        byte[] md5bytes;
        try {
            md5bytes = MessageDigest.getInstance("MD5")
                    .digest(buffer);
        } catch (Exception error) {
            // Returns "" when no MD5 digest is available.
            return "";
        }

        StringBuilder hashKey = new StringBuilder(md5bytes.length * 2);
        for (final byte md5byte : md5bytes) {
            if (slat != null && hashKey.length() > 0) {
                hashKey.append(slat);
            }
            int digits = md5byte & 0xFF;
            // Pads to two lowercase hex digits per byte, so 0x0a becomes "0a".
            if (digits < 16) {
                hashKey.append("0");
            }
            hashKey.append(Integer.toHexString(digits));
        }

        return hashKey.toString();
    }
}
