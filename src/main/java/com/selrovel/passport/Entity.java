package com.selrovel.passport;

import java.util.List;

/**
 * The data objects of passport answers; field names follow the service's JSON.
 */
public class Entity {

    /**
     * A successful sign-in: the one-time code the app exchanges for its own session.
     */
    public static class AuthInfo {
        private String code;

        public String getCode() {
            return code;
        }
    }

    /**
     * Whether a phone number or third-party account is already registered.
     */
    public static class CheckPhoneInfo {
        private boolean exist;

        public boolean isExist() {
            return exist;
        }
    }

    public static class AccountInfo {
        private String phone_number;
        private List<ThirdPartiesBean> third_parties;

        public String getPhone_number() {
            return phone_number;
        }

        public List<ThirdPartiesBean> getThird_parties() {
            return third_parties;
        }

        public static class ThirdPartiesBean {
            private int auth_type;
            private String auth_uid;

            public int getAuth_type() {
                return auth_type;
            }

            public String getAuth_uid() {
                return auth_uid;
            }
        }
    }

    /**
     * An image captcha: its key, sent back with the typed answer, and the image (URL or data URI).
     */
    public static class ImageInfo {
        private String captcha_key;
        private String captcha_image;

        public String getCaptcha_key() {
            return captcha_key;
        }

        public String getCaptcha_image() {
            return captcha_image;
        }
    }
}
