/*
 * A footer row for the hot list whose only action is a tap on its tv_go_plaza view. The tap sets
 * tab index 0 on the GangViewModel obtained for the fragment passed in, then records the tap with
 * ScStatistics and WmStatistics under the hot page type.
 */
package com.h24.melrotix.watch;

import androidx.lifecycle.ViewModelProviders;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;
import com.h24.melrotix.GangViewModel;
import com.h24.melrotix.StatisticsConstants;
import com.h24.melrotix.constant.PostConstants;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;

public class HotFooter extends PageItem {

    /**
     * Scope for the GangViewModel lookup; WatchFragment passes its parent fragment, so the tab
     * index is set on the instance that fragment holds.
     */
    private Fragment fragment;

    public HotFooter(@NonNull ViewGroup parent, Fragment fragment) {
        super(parent, R.layout.melrotix_watch_hot_footer_layout);
        this.fragment=fragment;
    }

    @Override
    public void a(View contentView) {
        ButterKnife.bind(this, contentView);
    }

    @OnClick(R.id.tv_go_plaza)
    public void onViewClicked() {
        ViewModelProviders.of(fragment)
                .get(GangViewModel.class)
                .setTabIndex(0);

        ScStatistics.track(ScEventBuilder.create("")
                .pageType(PostConstants.MATRIX)
                .pageElement(""));
        WmStatistics.track(new WmEvent().eventCode("")
                .eventName("")
                .pageType(StatisticsConstants.Page.HOT));
    }
}
