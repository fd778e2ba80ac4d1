package com.h24.me.activity.txz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;
import com.h24.melrotix.Pages;
import com.drabetro.qjwb.utils.biz.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in by SMS code (the mine tab's login button): the passport stand-in always refuses, so the
 * screen shows the refusal, stays open and leaves the user signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class ZBLoginActivityTest {

    @Test
    public void refusedSignInIsShownAndNothingIsSignedIn() throws Exception {
        // the user has agreed to the privacy terms at the start (SplashActivity's dialog), which initialises the SDKs
        AppInitializer.initAll(RuntimeEnvironment.getApplication());
        Activity login = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ZBLoginActivity.class));
        ((EditText) Screens.find("input_mobile")).setText("13800000000");
        ((EditText) Screens.find("input_code")).setText("123456");
        ((CheckBox) Screens.find("cb_agree")).setChecked(true);
        Shown.click("login_btn");
        Pages.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("本地服务无法验证账号，登录不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserBiz.getInstance().isLoginSession());
    }
}
