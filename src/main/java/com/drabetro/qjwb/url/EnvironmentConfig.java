/*
 * Holds the numeric environment ids and, for each environment, the five base addresses that
 * ServerUrls chooses between. Ids run from 1 (dev) to 4 (official), and ENV_DEFAULT is the id
 * ServerUrls uses when none has been stored in preferences.
 */
package com.drabetro.qjwb.url;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;

/**
 * 环境配置
 */
public final class EnvironmentConfig {
    /**
     * 开发环境
     */
    public static final int ENV_DEV = 1;

    /**
     * 测试环境
     */
    public static final int ENV_TEST = 2;

    /**
     * 预发布环境
     */
    public static final int ENV_PRE = 3;

    /**
     * 正式环境
     */
    public static final int ENV_OFFICIAL = 4;

    /**
     * 默认的环境
     */
    public static final int ENV_DEFAULT = ENV_TEST;

    /**
     * 正式环境地址
     */
    static final String OFFICIAL_OFFICIAL_URL = AppUtils.getString(R.string.env_official_official);
    /**
     * Every address is read from a string resource once, when this class is first used, through
     * AppUtils.getString; the values then stay fixed for the process.
     */
    static final String OFFICIAL_URL = AppUtils.getString(R.string.env_official);
    static final String OFFICIAL_SHARE_URL = AppUtils.getString(R.string.env_official_share);
    static final String OFFICIAL_JC_URL = AppUtils.getString(R.string.env_official_jc);
    static final String OFFICIAL_CITY_URL = AppUtils.getString(R.string.env_official_city);

    /**
     * 开发环境地址
     */
    static final String DEV_OFFICIAL_URL = AppUtils.getString(R.string.env_dev_official);
    /**
     * ServerUrls.getHostUrl returns the address without a suffix, getOfficialUrl returns the
     * _OFFICIAL one, and getShareUrl, getJcUrl and getCityUrl return the matching others; the same
     * split holds for every environment group.
     */
    static final String DEV_URL = AppUtils.getString(R.string.env_dev);
    static final String DEV_SHARE_URL = AppUtils.getString(R.string.env_dev_share);
    static final String DEV_JC_URL = AppUtils.getString(R.string.env_dev_jc);
    static final String DEV_CITY_URL = AppUtils.getString(R.string.env_dev_city);
    /**
     * 测试环境地址
     */
    static final String TEST_OFFICIAL_URL = AppUtils.getString(R.string.env_test_official);
    static final String TEST_URL = AppUtils.getString(R.string.env_test);
    static final String TEST_SHARE_URL = AppUtils.getString(R.string.env_test_share);
    static final String TEST_JC_URL = AppUtils.getString(R.string.env_test_jc);
    static final String TEST_CITY_URL = AppUtils.getString(R.string.env_test_city);

    /**
     * 预发布环境地址
     */
    static final String PRE_OFFICIAL_URL = AppUtils.getString(R.string.env_pre_official);
    static final String PRE_URL = AppUtils.getString(R.string.env_pre);
    static final String PRE_SHARE_URL = AppUtils.getString(R.string.env_pre_share);
    static final String PRE_JC_URL = AppUtils.getString(R.string.env_pre_jc);
    static final String PRE_CITY_URL = AppUtils.getString(R.string.env_pre_city);
}
