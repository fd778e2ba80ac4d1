/*
 * Short string keys for event maps: device and app attributes from CommonParams, identity fields
 * from SdkContext, and the MAC, account and location fields from EventExtras, plus the se_ keys
 * for event attributes. EVENT_KEY_MAP translates long camel-case attribute names into these short
 * keys.
 */
package com.calbedor.ta.proguard;

import java.util.HashMap;
import java.util.Map;

public interface Keys {
  String APP_NAME = "an";
  String APP_VERSION = "av";
  String TIME_ZONE = "tz";
  String JAILBREAK = "jb";
  String BUNDLE_ID = "bid";
  String DEVICE_MODEL = "dm";
  String MAC_ADDRESS = "mc";
  String PAGE_VIEW = "pv";
  String VIEW_TYPE = "vt";
  String IP_ADDRESS = "ip";
  String DURATION = "dur";
  String REFERER = "refer";
  String LATITUDE = "lat";
  String LONGITUDE = "lng";
  /**
   * Of the se_ keys, SE_VIEW_TYPE, SE_CODE, SE_EXTRA, SE_NO and SE_USER_NAME have no entry in
   * EVENT_KEY_MAP.
   */
  String SE_ACTION = "se_ac";
  String SE_VIEW_TYPE = "se_vt";
  String SE_CLASS_ID = "se_cid";
  String SE_CODE = "se_code";
  String SE_CLASS_SHORT_NAME = "se_csn";
  String SE_EXTRA = "se_ex";
  String SE_NAME = "se_name";
  String SE_NO = "se_no";
  String SE_OBJECT_AMOUNT = "se_oam";
  String SE_OBJECT_ID = "se_oid";
  String SE_OBJECT_IDS = "se_oids";
  String SE_OBJECT_NO = "se_ono";
  String SE_OBJECT_SHORT_NAME = "se_osn";
  String SE_OBJECT_TYPE = "se_ot";
  String SE_PAGE_PERCENT = "se_pp";
  String SE_PAGE_TYPE = "se_pt";
  String SE_SUCCESS = "se_su";
  String SE_SEARCH_WORD = "se_sw";
  String SE_SELF_OBJECT_ID = "se_soid";
  String SE_ATTACH_OBJECT_ID = "se_aoid";
  String SE_OPEN_STYLE = "se_ost";
  String SE_DURATION = "se_dur";
  String SE_ILURL = "se_ilurl";
  /**
   * The E_ keys are not targets of EVENT_KEY_MAP either.
   */
  String E_TYPE = "e_type";
  String E_KEY = "e_key";
  String UUID = "uuid";
  String E_DURATION = "e_dur";
  /**
   * MP_ID, UUID, AK and CHANNEL are written by SdkContext.fillParams into each map it fills.
   */
  String MP_ID = "mpId";
  String VC = "vc";
  String AK = "ak";
  String UID = "uid";
  String CHANNEL = "channel";
  String SE_USER_NAME = "se_un";
  String NETWORK_TYPE = "nt";
  String NAT = "nat";
  String CARRIER = "carrier";
  String OS = "os";
  String OS_VERSION = "ov";
  String SDK_VERSION = "sv";
  String SCREEN_WIDTH = "sw";
  String SCREEN_HEIGHT = "sh";
  String LANG = "lang";
  String COUNTRY = "country";

  /**
   * 20 entries; for example se_objectID becomes se_oid and se_duration becomes se_dur, while
   * se_name and se_ilurl map to themselves, so a lookup on those already-short names still finds a
   * key.
   */
  Map<String, String> EVENT_KEY_MAP = new HashMap<String, String>() {
    {
      put("se_duration", SE_DURATION);
      put("se_name", SE_NAME);
      put("se_action", SE_ACTION);
      put("se_pageType", SE_PAGE_TYPE);
      put("se_objectType", SE_OBJECT_TYPE);
      put("se_objectID", SE_OBJECT_ID);
      put("se_objectShortName", SE_OBJECT_SHORT_NAME);
      put("se_objectIDs", SE_OBJECT_IDS);
      put("se_classID", SE_CLASS_ID);
      put("se_classShortName", SE_CLASS_SHORT_NAME);
      put("se_searchWord", SE_SEARCH_WORD);
      put("se_objectAmount", SE_OBJECT_AMOUNT);
      put("se_objectNO", SE_OBJECT_NO);
      put("se_pagePercent", SE_PAGE_PERCENT);
      put("se_success", SE_SUCCESS);
      put("se_selfObjectID", SE_SELF_OBJECT_ID);
      put("se_attachObjectID", SE_ATTACH_OBJECT_ID);
      put("se_openStyle", SE_OPEN_STYLE);
      put("se_ilurl", SE_ILURL);
      // The one target without the se_ prefix: se_newsArticleType becomes nat.
      put("se_newsArticleType", NAT);
    }
  };
}
