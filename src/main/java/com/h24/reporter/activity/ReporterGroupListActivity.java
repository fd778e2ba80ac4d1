/*
 * Hosts a ReporterGroupFragment in fl_container beneath a toolbar titled 小时大咖, and turns off the
 * page's analytics. Other screens open it through createIntent.
 */
package com.h24.reporter.activity;

import androidx.appcompat.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ReporterGroupListBinding;
import com.drabetro.qjwb.common.base.toolbar.ToolbarFactory;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.h24.common.base.BaseActivity;
import com.h24.reporter.forum.ReporterGroupFragment;

public class ReporterGroupListActivity extends BaseActivity {
    ReporterGroupFragment groupFragment;

    private ReporterGroupListBinding binding;

    public static Intent createIntent() {
        return ActivityIntentBuilder.of(ReporterGroupListActivity.class).build();
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar supportActionBar) {
        ToolbarFactory.newTitleToolbar(this, toolbar, "小时大咖");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReporterGroupListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // On first creation the fragment is added. After recreation the fragment manager has
        // already restored it, so the field is looked up again instead of adding a second copy.
        if (savedInstanceState == null) {
            groupFragment = new ReporterGroupFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, groupFragment).commitAllowingStateLoss();
        } else {
            groupFragment = (ReporterGroupFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected String getPageTitle() {
        return "小时大咖";
    }

    @Override
    protected boolean isAnalyticsEnabled() {
        return false;
    }
}
