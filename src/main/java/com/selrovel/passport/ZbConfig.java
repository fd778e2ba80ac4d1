/*
 * Holds the passport client's settings, set only through its Builder, plus the captcha type, which
 * starts null and is set later through the package-private setter. build copies the builder's
 * values into a new object, so a builder reused afterwards doesn't change configs it already
 * built.
 */
package com.selrovel.passport;

/**
 * Passport client settings. captchaType comes from the service's init answer ("blockPuzzle",
 * "clickWord", or none).
 */
public class ZbConfig {
    private int envType;
    private boolean debug;
    private String host;
    private String appVersion;
    private String clientId;
    private String appUuid;
    /**
     * volatile so a captcha type written on one thread is seen by reads on other threads.
     */
    private volatile String captchaType;

    private ZbConfig() {
    }

    public int getEnvType() {
        return envType;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getHost() {
        return host;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getClientId() {
        return clientId;
    }

    public String getAppUuid() {
        return appUuid;
    }

    public String getCaptchaType() {
        return captchaType;
    }

    void setCaptchaType(String captchaType) {
        this.captchaType = captchaType;
    }

    public static class Builder {
        /**
         * Only collects values; build never returns this instance itself.
         */
        private final ZbConfig config = new ZbConfig();

        public Builder setEnvType(int envType) {
            config.envType = envType;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setHost(String host) {
            config.host = host;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            config.appVersion = appVersion;
            return this;
        }

        public Builder setClientId(String clientId) {
            config.clientId = clientId;
            return this;
        }

        public Builder setAppUuid(String appUuid) {
            config.appUuid = appUuid;
            return this;
        }

        /**
         * Package-private, so only code of this package builds configs; captchaType isn't copied
         * and is null in the result.
         */
        ZbConfig build() {
            ZbConfig c = new ZbConfig();
            c.envType = config.envType;
            c.debug = config.debug;
            c.host = config.host;
            c.appVersion = config.appVersion;
            c.clientId = config.clientId;
            c.appUuid = config.appUuid;
            return c;
        }
    }
}
