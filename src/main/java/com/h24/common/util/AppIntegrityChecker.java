package com.h24.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.drabetro.qjwb.R;

import java.security.MessageDigest;

/**
 * 正版校验：安装包签名证书的 SHA-256 须与官方发布版本的一致
 */
public final class AppIntegrityChecker {

    private static final AppIntegrityChecker INSTANCE = new AppIntegrityChecker();

    private AppIntegrityChecker() {
    }

    public static AppIntegrityChecker getInstance() {
        return INSTANCE;
    }

    /**
     * True only when the first signing certificate's SHA-256 (hex, upper case) equals the official
     * one in R.string.official_signature_sha256. A build that does not carry that value, or a
     * package that can't be read, is not genuine.
     */
    public boolean isGenuine(Context context) {
        String official = context.getString(R.string.official_signature_sha256).trim();
        if (official.isEmpty()) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return false;
            }
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return official.replace(":", "").equalsIgnoreCase(hex.toString());
        } catch (Exception e) {
            return false;
        }
    }
}
