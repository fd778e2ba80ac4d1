/*
 * Names SharedPreferences keys for the environment choice, the privacy notice, first launch,
 * location, the push device id, open date and online time, the last service used, the ice* profile
 * and message values, and temporary login data. Most upper-case constants repeat the string of a
 * camel-case one, while TOKEN is the primary name and has two upper-case aliases.
 */
package com.drabetro.qjwb.constant;

/**
 * SharedPreferences 的 key
 * <p>
 * A value that several screens write and read under different names is one key: the other names
 * are set to the same string.
 */
public final class PrefKeys {

    private PrefKeys() {
    }

    /** 当前选中的服务器环境 */
    public static final String envId = "env_id";

    /** 是否显示隐私申明 */
    public static final String showPrivacy = "show_privacy_v640";
    /**
     * All three privacy names share this string; changing it leaves values saved under the old key
     * unread.
     */
    public static final String showPrivacyV640 = showPrivacy;
    public static final String SHOW_PRIVACY_V640 = showPrivacy;

    /** 新安装首次打开 */
    public static final String isNewInstallOpen = "is_new_install_open";

    /** 城市日历每日卡片开关 */
    public static final String isDailyCardOpen = "is_daily_card_open";
    public static final String SHOW_DAILY_CARD = isDailyCardOpen;

    /** 定位信息 */
    public static final String latitude = "location_lat";
    public static final String LOCATION_LAT = latitude;
    public static final String longitude = "location_lon";
    public static final String LOCATION_LON = longitude;
    public static final String address = "location_address";
    public static final String LOCATION_ADDRESS = address;
    public static final String locationName = "location_city";
    public static final String LOCATION_CITY = locationName;
    /**
     * CITY and LOCATION_CITY both alias locationName, so the city is one stored value whichever
     * name a screen uses.
     */
    public static final String CITY = locationName;
    public static final String locationCode = "location_city_code";
    public static final String LOCATION_CITY_CODE = locationCode;

    /** 个推设备id */
    public static final String ginsightGiuid = "ginsight_giuid";

    /** 上次打开的日期 */
    public static final String lastOpen = "last_open";

    /** 用户在线时长 */
    public static final String userOnlineTime = "user_online_time";

    /** 上次点击的便民服务 */
    public static final String serviceName = "service_name";
    public static final String LAST_SERVICE_NAME = serviceName;

    /** 小冰 */
    public static final String iceFirstOpen = "ice_first_open";
    public static final String iceUnsendMessage = "ice_unsend_message";
    public static final String iceProfileNickname = "ice_profile_nickname";
    public static final String iceProfileSex = "ice_profile_sex";
    public static final String iceProfileJob = "ice_profile_job";
    public static final String iceProfileIntroduction = "ice_profile_introduction";

    /** "wm_data" 文件中临时登录的数据 */
    public static final String TOKEN = "temp_login";
    public static final String KEY_WM_DATA = TOKEN;
    public static final String WM_DATA_KEY = TOKEN;
}
