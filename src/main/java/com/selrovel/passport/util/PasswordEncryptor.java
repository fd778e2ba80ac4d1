package com.selrovel.passport.util;

/**
 * Passwords never travel in clear: they are sent as their SHA-256 (hex).
 */
public class PasswordEncryptor {
    public static String encrypt(String password) {
        return password == null ? null : RequestFactory.sha256Hex(password);
    }
}
