/*
 * Models a set of HTTP request header values plus the request url. Gson's @SerializedName maps
 * hyphenated keys such as Accept-Encoding and User-Agent to fields whose Java names drop the
 * hyphens. The other fields, including url, range, Accept, Origin and Referer, use their field
 * names as keys under Gson's default naming, so their exact case must match the data.
 */
package com.miravik.zj24h.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HeaderBean  implements Serializable {

    private String url;
    private String Accept;
    private String range;
    /**
     * Without this annotation the key would be AcceptEncoding, which would not match the
     * hyphenated header name.
     */
    @SerializedName("Accept-Encoding")
    private String AcceptEncoding;
    @SerializedName("Accept-Language")
    private String AcceptLanguage;
    private String Origin;
    private String Referer;
    @SerializedName("User-Agent")
    private String UserAgent;
    /**
     * Keeps the full hyphenated header name as the key; the field name only removes the hyphens.
     */
    @SerializedName("X-DevTools-Emulate-Network-Conditions-Client-Id")
    private String XDevToolsEmulateNetworkConditionsClientId;

    public String getAccept() {
        return Accept;
    }

    public String getAcceptEncoding() {
        return AcceptEncoding;
    }

    public String getAcceptLanguage() {
        return AcceptLanguage;
    }

    public String getOrigin() {
        return Origin;
    }

    public String getRange() {
        return range;
    }

    public String getReferer() {
        return Referer;
    }

    public String getUrl() {
        return url;
    }

    public String getUserAgent() {
        return UserAgent;
    }

    public String getXDevToolsEmulateNetworkConditionsClientId() {
        return XDevToolsEmulateNetworkConditionsClientId;
    }

    public void setAccept(String Accept) {
        this.Accept = Accept;
    }

    public void setAcceptEncoding(String AcceptEncoding) {
        this.AcceptEncoding = AcceptEncoding;
    }

    public void setAcceptLanguage(String AcceptLanguage) {
        this.AcceptLanguage = AcceptLanguage;
    }

    public void setOrigin(String Origin) {
        this.Origin = Origin;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setReferer(String Referer) {
        this.Referer = Referer;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserAgent(String UserAgent) {
        this.UserAgent = UserAgent;
    }

    public void setXDevToolsEmulateNetworkConditionsClientId(String XDevToolsEmulateNetworkConditionsClientId) {
        this.XDevToolsEmulateNetworkConditionsClientId = XDevToolsEmulateNetworkConditionsClientId;
    }
}
