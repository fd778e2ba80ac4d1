/*
 * Hosts the personal home page by placing one UserHomeFragment in the container, built from the
 * user id and flag in the launching intent. If the fragment manager already holds a fragment under
 * the tag, that one is shown instead of adding a second. Stay-time analytics are rebuilt on each
 * resume and sent with their duration on each pause. Share results coming back through
 * onActivityResult are passed to the share dialog helper, and close from UserHomeCallback finishes
 * the activity.
 */
package com.h24.userhome;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.h24.common.base.BaseActivity;
import com.h24.userhome.callback.UserHomeCallback;
import com.h24.userhome.fragment.UserHomeFragment;

public class UserHomeActivity extends BaseActivity implements UserHomeCallback {
    /**
     * The tag is the simple name of UserHomeFragment, and onCreate uses it both to add the
     * fragment and to look for an existing one.
     */
    private static final String TAG = UserHomeFragment.class.getSimpleName();
    private Fragment contentFragment;

    /**
     * The extra keys written here are the ones onCreate reads back; the application context is
     * used, so no activity is needed to build the intent.
     */
    public static Intent newIntent(int userId, int userFlag) {
        Intent intent = new Intent(AppUtils.getContext(), UserHomeActivity.class);
        intent.putExtra("id", userId);
        intent.putExtra("userhome_flag", userFlag);
        return intent;
    }

    @Override
    protected boolean isAnalyticsEnabled() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void close() {
        // Closing from the fragment side ends this activity.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other screens are also given to the share dialog, so a share started on
        // this page can finish its work.
        ShareDialogFragment.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home);

        // A missing id falls back to the logged-in user's id, and a missing flag falls back to 1.
        int userId = getIntent().getIntExtra("id", UserBiz.getInstance().getUserId());
        int userFlag = getIntent().getIntExtra("userhome_flag", 1);


        FragmentManager manager = getSupportFragmentManager();
        contentFragment = manager.findFragmentByTag(TAG);
        if (contentFragment != null) {
            // a fragment kept by the manager is reused instead of adding a new one
            manager.beginTransaction().show(contentFragment).commit();
        } else {
            // The fragment receives the values under account_id and account_flag, which are
            // different keys from the intent's id and userhome_flag.
            contentFragment = new UserHomeFragment();
            Bundle args = new Bundle();
            args.putInt("account_id", userId);
            args.putInt("account_flag", userFlag);
            contentFragment.setArguments(args);

            manager.beginTransaction().add(R.id.container, contentFragment, TAG).commit();
        }
    }


    /**
     * Created in every onResume, so onPause always sends the object built for the visit that is
     * ending.
     */
    private Analytics stayTimeAnalytics;

    @Override
    protected void onPause() {
        super.onPause();
        stayTimeAnalytics.sendWithDuration();
    }

    @Override
    protected void onResume() {
        super.onResume();
        stayTimeAnalytics = Analytics.create(this, "APS0004", "个人主页", true).setDurationEventCode("A0010").setEventName("个人主页停留时长").build();
    }

    @Override
    protected String getPageTitle() {
        return "个人主页";
    }

    @Override
    public int getContentMode() {
        return 0;
    }

}
