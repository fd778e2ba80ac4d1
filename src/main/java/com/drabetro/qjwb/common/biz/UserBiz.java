/*
 * Keeps the session and profile fields in preferences through PreferencesHelper, and a
 * UserInfoBean in memory only. Login means both a non-empty session and a non-empty phone.
 * setSessionId, setPhone and clearUser compare that state before and after writing and post a
 * LoginStateEvent on EventBus only when it flips. requireLogin, retryPendingTasks and
 * cancelPendingTasks share a list of requests held while a logged-in user signs in again.
 */
package com.drabetro.qjwb.common.biz;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.core.network.api.ApiCall;
import com.drabetro.qjwb.domain.UserInfoBean;
import com.drabetro.qjwb.domain.eventbus.LoginStateEvent;
import com.drabetro.qjwb.net.request.GuestSessionRequest;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.biz.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户信息：session、账号资料，保存在默认的 SharedPreferences 中
 * <p>
 * The "user_avatar" and "user_nickname" keys are also read directly by the profile, mine and chat
 * screens.
 * <p>
 * A guest has a session (from /user/init) and no bound phone; a logged-in user has both.
 */
public class UserBiz {

    private static final String KEY_SESSION_ID = "user_session_id";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_NICKNAME = "user_nickname";
    private static final String KEY_PHONE = "user_phone";
    private static final String KEY_AVATAR = "user_avatar";
    private static final String KEY_CERT_TYPE = "user_cert_type";
    private static final String KEY_INVITE_CODE = "user_client_id";
    private static final String KEY_SIGN_SALT = "user_sign_salt";

    /** 登录页 */
    private static final String LOGIN_ACTIVITY = "com.h24.me.activity.txz.ZBLoginActivity";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile UserBiz instance;

    private final PreferencesHelper prefs;
    /**
     * Not persisted; clearUser sets it to null.
     */
    private UserInfoBean userInfo;
    /** session 过期后等待重新登录的请求 */
    private final List<ApiCall> pendingTasks = new ArrayList<>();

    private UserBiz() {
        prefs = PreferencesHelper.getInstance();
    }

    public static UserBiz getInstance() {
        if (instance == null) {
            synchronized (UserBiz.class) {
                if (instance == null) {
                    instance = new UserBiz();
                }
            }
        }
        return instance;
    }

    public String getSessionId() {
        return prefs.getString(KEY_SESSION_ID, "");
    }

    public void setSessionId(String sessionId) {
        // State is captured before the write so postLoginStateIfChanged can tell whether it
        // flipped; writing "" while a phone is stored turns login from true to false and posts one
        // event.
        boolean wasLogin = isLoginSession();
        prefs.putValue(KEY_SESSION_ID, sessionId == null ? "" : sessionId).apply();
        postLoginStateIfChanged(wasLogin);
    }

    public boolean hasSession() {
        return !TextUtils.isEmpty(getSessionId());
    }

    /**
     * 是否已登录（有session且绑定了手机号）
     */
    public boolean isLoginSession() {
        return hasSession() && hasPhone();
    }

    public boolean isLogin() {
        return isLoginSession();
    }

    public int getUserId() {
        return prefs.getInt(KEY_USER_ID, 0);
    }

    public void setUserId(int userId) {
        prefs.putValue(KEY_USER_ID, userId).apply();
    }

    public String getUserName() {
        return prefs.getString(KEY_USER_NAME, "");
    }

    public void setUserName(String userName) {
        prefs.putValue(KEY_USER_NAME, userName == null ? "" : userName).apply();
    }

    public String getNickname() {
        return prefs.getString(KEY_NICKNAME, "");
    }

    public void setNickname(String nickname) {
        prefs.putValue(KEY_NICKNAME, nickname == null ? "" : nickname).apply();
    }

    public String getPhone() {
        return prefs.getString(KEY_PHONE, "");
    }

    public void setPhone(String phone) {
        // Giving a phone to a guest who has a session logs them in and posts
        // LoginStateEvent(true); clearing it does the reverse.
        boolean wasLogin = isLoginSession();
        prefs.putValue(KEY_PHONE, phone == null ? "" : phone).apply();
        postLoginStateIfChanged(wasLogin);
    }

    public boolean hasPhone() {
        return !TextUtils.isEmpty(getPhone());
    }

    public String getAvatar() {
        return prefs.getString(KEY_AVATAR, "");
    }

    public void setAvatar(String avatar) {
        prefs.putValue(KEY_AVATAR, avatar == null ? "" : avatar).apply();
    }

    public int getCertType() {
        return prefs.getInt(KEY_CERT_TYPE, 0);
    }

    public void setCertType(int certType) {
        prefs.putValue(KEY_CERT_TYPE, certType).apply();
    }

    /**
     * 个推 clientId
     */
    public String getInviteCode() {
        return prefs.getString(KEY_INVITE_CODE, "");
    }

    public void setInviteCode(String clientId) {
        prefs.putValue(KEY_INVITE_CODE, clientId == null ? "" : clientId).apply();
    }

    /**
     * 接口签名用的盐，由 /user/init 返回
     */
    public String getSignSalt() {
        return prefs.getString(KEY_SIGN_SALT, "");
    }

    public void setSignSalt(String salt) {
        prefs.putValue(KEY_SIGN_SALT, salt == null ? "" : salt).apply();
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 退出登录：清除账号资料和session，个推 clientId 保留
     */
    public void clearUser() {
        boolean wasLogin = isLoginSession();
        userInfo = null;
        // All puts are chained into one apply call. The invite-code key is not touched, so it
        // survives logout.
        prefs.putValue(KEY_SESSION_ID, "")
                .putValue(KEY_USER_ID, 0)
                .putValue(KEY_USER_NAME, "")
                .putValue(KEY_NICKNAME, "")
                .putValue(KEY_PHONE, "")
                .putValue(KEY_AVATAR, "")
                .putValue(KEY_CERT_TYPE, 0)
                .putValue(KEY_SIGN_SALT, "")
                .apply();
        postLoginStateIfChanged(wasLogin);
    }

    /**
     * 登录状态有变化时通知订阅者
     */
    private void postLoginStateIfChanged(boolean wasLogin) {
        // Subscribers receive true on login and false on logout, and nothing when a write leaves
        // the state unchanged.
        boolean login = isLoginSession();
        if (login != wasLogin) {
            EventBus.getDefault().post(new LoginStateEvent(login));
        }
    }

    /**
     * 游客没有session时创建
     */
    public void refreshUserInfo() {
        // An existing session, whether a guest's or a logged-in user's, is left as it is.
        if (!hasSession()) {
            GuestSessionRequest.startSession();
        }
    }

    /**
     * session 过期：已登录用户退出并打开登录页，登录后继续请求；游客重新创建session后继续请求
     */
    public void requireLogin(ApiCall request) {
        boolean wasLogin = isLoginSession();
        // Guest branch: the stale session is cleared first, then the request goes to
        // GuestSessionRequest.requestSession; no login screen opens and nothing is queued.
        if (!wasLogin) {
            setSessionId("");
            GuestSessionRequest.requestSession(request);
            return;
        }
        // Logging out here posts LoginStateEvent(false) before the request is queued.
        clearUser();
        boolean loginShowing;
        // The list is guarded by its own monitor and checked before adding. An empty list means
        // this is the first waiting request and the login screen should open; a null request opens
        // the screen without being queued.
        synchronized (pendingTasks) {
            loginShowing = !pendingTasks.isEmpty();
            if (request != null) {
                pendingTasks.add(request);
            }
        }
        Activity top = AppUtils.getTopActivity();
        // The screen is opened by class name with no extras. It is skipped when there is no top
        // activity or the login screen is already on top, and the queued request keeps waiting in
        // either case.
        if (!loginShowing && top != null && !LOGIN_ACTIVITY.equals(top.getClass().getName())) {
            top.startActivity(new Intent().setClassName(top, LOGIN_ACTIVITY));
        }
    }

    /**
     * 重新登录成功，继续执行等待的请求
     */
    public void retryPendingTasks() {
        List<ApiCall> tasks;
        synchronized (pendingTasks) {
            // The list is copied and cleared under the lock and dispatched outside it, so requests
            // queued while these run go into a fresh list instead of this batch; each one is
            // handed to requestSession.
            tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }
        for (ApiCall task : tasks) {
            GuestSessionRequest.requestSession(task);
        }
    }

    /**
     * 没有重新登录，放弃等待的请求
     */
    public void cancelPendingTasks() {
        synchronized (pendingTasks) {
            // Dropped requests get no further call from this class.
            pendingTasks.clear();
        }
    }
}
