package com.h24.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;
import com.h24.me.activity.txz.AccountManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The profile page (avatar of the mine tab): with no summary it invites one, and its cancel row opens account cancellation. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void invitesSummaryAndOpensCancellation() throws Exception {
        Activity profile = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        assertNotNull(Screens.find("填写简介，更容易获得别人关注哦"));
        Shown.click("item_profile_freeze");
        assertEquals(AccountCancellationActivity.class, Screens.follow(profile, 1000).getClass());
    }

    /** The account row, tapped where its words 账号管理 show, opens account management. */
    @Test
    public void tapOnAccountRowOpensAccountManagement() throws Exception {
        Activity profile = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        View account = Shown.soon("账号管理");
        assertNotNull(account);
        Screens.touch(account);
        assertEquals(AccountManageActivity.class, Screens.follow(profile, 1000).getClass());
    }

    /** A summary saved before the account details have come in shows on the page. */
    @Test
    public void savesSummaryBeforeAccountDetailsCome() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        Shown.click("rl_user_desc");
        ((EditText) Shown.soon("input_dialog_nickname")).setText("爱读新闻");
        Shown.click("btn_dialog_nickname_ok");
        assertNotNull(Shown.soon("爱读新闻"));
    }
}
