/*
 * Turns numeric error codes into user-facing text. ErrorCode holds the code constants, and
 * getErrorMessage maps a code to a message, or passes the caller's original message through in
 * test environments.
 */
package com.h24.common.api.base;

import com.drabetro.qjwb.common.biz.AppEnvironment;

public final class ApiErrorMessages {
    public static final String MESSAGE_SYSTEM_BUSY = "系统繁忙，请稍后再试";
    public static final String MESSAGE_LOGIN_CANCELED = "取消登录";

    public static class ErrorCode {
        public static final int TIMEOUT = 85310301;
        public static final int NETWORK_FAILED = 85310302;
        public static final int NETWORK_EXCEPTION = 85310303;

        public static final int ERROR_CODE_85310304 = 85310304;

        public static final int ERROR_CODE_85310504 = 85310504;
        public static final int ERROR_CODE_85310505 = 85310505;
        public static final int ERROR_CODE_85310506 = 85310506;

        public static final int NOT_LOGGED_IN = 85310601;
        public static final int ERROR_CODE_85310602 = 85310602;
    }

    /**
     * 非测试环境下将错误码转换为提示文案，测试环境返回原始信息
     */
    public static String getErrorMessage(int errCode, String originMessage) {
        // In a test environment the original message comes back untouched, null included, so the
        // raw error stays visible.
        if (AppEnvironment.isTestEnv()) {
            return originMessage;
        }
        String message;
        switch (errCode) {
            case ErrorCode.TIMEOUT:
                message = "超时";
                break;
            case ErrorCode.NETWORK_FAILED:
                message = "网络连接失败";
                break;
            case ErrorCode.NETWORK_EXCEPTION:
                message = "网络异常";
                break;
            case ErrorCode.NOT_LOGGED_IN:
                message = "未登录或登录已失效";
                break;
            // Only four codes get their own text. Every other code falls back to the busy message,
            // including the numbered constants above; for example, 85310504 yields
            // MESSAGE_SYSTEM_BUSY.
            default:
                message = MESSAGE_SYSTEM_BUSY;
        }
        return message;
    }
}
