package com.h24.me;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.utils.biz.AppInitializer;
import com.h24.me.activity.txz.ZBLoginActivity;
import com.h24.melrotix.Pages;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

/**
 * Signs in as a user does on the sign-in screen (ZBLoginActivity): the phone, 获取验证码, the code that the
 * API server's stand-in delivered to its log (README), the agreement, 登录.
 */
public final class SignIn {
    private static final Path LOG = Paths.get(System.getProperty("apiserver.log", "target/apiserver.log"));

    private SignIn() {
    }

    /** Types the phone on the shown sign-in screen, taps 获取验证码 and reads the code the log then shows for it. */
    public static String requestCode(String phone) {
        int before = log().size();
        ((EditText) Screens.find("input_mobile")).setText(phone);
        Shown.click("btn_getValidationCode");
        String[] code = new String[1];
        Pages.until(() -> {
            List<String> lines = log();
            for (String line : lines.subList(Math.min(before, lines.size()), lines.size())) {
                if (line.startsWith("SMS " + phone + " ")) {
                    code[0] = line.substring(line.lastIndexOf(' ') + 1);
                }
            }
            return code[0] != null;
        });
        return code[0];
    }

    /** Types the code, ticks the agreement and taps 登录. */
    public static void submit(String code) {
        ((EditText) Screens.find("input_code")).setText(code);
        Screens.find("cb_agree").performClick();
        Shown.click("login_btn");
    }

    /** Opens the sign-in screen (after the privacy terms were agreed at the start) and signs in with the phone. */
    public static void as(String phone) throws ClassNotFoundException {
        AppInitializer.initAll(RuntimeEnvironment.getApplication());
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), ZBLoginActivity.class));
        submit(requestCode(phone));
        if (!Pages.until(() -> UserBiz.getInstance().isLoginSession())) {
            throw new AssertionError("not signed in as " + phone);
        }
        Screens.idle(1500);
        // the sign-in screen was the only one, so it opened the main screen; the tests go on from their own screens
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static List<String> log() {
        try {
            return Files.exists(LOG) ? Files.readAllLines(LOG, StandardCharsets.UTF_8) : List.of();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
