/*
 * Exposes the share and push SDK keys by reading BuildInfo fields on each call, each behind its
 * own non-instantiable nested class with a static getter.
 */
package com.drabetro.qjwb.constant;

import com.drabetro.qjwb.BuildInfo;

/**
 * 第三方SDK的key，取自 BuildInfo
 */
public final class ThirdPartyKeys {

    private ThirdPartyKeys() {
    }

    public static final class ShareKeys {
        private ShareKeys() {
        }

        public static String getShareKey() {
            return BuildInfo.shareKey;
        }
    }

    public static final class PushKeys {
        private PushKeys() {
        }

        public static String getPushKey() {
            return BuildInfo.pushToken;
        }
    }
}
