/*
 * Builds what outgoing requests carry: a signed query suffix, shared headers, AES decryption of
 * server strings, and SHA-256 hex hashing. signUrlWithBody joins the path, session id, timestamp,
 * channel, device info, body and, for most paths, a per-user salt, hashes them with MD5 and
 * appends timestamp, channel and sign to the URL. Device info goes through urlEncodeIfNeeded both
 * in the signature and in the deviceInfo header, so both hold the same text.
 */
package com.drabetro.qjwb.utils.biz;

import android.text.TextUtils;
import android.util.Base64;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.utils.Md5Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class RequestSigner {

    /**
     * aes 解密
     *
     * @param data 加密的字符串
     * @return null if error else decrypted string.
     */
    public static String decryptAes(String data) {
        // Key, IV and transformation come from string resources, with key and IV taken as
        // default-charset bytes; the input is Base64-decoded first, and any cipher failure is
        // logged and gives null.
        try {
            AlgorithmParameterSpec paramSpec = new IvParameterSpec(AppUtils.getString(R.string.aes_vi).getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(AppUtils.getString(R.string.aes_key).getBytes(), "AES");
            Cipher cipher = Cipher.getInstance(AppUtils.getString(R.string.aes_transformation));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, paramSpec);
            byte[] original = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));

            return new String(original, "utf-8");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns a new map with a single Referer entry.
     */
    public static Map<String, String> refererHeader(String referer) {
        Map<String, String> header = new HashMap<>();
        header.put("Referer", referer);
        return header;
    }

    /**
     * Pads each byte to two lowercase hex digits, e.g. 0x0A gives "0a".
     */
    private static String toHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            //转换为十六进制数
            String tmp = Integer.toHexString(bytes[i] & 0XFF);
            //位数不足两位，在前面补零
            if (tmp.length() == 1)
                sb.append("0");

            sb.append(tmp);
        }
        return sb.toString();
    }

    // 本方法已经将url中的参数(hostUrl, query)去掉
    public static String signUrl(String url) {
        // Signs with "{}" as the body, for requests that send none.
        return signUrlWithBody(url, "{}");
    }

    // 本方法已经将url中的参数(hostUrl, query)去掉
    public static String signUrlWithBody(String url, String body) {
        // An empty URL returns "" and no signature is added.
        if (TextUtils.isEmpty(url))
            return "";

        // Signs only the path, e.g. host + "/api/list?page=2" signs "/api/list".
        String contextUrl = url.replace(ServerUrls.getHostUrl(), "");
        if (contextUrl.contains("?")) {
            contextUrl = contextUrl.substring(0, contextUrl.indexOf("?"));
        }

        String sessionId = UserBiz.getInstance().getSessionId();
        long timestamp = System.currentTimeMillis();
        String deviceInfo = RequestSigner.urlEncodeIfNeeded(AppUtils.buildCommonParams());

        // The pairs are joined with no separator between them, e.g.
        // "url=/asessionId=...timestamp=...", so the verifying side must rebuild this exact order.
        StringBuilder oriStringBuilder = new StringBuilder();
        oriStringBuilder.append("url").append("=").append(contextUrl);
        oriStringBuilder.append("sessionId").append("=").append(sessionId);
        oriStringBuilder.append("timestamp").append("=").append(timestamp);
        oriStringBuilder.append("channel").append("=").append("APP");
        oriStringBuilder.append("deviceInfo").append("=").append(deviceInfo);
        oriStringBuilder.append("body").append("=").append(body);

        // 这个url不需要salt
        if (!contextUrl.endsWith("/user/init")) {
            // The per-user salt is appended for every path except one ending in "/user/init".
            oriStringBuilder.append(UserBiz.getInstance().getSignSalt());
        }

        String sign = Md5Utils.md5(oriStringBuilder.toString());

        // The timestamp used in the hash is the one appended. "&" is used when the URL already has
        // a query, so its own parameters stay in place.
        return url + (url.contains("?") ? "&" : "?")
                + "timestamp=" + timestamp
                + "&channel=" + "APP"
                + "&sign=" + sign;
    }

    public static Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();

        // The session id goes in a Cookie header, and device info and user agent are encoded the
        // same way as in the signature.
        headers.put("Cookie", "sessionId=" + UserBiz.getInstance().getSessionId());
        headers.put("deviceInfo", RequestSigner.urlEncodeIfNeeded(AppUtils.buildCommonParams()));
        headers.put("User-Agent", RequestSigner.urlEncodeIfNeeded(AppUtils.getUserAgent()));

        return headers;
    }

    /**
     * Returns the SHA-256 of the UTF-8 bytes as 64 lowercase hex characters, or "" on failure.
     */
    public static String sha256(String origin) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(origin.getBytes("UTF-8"));
            return toHex(md.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String urlEncodeIfNeeded(String origin) {
        if (origin == null)
            return "null";

        // Newlines are removed before the check, so they never trigger encoding.
        String innerOrigin = origin.replace("\n", "");

        boolean urlEncode = false;
        int length = innerOrigin.length();
        for (int i = 0; i < length; i++) {
            char c = innerOrigin.charAt(i);
            // Any control character or code at or above 0x7f causes the whole string to be
            // encoded. Printable ASCII is returned unchanged, e.g. "a b" stays "a b" while "é"
            // becomes "%C3%A9".
            if (c <= 0x1f || c >= 0x7f) {
                urlEncode = true;
                break;
            }
        }

        if (!urlEncode)
            return innerOrigin;

        try {
            return URLEncoder.encode(innerOrigin, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return innerOrigin;
    }
}
