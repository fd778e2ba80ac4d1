/*
 * Serializable response wrapper holding one public UploadToken and no logic; its key, token,
 * policy, accessid and callback fields match by name the form fields the two upload requests send.
 */
package com.h24.melrotix.bean.upload;

import java.io.Serializable;

public class UploadTokenBean implements Serializable {

    public UploadToken uploadToken;

    public static class UploadToken implements Serializable {

        public long id;
        public String uploadUrl;
        public long videoId;
        public int cloudType;

        public String token;
        public String key;
        public String accessid;
        public String dir;
        public String callback;
        public String policy;
        public String expire;
    }

}
