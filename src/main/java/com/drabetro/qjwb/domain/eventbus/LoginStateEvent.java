/*
 * An event carrying one flag: true after a login, false after a logout, read back through isLogin.
 */
package com.drabetro.qjwb.domain.eventbus;

import com.drabetro.qjwb.domain.eventbus.base.EventBase;

/**
 * 登录状态改变（登录或退出）
 */
public class LoginStateEvent extends EventBase {
    private boolean login;

    public LoginStateEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
