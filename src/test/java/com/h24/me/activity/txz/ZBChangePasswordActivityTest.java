/*
 * Opens the new-password page with a phone number and an SMS id, types a password and taps the eye
 * button twice. The field's transformation must switch from shown to hidden.
 */
package com.h24.me.activity.txz;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Setting a new password (after the SMS check of the forgotten-password page): the eye button shows and hides it. */
@RunWith(RobolectricTestRunner.class)
public class ZBChangePasswordActivityTest {

    @Test
    public void eyeButtonTogglesPlainText() throws Exception {
        // phone_num and sms_uuid are the extras the page expects from the earlier SMS check, and
        // the test does nothing else with them.
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), ZBChangePasswordActivity.class)
                .putExtra("phone_num", "13800000000").putExtra("sms_uuid", "u1"));
        EditText password = (EditText) Screens.find("password_text");
        password.setText("abc12345");
        Shown.click("verification_code_see_btn");
        // HideReturnsTransformationMethod shows characters as typed, while
        // PasswordTransformationMethod masks them. The two checks therefore prove that each tap
        // flips the state.
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        Shown.click("verification_code_see_btn");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
