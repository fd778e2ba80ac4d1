/*
 * Exposes Java methods to a WebView page's JavaScript and answers by building "javascript:" URLs
 * that go to the context's UrlCallback.onResult. Most replies are maps turned into JSON by Gson
 * and sent by triggerCloudplate as a cloudplate.trigger(action, params) call; only the
 * one-argument zjrb_cp_get_unique_id replies through a page function named in its input
 * (invokeCallback). Share outcomes pass from SharePresenter or the share dialog through
 * shareCallback and shareListener to sendShareResult. Image and video picking adds a headless
 * ResultFragment, starts MediaSelectActivity from it, and the fragment removes itself when the
 * result arrives. Login and image-preview listeners are parked in SoftCache, to be called back
 * after the login or browse screen acts.
 */
package com.drabetro.qjwb.common.webjs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.drabetro.qjwb.common.biz.AppSettings;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.listener.SelectionListener;
import com.drabetro.qjwb.common.listener.ShareListener;
import com.drabetro.qjwb.common.listener.v.ShareEventListener;
import com.drabetro.qjwb.common.listener.v.SuccessCallback;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.constant.PrefKeys;
import com.miravik.zj24h.domain.UnReadMsgNumBean;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.domain.eventbus.RedPacketOpenSuccessEvent;
import com.drabetro.qjwb.net.request.PathMapRequest;
import com.drabetro.qjwb.net.request.UnreadMsgNumRequest;
import com.drabetro.qjwb.j.share.SharePresenter;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.activity.ImageBrowseActivity;
import com.drabetro.qjwb.ui.activity.MediaSelectActivity;
import com.drabetro.qjwb.utils.BindingPhoneHelper;
import com.drabetro.qjwb.utils.ImageCompressor;
import com.drabetro.qjwb.utils.JsonUtils;
import com.drabetro.qjwb.utils.LocationHelper;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.NetworkUtils;
import com.drabetro.qjwb.utils.biz.RequestSigner;
import com.drabetro.qjwb.utils.cache.SoftCache;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.drabetro.qjwb.wxapi.MiniProgramLauncher;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.api.base.RawData;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.detail.bean.web.FileUploadParamsFromH5;
import com.miravik.zj24h.domain.web.LocalData;
import com.h24.detail.bean.web.PicInfoFromH5;
import com.h24.detail.bean.web.VideoInfoFromH5;
import com.miravik.zj24h.domain.web.WebCloudShareBean;
import com.h24.me.activity.txz.ZBLoginActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one page; replies reach that page only when the context implements
 * UrlCallback, and media picking also needs the context to be a FragmentActivity.
 */
public class WebCloudJSInterface {
    /**
     * zjrb_cp_get_client_info reports this same value as client_code.
     */
    public static final String clientCode = "h24";
    private final String flagOff = "0";
    private final String flagOn = "1";
    /**
     * Used to send replies (as UrlCallback), to start activities and to host picker fragments;
     * pickMedia casts it to FragmentActivity.
     */
    private Context        context;
    private Gson           gson;
    private SharePresenter shareManager;
    /**
     * Turns each share outcome into a get_share_result reply: only onResult reports success,
     * onError and onCancel both report fail, and onStart sends nothing.
     */
    private ShareEventListener shareListener = new ShareEventListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            WebCloudJSInterface.this.notifyShareResult(share_media, true);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, String errorMsg) {
            WebCloudJSInterface.this.notifyShareResult(share_media, false);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            WebCloudJSInterface.this.notifyShareResult(share_media, false);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };
    /**
     * Given to SharePresenter; it forwards every event to shareListener, so direct shares and the
     * dialog path report back the same way.
     */
    private ShareListener shareCallback    = new ShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            WebCloudJSInterface.this.shareListener.onResult(platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, String errorMsg) {
            WebCloudJSInterface.this.shareListener.onError(platform, errorMsg);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            WebCloudJSInterface.this.shareListener.onCancel(platform);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            WebCloudJSInterface.this.shareListener.onStart(platform);
        }
    };
    /**
     * Run after a login, or at once if already logged in, by zjrb_cp_show_login; it sends a reset
     * action carrying the given session id, the current user id and the live login flag.
     */
    private SuccessCallback loginCallback = new SuccessCallback() {
        @Override
        public void onSuccess(String sessionId) {
            Map<String, String> stringObjectMap = new HashMap();
            stringObjectMap.put("unique_id", sessionId);
            stringObjectMap.put("account_id", String.valueOf(UserBiz.getInstance().getUserId()));
            stringObjectMap.put("is_login", UserBiz.getInstance().isLoginSession() ? "1" : "0");
            WebCloudJSInterface.this.triggerCloudplate("reset", WebCloudJSInterface.this.gson.toJson(stringObjectMap));
        }
    };

    public WebCloudJSInterface(Context context) {
        this.context = context;
        gson = new Gson();
        shareManager = new SharePresenter(shareCallback);
    }

    /**
     * Builds javascript:name() for an empty result, else javascript:name('result') with the result
     * inserted verbatim between single quotes; for example name onId and result s1 give
     * javascript:onId('s1'). Nothing is sent when the context is not a UrlCallback or the name is
     * empty.
     */
    private void invokeCallback(String callbackName, String result) {
        if (context != null && context instanceof UrlCallback && !TextUtils.isEmpty(callbackName)) {
            String url;
            StringBuilder builder;
            if (TextUtils.isEmpty(result)) {
                builder = new StringBuilder();
                builder.append("javascript:");
                builder.append(callbackName);
                builder.append("()");
                url = builder.toString();
            } else {
                builder = new StringBuilder();
                builder.append("javascript:");
                builder.append(callbackName);
                builder.append("('");
                builder.append(result);
                builder.append("')");
                url = builder.toString();
            }
            ((UrlCallback) context).onResult(url);
        }
    }

    /**
     * Passes an empty shareTo, so a media not named in sendShareResult's switch is reported with
     * shareTo "".
     */
    private void notifyShareResult(SHARE_MEDIA share_media, boolean shareSuccess) {
        sendShareResult("", share_media, shareSuccess);
    }

    /**
     * Maps a SHARE_MEDIA back to the page's channel names, the reverse of the table in
     * zjrb_cp_show_share; a null or unlisted media keeps the shareTo passed in. Example:
     * WEIXIN_CIRCLE with success true sends
     * {"result":"success","shareTo":"Timeline","allow_alert":"0"}.
     */
    private void sendShareResult(String shareTo, SHARE_MEDIA media, boolean shareSuccess) {
        if (media != null) {
            switch (media) {
                case WEIXIN:
                    shareTo = "AppMessage";
                    break;
                case WEIXIN_CIRCLE:
                    shareTo = "Timeline";
                    break;
                case QZONE:
                    shareTo = "QQZone";
                    break;
                case QQ:
                    shareTo = "ShareQQ";
                    break;
                case SINA:
                    shareTo = "WeiBo";
                    break;
            }
        }
        Map<String, String> stringObjectMap = new HashMap();
        stringObjectMap.put("result", shareSuccess ? "success" : "fail");
        stringObjectMap.put("shareTo", shareTo);
        // allow_alert is always "0" in these replies.
        stringObjectMap.put("allow_alert", "0");
        triggerCloudplate("get_share_result", gson.toJson(stringObjectMap));
    }

    /**
     * Attaches the fragment to the activity with no view and starts MediaSelectActivity from it,
     * so the picker's result lands in that fragment's onActivityResult under requestCode 110.
     * Callers pass mediaType 1 for images and 2 for videos, and each checks that context is a
     * FragmentActivity before calling.
     */
    private void pickMedia(final ResultFragment fragment, final int total, final int mediaType, final int size, final int duration, final ArrayList<String> selectedPictures) {
        // Set before the fragment is added, so it can reply to the page once the result comes
        // back.
        fragment.setJsInterface(this);
        //noinspection ConstantConditions
        FragmentActivity fragmentActivity = (FragmentActivity) context;
        FragmentTransaction fragmentTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(fragment, "ActivityMethodCallBack");
        // commitAllowingStateLoss lets the transaction go through even if the activity has already
        // saved its state; the transaction runs asynchronously on the main thread.
        fragmentTransaction.commitAllowingStateLoss();
        // startActivityForResult is run on the main thread, while JavaScript interface methods are
        // called on a separate WebView thread.
        fragmentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = MediaSelectActivity.newIntentWithOptions(total, mediaType, size, duration, selectedPictures, false);
                fragment.startActivityForResult(intent, ResultFragment.requestCode);
            }
        });
    }

    /**
     * True for an empty path (no file is read) or one inside shared storage or ImageCompressor's
     * cache folder, where the picked, shot and compressed media handed to the page lie.
     */
    private boolean isInUploadFolder(String localfile) {
        if (TextUtils.isEmpty(localfile)) {
            return true;
        }
        try {
            // Canonical form resolves ".." and symbolic links, so a path is judged by where it
            // actually points rather than how it is spelled.
            String path = new File(localfile).getCanonicalPath();
            File compressDir = new File(context.getCacheDir(), ImageCompressor.CACHE_DIR_NAME);
            // The trailing separator keeps a sibling folder whose name merely begins with the root
            // folder's name from matching.
            return path.startsWith(Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator)
                    || path.startsWith(compressDir.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved is refused, and the upload is then dropped.
            return false;
        }
    }

    /**
     * Lets other code run the same reset reply that follows a login started from the page.
     */
    public SuccessCallback getLoginCallback() {
        return loginCallback;
    }

    /**
     * Wraps the call in an immediately run function guarded by cloudplate&&cloudplate.trigger, so
     * a page without that object ignores it; null or empty action and params become ''. Example:
     * action is_login with params {"is_login":"1"} yields
     * javascript:(function(){cloudplate&&cloudplate.trigger&&cloudplate.trigger('is_login',
     * '{"is_login":"1"}', function(){});})(). Nothing is sent unless the context is a UrlCallback.
     */
    public void triggerCloudplate(String action, String params) {
        if (context instanceof UrlCallback) {
            String trigger = "cloudplate&&cloudplate.trigger&&cloudplate.trigger('" + (TextUtils.isEmpty(action) ? "" : action) + "', '" + (TextUtils.isEmpty(params) ? "" : params) + "', function(){});";
            StringBuilder builder = new StringBuilder();
            builder.append("javascript:");
            builder.append("(");
            builder.append("function(){");
            builder.append(trigger);
            builder.append("}");
            builder.append(")()");
            ((UrlCallback) context).onResult(builder.toString());
        }
    }

    /**
     * Posts the event on the default EventBus for other parts of the app; no reply goes to the
     * page.
     */
    @JavascriptInterface
    public void redPacketOpenSuccess() {
        EventBus.getDefault().post(new RedPacketOpenSuccessEvent());
    }

    /**
     * Opens the share dialog from title, summary, targetUrl and iconUrl; unlike
     * zjrb_cp_show_share, no result is sent back. Empty input does nothing, and malformed JSON is
     * logged and ignored.
     */
    @JavascriptInterface
    public void zjrb_common_share(String params) {
        if (!TextUtils.isEmpty(params)) {
            WebShareParamsBean paramsBean = null;
            try {
                paramsBean = JsonUtils.fromJson(params, WebShareParamsBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (paramsBean != null) {
                String title = paramsBean.getTitle();
                String content = paramsBean.getSummary();
                String targetUrl = paramsBean.getTargetUrl();
                String imgUri = paramsBean.getIconUrl();
                ShareDialogFragment.showShare(UmengShareBean.get(
                ).setTitle(title
                ).setTextContent(content
                ).setTargetUrl(targetUrl
                ).setImgUri(imgUri
                ).setShareType(ShareType.GRID_WITHOUT_CARD));
            }
        }
    }

    /**
     * A logged-out user gets is_binded 0 at once; for a logged-in user the reply comes from
     * BindingPhoneHelper's listener, whenever its check finishes. The map is final because the
     * anonymous listener captures it.
     */
    @JavascriptInterface
    public void zjrb_cp_bindmobile() {
        final Map<String, String> stringObjectMap = new HashMap();
        if (UserBiz.getInstance().isLoginSession()) {
            BindingPhoneHelper.create(context).checkBind(new BindingPhoneHelper.OnBindListener() {
                @Override
                public void onBindFailed() {
                    stringObjectMap.put("is_binded", "0");
                    WebCloudJSInterface.this.triggerCloudplate("bindmobile", WebCloudJSInterface.this.gson.toJson(stringObjectMap));
                }

                @Override
                public void onBindSuccess() {
                    stringObjectMap.put("is_binded", "1");
                    WebCloudJSInterface.this.triggerCloudplate("bindmobile", WebCloudJSInterface.this.gson.toJson(stringObjectMap));
                }
            });
        } else {
            stringObjectMap.put("is_binded", "0");
            triggerCloudplate("bindmobile", gson.toJson(stringObjectMap));
        }
    }

    /**
     * Answers only after an unread-message request completes; both success and error read is_login
     * from UserBiz at that moment, error adds "error":"1", and a cancel sends nothing.
     */
    @JavascriptInterface
    public void zjrb_cp_is_login() {
        UnreadMsgNumRequest request = new UnreadMsgNumRequest(new BaseApiCallback<UnReadMsgNumBean>() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSuccess(UnReadMsgNumBean data) {
                Map<String, String> stringObjectMap = new HashMap();
                stringObjectMap.put("is_login", UserBiz.getInstance().isLoginSession() ? "1" : "0");
                WebCloudJSInterface.this.triggerCloudplate("is_login", WebCloudJSInterface.this.gson.toJson(stringObjectMap));
            }

            @Override
            public void onError(String errorMessage, int errorCode) {
                Map<String, String> stringObjectMap = new HashMap();
                stringObjectMap.put("is_login", UserBiz.getInstance().isLoginSession() ? "1" : "0");
                stringObjectMap.put("error", "1");
                WebCloudJSInterface.this.triggerCloudplate("is_login", WebCloudJSInterface.this.gson.toJson(stringObjectMap));
            }
        });
        request.setTag(context);
        request.execute();
    }

    /**
     * Answers at once from the stored binding state, under the action is_bindmobile rather than
     * bindmobile.
     */
    @JavascriptInterface
    public void zjrb_cp_isbindmobile() {
        Map<String, String> stringObjectMap = new HashMap();
        stringObjectMap.put("is_binded", BindingPhoneHelper.create(context).isBindPhone() ? "1" : "0");
        triggerCloudplate("is_bindmobile", gson.toJson(stringObjectMap));
    }

    /**
     * Hands serviceurl, the extend map and a one-entry map from inputname to the local file to
     * PathMapRequest, and answers file_upload from its callback. A local file outside the upload
     * folders ends the call with no reply to the page.
     */
    @JavascriptInterface
    public void zjrb_cp_fileUpload(String shit) {
        FileUploadParamsFromH5 uploadParam = JsonUtils.fromJson(shit, FileUploadParamsFromH5.class);
        if (!isInUploadFolder(uploadParam.getLocalfile())) {
            return;
        }
        Map<String, String> extend = uploadParam.extractExtend();
        String serviceUrl = uploadParam.getServiceurl();
        String pathKey = uploadParam.getInputname();
        Map<String, String> paths = new HashMap();
        paths.put(pathKey, uploadParam.getLocalfile());
        SimpleApiCallback<RawData<String>> callback = new SimpleApiCallback<RawData<String>>() {
            @Override
            public void onSuccess(RawData<String> rawData) {
                Map<String, String> stringObjectMap = new HashMap();
                // Success is always reported as requestcode "200", with the server's raw data
                // under return.
                stringObjectMap.put("requestcode", "200");
                stringObjectMap.put("return", rawData.getData());
                stringObjectMap.put("info", "");
                String result = JsonUtils.toJson(stringObjectMap);
                // Each backslash becomes three, so an escaped quote \" inside the JSON reaches the
                // quoted JavaScript argument as \\\" and is read back there as \".
                result = result.replaceAll("\\\\", "\\\\\\\\\\\\");
                WebCloudJSInterface.this.triggerCloudplate("file_upload", result);
            }

            @Override
            public void onError(String errorMessage, int errorCode) {
                super.onError(errorMessage, errorCode);
                String resultInfo;
                // One listed code becomes 130002 with a connection-timeout message and four others
                // become 130001 with a connection-failure message; any other code is kept as is
                // with an unknown-error message. Example: 85310302 sends requestcode "130001".
                switch (errorCode) {
                    case 85310301:
                        resultInfo = "网络连接超时";
                        errorCode = 130002;
                        break;
                    case 85310302:
                    case 85310303:
                    case 85310504:
                    case 85310505:
                        resultInfo = "网络连接失败";
                        errorCode = 130001;
                        break;
                    default:
                        resultInfo = "未知错误类型";
                }

                Map<String, String> stringObjectMap = new HashMap();
                stringObjectMap.put("requestcode", errorCode + "");
                stringObjectMap.put("return", "");
                stringObjectMap.put("info", resultInfo);
                String result = JsonUtils.toJson(stringObjectMap);
                WebCloudJSInterface.this.triggerCloudplate("file_upload", result);
            }
        };
        PathMapRequest request = new PathMapRequest(callback) {
        };
        request.execute(serviceUrl, extend, paths);
    }

    @JavascriptInterface
    public void zjrb_cp_get_account_id() {
        Map<String, String> stringObjectMap = new HashMap();
        stringObjectMap.put("account_id", String.valueOf(UserBiz.getInstance().getUserId()));
        triggerCloudplate("get_account_id", gson.toJson(stringObjectMap));
    }

    @JavascriptInterface
    public void zjrb_cp_get_client_info() {
        // Reports the app's version name; detail is always empty.
        Map<String, String> stringObjectMap = new HashMap();
        stringObjectMap.put("client_code", "h24");
        stringObjectMap.put("version", AppUtils.getVersionName());
        stringObjectMap.put("detail", "");
        triggerCloudplate("get_client_info", gson.toJson(stringObjectMap));
    }

    @JavascriptInterface
    public void zjrb_cp_get_css_mode() {
        Map<String, String> stringObjectMap = new HashMap();
        // Replies under mode_change, the same action a mode switch would use, rather than under a
        // get_ name.
        stringObjectMap.put("mode", AppSettings.getInstance().isNightMode() ? "night" : "day");
        triggerCloudplate("mode_change", gson.toJson(stringObjectMap));
    }

    @JavascriptInterface
    public void zjrb_cp_get_customer_info() {
        // An Object map makes account_id and the points value JSON numbers, while the other fields
        // are strings.
        Map<String, Object> stringObjectMap = new HashMap();
        stringObjectMap.put("account_id", UserBiz.getInstance().getUserId());
        stringObjectMap.put("username", UserBiz.getInstance().getUserName());
        stringObjectMap.put("head_img", UserBiz.getInstance().getAvatar());
        stringObjectMap.put("nick_name", UserBiz.getInstance().getNickname());
        // Points stored under user_points, 0 if never set, are sent under the key sore.
        stringObjectMap.put("sore", PreferencesHelper.getInstance().getInt("user_points", 0));
        triggerCloudplate("get_customer_info", gson.toJson(stringObjectMap));
    }

    @JavascriptInterface
    public void zjrb_cp_get_device_info() {
        long timestamp = System.currentTimeMillis();
        String deviceid = AppUtils.getDeviceId();
        // The signed text is device id, millisecond timestamp and a fixed salt joined by "&&"; for
        // example id abc at 1000 gives abc&&1000&& followed by the salt, which RequestSigner then
        // hashes with SHA-256.
        String signature = deviceid + "&&" + timestamp + "&&" + "YOUR_SIGNATURE_SALT";
        signature = RequestSigner.sha256(signature);
        Map<String, Object> stringObjectMap = new HashMap();
        stringObjectMap.put("device_no", deviceid);
        stringObjectMap.put("system_version", Build.VERSION.RELEASE);
        stringObjectMap.put("device_type", Build.MODEL);
        stringObjectMap.put("system", "android");
        stringObjectMap.put("timestamp", timestamp);
        stringObjectMap.put("signature", signature);
        triggerCloudplate("get_device_info", gson.toJson(stringObjectMap));
    }

    /**
     * Needs a FragmentActivity context and count above 0, or nothing happens and nothing is sent.
     * For sizeType "compressed" (any case) the picker gets no size limit and the requested size
     * goes to the fragment; otherwise the size is the picker's limit and must be positive.
     * Example: count 3, sizeType "original", size 0 returns silently, while count 3, sizeType
     * "Compressed", size 500 opens the picker with limit 0 and puts size 500 in the arguments.
     */
    @JavascriptInterface
    public void zjrb_cp_get_image(String picReqBean) {
        if (context instanceof FragmentActivity) {
            PicInfoFromH5 picInfo = JsonUtils.fromJson(picReqBean, PicInfoFromH5.class);
            int count = picInfo.getCount();
            if (count > 0) {
                boolean compressed = "compressed".equalsIgnoreCase(picInfo.getSizeType());
                int size = 0;
                if (!compressed) {
                    size = picInfo.getSize();
                    if (size <= 0) {
                        return;
                    }
                }

                String dataType = picInfo.getDataType();
                ImageUploadBridge bridgeFragment = new ImageUploadBridge();
                Bundle args = new Bundle();
                args.putString("dataType", dataType);
                args.putString("id", picInfo.getId());
                args.putBoolean("compressed", compressed);
                if (compressed) {
                    args.putInt("size", picInfo.getSize());
                }

                bridgeFragment.setArguments(args);
                // No preselected items are passed for images.
                pickMedia(bridgeFragment, count, 1, size, 0, (ArrayList) null);
            }
        }
    }

    @JavascriptInterface
    public void zjrb_cp_get_ip() {
        Map<String, String> stringObjectMap = new HashMap();
        stringObjectMap.put("ip", NetworkUtils.getLocalIpAddress());
        triggerCloudplate("get_ip", gson.toJson(stringObjectMap));
    }

    /**
     * Starts LocationHelper on the top activity; only a resolved city produces a reply, while
     * permission denial or failure sends nothing.
     */
    @JavascriptInterface
    public void zjrb_cp_get_location_info() {
        LocationHelper.create(AppUtils.getTopActivity(), new LocationHelper.LocationCallback() {
            @Override
            public void onLocationResolved(String cityName, String cityCode) {
                // City name and code are saved first; latitude, longitude and address are then
                // read back from preferences, giving 0.0 or "" if they were never stored.
                PreferencesHelper.getInstance().putValue(PrefKeys.LOCATION_CITY, cityName).putValue(PrefKeys.LOCATION_CITY_CODE, cityCode).apply();
                Map<String, Object> stringObjectMap = new HashMap();
                stringObjectMap.put("time", System.currentTimeMillis());
                stringObjectMap.put("lat", PreferencesHelper.getInstance().getFloat(PrefKeys.LOCATION_LAT, 0.0F));
                stringObjectMap.put("lon", PreferencesHelper.getInstance().getFloat(PrefKeys.LOCATION_LON, 0.0F));
                stringObjectMap.put("radius", "");
                stringObjectMap.put("city", cityName);
                stringObjectMap.put("addr", PreferencesHelper.getInstance().getString(PrefKeys.LOCATION_ADDRESS, ""));
                stringObjectMap.put("speed", "");
                stringObjectMap.put("accuracy", "");
                WebCloudJSInterface.this.triggerCloudplate("address_change", WebCloudJSInterface.this.gson.toJson(stringObjectMap));
            }

            @Override
            public void onPermissionDenied() {
            }

            @Override
            public void onLocationFailed() {
            }
        }).start(true);
    }

    /**
     * Replies through cloudplate; the overload taking a JSON argument replies through a named page
     * function instead.
     */
    @JavascriptInterface
    public void zjrb_cp_get_unique_id() {
        Map<String, String> stringObjectMap = new HashMap();
        stringObjectMap.put("unique_id", UserBiz.getInstance().getSessionId());
        triggerCloudplate("get_unique_id", gson.toJson(stringObjectMap));
    }

    /**
     * Count, size and duration must all be positive or the call is dropped without a reply. The
     * page's type list goes into the picker's list argument, and the fragment receives only the
     * id.
     */
    @JavascriptInterface
    public void zjrb_cp_get_video(String videoReqBean) {
        if (context instanceof FragmentActivity) {
            VideoInfoFromH5 videoInfoFromH5 = JsonUtils.fromJson(videoReqBean, VideoInfoFromH5.class);
            int count = videoInfoFromH5.getCount();
            if (count > 0) {
                int size = videoInfoFromH5.getSize();
                if (size > 0) {
                    int duration = videoInfoFromH5.getDuration();
                    if (duration > 0) {
                        ArrayList<String> types = videoInfoFromH5.getType();
                        VideoUploadBridge fragment = new VideoUploadBridge();
                        Bundle args = new Bundle();
                        args.putString("id", videoInfoFromH5.getId());
                        fragment.setArguments(args);
                        pickMedia(fragment, count, 2, size, duration, types);
                    }
                }
            }
        }
    }

    /**
     * Reads the string preference named by the page's key. success is "1" whenever the JSON parses
     * with a non-empty key, even if nothing is stored there (data is then ""); empty input or an
     * empty key gives success "0" and data "".
     */
    @JavascriptInterface
    public void zjrb_cp_getdata(String shit) {
        boolean success = false;
        String data = "";
        if (!TextUtils.isEmpty(shit)) {
            LocalData localData = JsonUtils.fromJson(shit, LocalData.class);
            if (localData != null && !TextUtils.isEmpty(localData.getKey())) {
                success = true;
                data = PreferencesHelper.getInstance().getString(localData.getKey(), "");
            }
        }

        Map<String, String> stringObjectMap = new HashMap();
        stringObjectMap.put("success", success ? "1" : "0");
        stringObjectMap.put("data", data);
        triggerCloudplate("get_data", gson.toJson(stringObjectMap));
    }

    /**
     * Opens ImageBrowseActivity at the page's target with long-press saving on, then parks a
     * SelectionListener in SoftCache under cloud_image_preview. When that listener fires, the
     * checked and saved sets are sent as index arrays: for list [a, b, c], checked {c} and saved
     * {a} the reply is {"success":"1","checked":[2],"saved":[0]}, and a url not in the list gives
     * -1. A null bean or empty list does nothing.
     */
    @JavascriptInterface
    public void zjrb_cp_preview(String previewParams) {
        WebPreviewBean webPreviewBean = gson.fromJson(previewParams, WebPreviewBean.class);
        if (webPreviewBean != null) {
            List<String> imageList = webPreviewBean.getImageList();
            if (imageList != null && !imageList.isEmpty()) {
                Intent imageIntent = ImageBrowseActivity.newIntent(context, imageList.toArray(new String[0]), webPreviewBean.getTarget());
                imageIntent.putExtra(ExtraKeys.LONG_PRESS_SAVE, true);
                context.startActivity(imageIntent);
                SoftCache.getInstance().put("cloud_image_preview", new SelectionListener() {
                    @Override
                    public void onSelectionChanged(Set checkedList, Set saveList) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("success", "1");
                            JSONArray checkedArr = new JSONArray();
                            Iterator checkedIterator = checkedList.iterator();

                            while (checkedIterator.hasNext()) {
                                // ImageBrowseActivity reports image urls; the page takes their indexes.
                                checkedArr.put(imageList.indexOf(checkedIterator.next()));
                            }

                            jsonObject.put("checked", checkedArr);
                            JSONArray savedArr = new JSONArray();
                            Iterator savedIterator = saveList.iterator();

                            while (savedIterator.hasNext()) {
                                // Same url-to-index mapping as for the checked set.
                                savedArr.put(imageList.indexOf(savedIterator.next()));
                            }

                            jsonObject.put("saved", savedArr);
                            WebCloudJSInterface.this.triggerCloudplate("preview", jsonObject.toString());
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }

                    }
                });
            }
        }
    }

    /**
     * Stores value under the page's key with the same check as zjrb_cp_getdata: success is "1"
     * only when the JSON parses and the key is non-empty, and otherwise nothing is written.
     */
    @JavascriptInterface
    public void zjrb_cp_setdata(String shit) {
        boolean success = false;
        if (!TextUtils.isEmpty(shit)) {
            LocalData localData = JsonUtils.fromJson(shit, LocalData.class);
            if (localData != null && !TextUtils.isEmpty(localData.getKey())) {
                success = true;
                PreferencesHelper.getInstance().putValue(localData.getKey(), localData.getValue()).apply();
            }
        }

        Map<String, String> stringObjectMap = new HashMap();
        stringObjectMap.put("success", success ? "1" : "0");
        triggerCloudplate("set_data", gson.toJson(stringObjectMap));
    }

    /**
     * When logged out, loginCallback is parked in SoftCache under cloud_login and the login screen
     * opens; the page hears back only if that callback is run later. When logged in, the reset
     * reply is sent at once with the current session.
     */
    @JavascriptInterface
    public void zjrb_cp_show_login() {
        if (!UserBiz.getInstance().isLoginSession()) {
            SoftCache.getInstance().put("cloud_login", loginCallback);
            Intent intent = new Intent(this.context, ZBLoginActivity.class);
            context.startActivity(intent);
        } else {
            loginCallback.onSuccess(UserBiz.getInstance().getSessionId());
        }
    }

    @JavascriptInterface
    public void zjrb_cp_show_share(String shareReqBean) {
        if (!TextUtils.isEmpty(shareReqBean)) {
            try {
                WebCloudShareBean webCloudShareBean = gson.fromJson(shareReqBean, WebCloudShareBean.class);
                String shareTo = webCloudShareBean.getShareTo();
                if (TextUtils.isEmpty(shareTo)) {
                    shareTo = "";
                }

                // Matching below is case-sensitive after trimming; for example " Timeline "
                // selects target 0.
                shareTo = shareTo.trim();
                UmengShareBean shareBean = UmengShareBean.get().setShareType(ShareType.GRID_WITHOUT_CARD).setTitle(webCloudShareBean.getTitle()).setTextContent(webCloudShareBean.getShareSummary()).setTargetUrl(webCloudShareBean.getLink()).setImgUri(webCloudShareBean.getImgUrl());
                SHARE_MEDIA drabetroWx;
                int target = -1;
                switch (shareTo) {
                    case "Timeline":
                        target = 0;
                        break;
                    case "QQZone":
                        target = 3;
                        break;
                    case "ShareQQ":
                        target = 2;
                        break;
                    case "AppMessage":
                        target = 1;
                        break;
                    case "WeiBo":
                        target = 4;
                        break;
                }

                // QQ and QZONE go through shareWithPermission with the context, the other channels
                // through doShare, and all of them report back via shareCallback. An empty or
                // unknown name falls to the share dialog, whose result goes to shareListener.
                switch (target) {
                    case 0:
                        drabetroWx = SHARE_MEDIA.WEIXIN_CIRCLE;
                        shareManager.doShare(drabetroWx, shareBean);
                        break;
                    case 1:
                        drabetroWx = SHARE_MEDIA.WEIXIN;
                        shareManager.doShare(drabetroWx, shareBean);
                        break;
                    case 2:
                        drabetroWx = SHARE_MEDIA.QQ;
                        shareManager.shareWithPermission(context, drabetroWx, shareBean);
                        break;
                    case 3:
                        drabetroWx = SHARE_MEDIA.QZONE;
                        shareManager.shareWithPermission(context, drabetroWx, shareBean);
                        break;
                    case 4:
                        drabetroWx = SHARE_MEDIA.SINA;
                        shareManager.doShare(drabetroWx, shareBean);
                        break;
                    default:
                        ShareDialogFragment.showShareWithResult(shareBean, shareListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (shareManager != null) {
                    shareManager.dismissLoadingDialog();
                }

            }
        }

    }

    @JavascriptInterface
    public void zjrb_start_mini_program(String wxid, String path) {
        // Both page arguments are passed straight through with no checks.
        MiniProgramLauncher.launch(wxid, path);
    }

    /**
     * Parses callBackFunctionName and calls that page function with the session id as its
     * argument, for example javascript:onId('s1'); an empty session id gives javascript:onId().
     * Malformed JSON is logged and nothing is sent.
     */
    @JavascriptInterface
    public void zjrb_cp_get_unique_id(String callbackJson) {
        if (!TextUtils.isEmpty(callbackJson)) {
            try {
                WebParamsBean paramsBean = JsonUtils.fromJson(callbackJson, WebParamsBean.class);
                if (paramsBean != null && !TextUtils.isEmpty(paramsBean.getCallBackFunctionName())) {
                    invokeCallback(paramsBean.getCallBackFunctionName(), UserBiz.getInstance().getSessionId());
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Base for the headless fragments that pickMedia adds; subclasses receive the pick and reply
     * to the page through jsInterface. Every picker uses the same request code.
     */
    public abstract static class ResultFragment extends Fragment {
        public static final int requestCode = 110;
        protected WebCloudJSInterface jsInterface;

        public void setJsInterface(WebCloudJSInterface jsInterface) {
            this.jsInterface = jsInterface;
        }

        /**
         * Removes itself for every result, cancels included, so each pick leaves no fragment
         * behind; onPickResult runs only for request code 110 with RESULT_OK and non-null data.
         * getContext is cast to FragmentActivity, which holds because pickMedia adds it to one.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            //noinspection ConstantConditions
            FragmentTransaction fragmentTransaction = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(this).commitAllowingStateLoss();
            if (requestCode == ResultFragment.requestCode && resultCode == Activity.RESULT_OK && data != null) {
                this.onPickResult(requestCode, resultCode, data);
            }

        }

        /**
         * Called only after a successful pick, once the fragment's removal has been committed.
         */
        public abstract void onPickResult(int requestCode, int resultCode, Intent data);
    }
}
