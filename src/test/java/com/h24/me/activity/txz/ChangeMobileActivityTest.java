/*
 * Signs in with one number, opens the change-phone page, requests a code for a second number and
 * submits it. It then checks that the page finishes, that its result intent carries the new number
 * as phone_num, and that the signed-in user's phone is now that number.
 */
package com.h24.me.activity.txz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;
import com.h24.me.SignIn;
import com.h24.melrotix.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Binding a new phone (account management's phone row): the code the stand-in sent to the new phone binds it to the account. */
@RunWith(RobolectricTestRunner.class)
public class ChangeMobileActivityTest {

    @Test
    public void sentCodeBindsTheNewPhone() throws Exception {
        SignIn.as("13912341111");
        Activity page = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ChangeMobileActivity.class));
        // The code is requested for the new number, not the signed-in one.
        String code = SignIn.requestCode("13912342222");
        ((EditText) Screens.find("input_code")).setText(code);
        Shown.click("reg_btn");
        // Finishing marks a completed binding, and the result intent is read only after it.
        assertTrue(Pages.until(page::isFinishing));
        assertEquals("13912342222", shadowOf(page).getResultIntent().getStringExtra("phone_num"));
        // Checks the stored account as well as the result, so a page that only reported the number
        // without updating the user would fail.
        assertEquals("13912342222", UserBiz.getInstance().getPhone());
    }
}
