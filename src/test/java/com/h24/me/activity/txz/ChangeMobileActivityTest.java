package com.h24.me.activity.txz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;
import com.h24.melrotix.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Binding a new phone (account management's phone row): the account service stand-in refuses, the page says so and stays. */
@RunWith(RobolectricTestRunner.class)
public class ChangeMobileActivityTest {

    @Test
    public void refusedBindingIsShown() throws Exception {
        Activity page = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ChangeMobileActivity.class));
        ((EditText) Screens.find("input_mobile")).setText("13800000000");
        ((EditText) Screens.find("input_code")).setText("1234");
        assertTrue(Screens.find("reg_btn").isEnabled());
        Shown.click("reg_btn");
        Pages.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("系统繁忙，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }
}
