/*
 * Shows the stored points description on a page with a titled toolbar. onCreate inflates the
 * binding, sets it as the content view, then copies the text from preferences into the message
 * view.
 */
package com.h24.me.activity;

import androidx.appcompat.app.ActionBar;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;

import com.drabetro.qjwb.binding.ScoreDesLayoutBinding;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.h24.common.base.BaseActivity;

public class ScoreDescActivity extends BaseActivity {
    ScoreDesLayoutBinding binding;

    private void loadPoints() {
        String desc = PreferencesHelper.getInstance().getString("points_description", "");
        if (!TextUtils.isEmpty(desc)) {
            // Each tab is tripled to widen the indent, e.g. "a\tb" becomes "a\t\t\tb"; an absent
            // or empty value leaves the view's layout text as it is.
            desc = desc.replace("\t", "\t\t\t");
            binding.tvMessage.setText(desc);
        }
    }


    @Override
    protected String getPageTitle() {
        return "积分说明";
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new TitleToolbar(this,  toolbar, "积分说明");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =ScoreDesLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run after inflate, since loadPoints writes into binding.
        loadPoints();
    }
}
