/*
 * String keys that name app events, such as account cancellation, user info updates, login state
 * changes and post deletion, so that senders and receivers use the same spelling.
 */
package com.h24.me.event;

public class EventActions {
    public static final String ACCOUNT_CANCELLATION = "account_cancellation";
    public static final String UPDATE_USER_INFO = "update_user_info";
    public static final String NAV_ICON_UPDATE = "nav_icon_update";
    //登录状态改变
    public static final String LOGIN_STATUS_CHANGE = "login_status_change";
    //登录成功
    public static final String LOGIN_SUCCESS = "login_success";
    //退出登录成功
    public static final String LOGOUT_SUCCESS = "logout_success";

    public static final String USER_POST_DELETE = "user_post_delete";




}
