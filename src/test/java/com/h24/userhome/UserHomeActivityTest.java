package com.h24.userhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;
import com.h24.me.SignIn;
import com.h24.melrotix.Pages;
import com.h24.userhome.fragment.UserPostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user's home page (opened from a post's author) shows the user's name and posts. */
@RunWith(RobolectricTestRunner.class)
public class UserHomeActivityTest {

    @Test
    public void showsUserAndPosts() throws Exception {
        Screens.start(UserHomeActivity.newIntent(501, 1));
        assertNotNull(Shown.soon("江边的风"));
    }

    /** A tap on the back arrow, where it shows at the top of the page, closes the page. */
    @Test
    public void backClosesThePageAtTheFirstTap() throws Exception {
        Activity home = Screens.start(UserHomeActivity.newIntent(501, 1));
        assertNotNull(Shown.soon("江边的风"));
        Screens.touch(home.findViewById(R.id.iv_top_bar_back));
        assertTrue(home.isFinishing());
    }

    /** The posts tab, its view dropped and made again (as the pager does with a tab out of reach), shows the posts again. */
    @Test
    public void postsShowAgainWhenTheTabViewIsMadeAgain() throws Exception {
        Activity home = Screens.start(UserHomeActivity.newIntent(501, 1));
        assertNotNull(Pages.await(home, "江边的风"));
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertNotNull(Pages.await(home, "小区门口的路灯坏了好几天"));

        Fragment posts = postsOf(((FragmentActivity) home).getSupportFragmentManager());
        FragmentManager manager = posts.getParentFragmentManager();
        manager.beginTransaction().detach(posts).commitNow();
        manager.beginTransaction().attach(posts).commitNow();
        assertNotNull(Pages.await(home, "小区门口的路灯坏了好几天"));
    }

    private static Fragment postsOf(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof UserPostFragment) {
                return fragment;
            }
            Fragment inner = postsOf(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Following a user from his page opened over another user's page leaves the follow button of the page below. */
    @Test
    public void aFollowOnAnotherUsersPageLeavesThisPagesButton() throws Exception {
        SignIn.as("13912345757");
        Activity first = Screens.start(UserHomeActivity.newIntent(501, 1));
        assertNotNull(Pages.await(first, "江边的风"));
        TextView follow = first.findViewById(R.id.tv_user_follow);
        assertEquals("+ 关注", follow.getText().toString());
        Activity second = Screens.start(UserHomeActivity.newIntent(502, 1));
        assertNotNull(Pages.await(second, "小城故事"));
        Screens.click(second.findViewById(R.id.tv_user_follow));
        assertTrue(Pages.until(() -> "已关注".equals(((TextView) second.findViewById(R.id.tv_user_follow)).getText().toString())));
        assertEquals("+ 关注", follow.getText().toString());
    }
}
