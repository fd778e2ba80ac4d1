/*
 * Shows four profile fields (nickname, sex, job and introduction), first from values cached in
 * preferences and then from a network request that refreshes both the cache and the views.
 * onCreate binds the layout, wires the commune button, and calls loadLocalProfile before
 * loadProfile so cached text is visible while the request is pending. The commune button opens a
 * browser on a URL chosen by whether the test environment is active.
 */
package com.h24.ice.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityMicroProfileBinding;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.drabetro.qjwb.common.biz.AppEnvironment;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.net.request.XiaoiceInfoRequest;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.ice.bean.MicroProfileBean;

public class MicroProfileActivity extends BaseActivity {
    private ActivityMicroProfileBinding profileBinding;

    /**
     * Only onSuccess is handled here, so the shown values stay as loaded from the cache when the
     * response reports isSucceed() false.
     */
    private void loadProfile() {
        new XiaoiceInfoRequest(new BaseApiCallback<MicroProfileBean>() {
            @Override
            public void onSuccess(MicroProfileBean microProfileBean) {
                if (microProfileBean.isSucceed()) {
                    String nickname = microProfileBean.getNickName();
                    String sex = microProfileBean.getSex();
                    String career = microProfileBean.getJob();
                    String brief = microProfileBean.getIntroduction();
                    // Caches the fresh values under the same keys loadLocalProfile reads, so the
                    // next visit starts with them; the views are then updated with the same
                    // strings.
                    PreferencesHelper.getInstance()
                            .putValue(PrefKeys.iceProfileNickname, nickname)
                            .putValue(PrefKeys.iceProfileSex, sex)
                            .putValue(PrefKeys.iceProfileJob, career)
                            .putValue(PrefKeys.iceProfileIntroduction, brief)
                            .apply();
                    profileBinding.tvIceProfileNick.setText(nickname);
                    profileBinding.tvIceProfileSex.setText(sex);
                    profileBinding.tvIceProfileCareer.setText(career);
                    profileBinding.tvIceProfileBrief.setText(brief);
                }
            }
        }).setTag(this).execute();
    }

    private void loadLocalProfile() {
        // Each missing key falls back to an empty string, so on a first visit all four fields show
        // blank until loadProfile succeeds.
        String nickname = PreferencesHelper.getInstance().getString(PrefKeys.iceProfileNickname, "");
        String sex = PreferencesHelper.getInstance().getString(PrefKeys.iceProfileSex, "");
        String career = PreferencesHelper.getInstance().getString(PrefKeys.iceProfileJob, "");
        String brief = PreferencesHelper.getInstance().getString(PrefKeys.iceProfileIntroduction, "");
        profileBinding.tvIceProfileNick.setText(nickname);
        profileBinding.tvIceProfileSex.setText(sex);
        profileBinding.tvIceProfileCareer.setText(career);
        profileBinding.tvIceProfileBrief.setText(brief);
    }

    @Override
    protected void onToolbarReady(final Toolbar toolbar, final ActionBar actionBar) {
        new TitleToolbar(this, toolbar, getString(R.string.ice_title_profile));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        profileBinding = ActivityMicroProfileBinding.inflate(getLayoutInflater());
        profileBinding.btnCommune.setOnClickListener(view -> onViewClicked(view));
        setContentView(profileBinding.getRoot());
        loadLocalProfile();
        loadProfile();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_commune) {
            // Picks the test-environment resource when AppEnvironment.isTestEnv() is true,
            // otherwise the production one, then resolves it to a string.
            final String url = AppUtils.getString(AppEnvironment.isTestEnv() ?
                    R.string.url_micro_look_commune_cs :
                    R.string.url_micro_look_commune);
            startActivity(BrowserActivity.createIntent(url, "", 2));
        }
    }

    @Override
    protected String getPageTitle() {
        return "小冰信息页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }
}
