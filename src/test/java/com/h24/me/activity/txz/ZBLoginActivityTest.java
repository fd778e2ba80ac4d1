/*
 * Drives SMS sign-in four ways. From the me tab, a correct code signs in and the tab's header
 * switches to the signed-in group with the account's name. A wrong code shows an error toast and
 * leaves the page open and signed out. As the only screen, finishing also starts the main
 * activity. A callback left in SoftCache under cloud_login must be called once across a closed
 * sign-in and a completed one. Each case first runs AppInitializer.initAll.
 */
package com.h24.me.activity.txz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.v.SuccessCallback;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.utils.biz.AppInitializer;
import com.drabetro.qjwb.utils.cache.SoftCache;
import com.h24.me.Shown;
import com.h24.me.SignIn;
import com.h24.me.fragment.MineFragment;
import com.h24.melrotix.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Sign-in by SMS code (the me tab's login button): the code that the passport stand-in sent signs the user
 * in, and the me tab shows the account; another code is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ZBLoginActivityTest {

    @Test
    public void sentCodeSignsInAndTheMeTabShowsTheAccount() throws Exception {
        // the user has agreed to the privacy terms at the start (SplashActivity's dialog), which initialises the SDKs
        AppInitializer.initAll(RuntimeEnvironment.getApplication());
        // A bare FragmentActivity hosts MineFragment so the test can read the intent the fragment
        // starts and hand the sign-in result back later.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MineFragment(), "5").commitAllowingStateLoss();
        Shown.click("btn_login");
        // The login button's intent is captured and started by hand, so the same intent can be
        // passed back with the result.
        Intent signIn = shadowOf(host).getNextStartedActivity();
        Activity login = Screens.start(signIn);

        // The code requested for the number is submitted unchanged, making this the accepted case.
        SignIn.submit(SignIn.requestCode("13912345678"));
        assertTrue(Pages.until(login::isFinishing));
        assertTrue(UserBiz.getInstance().isLoginSession());
        assertEquals("13912345678", UserBiz.getInstance().getPhone());

        // back on the me tab (the system hands it the sign-in's result), its header shows the account the stand-in made
        shadowOf(host).receiveResult(signIn, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // group_login and group_logout are the header's two states, and visible and gone
        // respectively confirm the switch to signed in.
        View header = host.findViewById(R.id.group_login);
        assertTrue(Pages.until(() -> header.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, host.findViewById(R.id.group_logout).getVisibility());
        TextView name = host.findViewById(R.id.tv_username);
        // The expected name ends in the same four digits as the signed-in number. contentEquals
        // compares against the CharSequence without converting it to a String.
        assertTrue(Pages.until(() -> "用户5678".contentEquals(name.getText())));
    }

    @Test
    public void wrongCodeIsRefusedAndNothingIsSignedIn() throws Exception {
        AppInitializer.initAll(RuntimeEnvironment.getApplication());
        Activity login = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ZBLoginActivity.class));
        String code = SignIn.requestCode("13912340000");
        // Picks a code sure to differ from the real one: 000000, unless that was the real code, in
        // which case 111111.
        SignIn.submit(code.equals("000000") ? "111111" : "000000");
        // This wait's result is ignored; the assertion below reports the failure if the toast
        // never appears.
        Pages.until(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        // A refused code must neither finish the page nor create a session.
        assertFalse(login.isFinishing());
        assertFalse(UserBiz.getInstance().isLoginSession());
    }

    @Test
    public void signingInOnTheOnlyScreenOpensTheMainScreen() throws Exception {
        AppInitializer.initAll(RuntimeEnvironment.getApplication());
        Activity login = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ZBLoginActivity.class));
        SignIn.submit(SignIn.requestCode("13912341111"));
        assertTrue(Pages.until(login::isFinishing));

        List<String> started = new ArrayList<>();
        // Drains the application's started intents in order until none remain, collecting their
        // class names; getNextStartedActivity removes each intent it returns.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        // The list is the failure message, so a failing run shows which activities were started
        // instead.
        assertTrue(started.toString(), started.contains(MainActivity.class.getName()));
    }

    @Test
    public void aPagesSignInCallbackHearsOnlyOneSignIn() throws Exception {
        AppInitializer.initAll(RuntimeEnvironment.getApplication());
        List<String> heard = new ArrayList<>();
        // Each call appends its argument, so the list's size counts the calls.
        SuccessCallback callback = heard::add;

        // a page asks for sign-in (as BrowserActivity's login() does) and the user closes the sign-in screen
        SoftCache.getInstance().put("cloud_login", callback);
        Activity closed = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ZBLoginActivity.class));
        Shown.click("btn_login_close");
        // Closing must finish the page without calling the callback, as the zero below checks.
        assertTrue(closed.isFinishing());
        assertEquals(0, heard.size());

        // the page asks again and the user signs in
        SoftCache.getInstance().put("cloud_login", callback);
        Activity login = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ZBLoginActivity.class));
        SignIn.submit(SignIn.requestCode("13912342222"));
        assertTrue(Pages.until(login::isFinishing));
        // Lets queued work run, so a second, late call would still be counted before the size
        // check.
        Screens.idle(500);
        assertEquals(1, heard.size());
    }
}
