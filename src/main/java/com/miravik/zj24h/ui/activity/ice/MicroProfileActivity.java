/*
 * Shows a profile of nickname, sex, job and introduction, first from values cached in
 * PreferenceStore and then from the server. onCreate binds the views, fills them from the cache,
 * and sends a MicroProfileRequest; a successful reply writes the four values to both the cache and
 * the views, so the next visit starts with them. The commune button opens an environment-specific
 * page in BrowserActivity and records a statistics event.
 */
package com.miravik.zj24h.ui.activity.ice;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.api.callback.ResponseCallback;
import com.miravik.zj24h.api.request.MicroProfileRequest;
import com.miravik.zj24h.common.config.ChannelConfig;
import com.miravik.zj24h.common.constant.PrefKeys;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.helper.ToolbarHelper;
import com.miravik.zj24h.db.PreferenceStore;
import com.miravik.zj24h.domain.ice.MicroProfileBean;
import com.miravik.zj24h.ui.activity.BrowserActivity;
import com.miravik.zj24h.utils.StatisticsUtils;

public class MicroProfileActivity extends BaseActivity {

    @BindView(R.id.tv_ice_profile_nick)
    TextView tvIceProfileNick;
    @BindView(R.id.tv_ice_profile_sex)
    TextView tvIceProfileSex;
    @BindView(R.id.tv_ice_profile_career)
    TextView tvIceProfileJob;
    @BindView(R.id.tv_ice_profile_brief)
    TextView tvIceProfileIntroduction;

    /**
     * Missing keys read as empty strings, so on a first visit all four views start blank until a
     * request succeeds.
     */
    private void loadCachedProfile() {
        String cacheNick = PreferenceStore.getInstance().getString(PrefKeys.KEY_NICK_NAME, "");
        String cacheSex = PreferenceStore.getInstance().getString(PrefKeys.KEY_SEX, "");
        String cacheJob = PreferenceStore.getInstance().getString(PrefKeys.KEY_JOB, "");
        String cacheIntroduction = PreferenceStore.getInstance().getString(PrefKeys.KEY_BRIEF, "");

        tvIceProfileNick.setText(cacheNick);
        tvIceProfileSex.setText(cacheSex);
        tvIceProfileJob.setText(cacheJob);
        tvIceProfileIntroduction.setText(cacheIntroduction);
    }

    /**
     * Only a reply whose isSucceed is true changes anything; otherwise the cached values stay both
     * on screen and in preferences.
     */
    private void fetchProfile() {
        new MicroProfileRequest(new ResponseCallback<MicroProfileBean>() {
            @Override
            public void onSuccess(MicroProfileBean response) {
                if (response.isSucceed()) {
                    // Each value is read once and used for both the cache and the views, so the
                    // two always match; the chained puts are committed by the single apply at the
                    // end of the chain.
                    String nickName = response.getNickName();
                    String sex = response.getSex();
                    String job = response.getJob();
                    String introduction = response.getIntroduction();

                    // 本地缓存
                    PreferenceStore.getInstance()
                        .put(PrefKeys.KEY_NICK_NAME, nickName)
                        .put(PrefKeys.KEY_SEX, sex)
                        .put(PrefKeys.KEY_JOB, job)
                        .put(PrefKeys.KEY_BRIEF, introduction)
                        .apply();

                    // 更新视图
                    tvIceProfileNick.setText(nickName);
                    tvIceProfileSex.setText(sex);
                    tvIceProfileJob.setText(job);
                    tvIceProfileIntroduction.setText(introduction);
                }
            }
        })
            .attachActivity(this)
            .execute();
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new ToolbarHelper(this, toolbar, getString(R.string.ice_title_profile));
    }

    @Override
    protected String initToolbar() {
        return "小冰信息页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_micro_profile);
        ButterKnife.bind(this);
        setNightModeEnabled(true);

        // 1.加载缓存数据
        loadCachedProfile();
        // 2.拉取最新信息
        fetchProfile();
    }

    /**
     * Picks the page address at click time: the integration site when
     * ChannelConfig.isIntegrationEnv is true, the production site otherwise, then opens it in
     * BrowserActivity with an empty string and 2 as the other arguments.
     */
    @OnClick(R.id.btn_commune)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commune:
                // 1.打开小冰社区
                String url = "";
                if (ChannelConfig.isIntegrationEnv()) {
                    url = "https://cs-minisite-int.chinacloudsites.cn/Zhejiang24Hours/";
                } else {
                    url = "https://minisite.msxiaobing.com/Zhejiang24Hours/";
                }
                // startActivity only queues the new screen, so the click event below is still
                // recorded while the browser page opens.
                Intent intentCommune = BrowserActivity.createIntent(url, "", 2);
                startActivity(intentCommune);

                // 2.记录事件
                StatisticsUtils.trackCommuneClick();
                break;
        }
    }
}
