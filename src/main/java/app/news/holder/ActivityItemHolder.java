/*
 * Reuses the big-image row for activity items: it stamps the activity tag onto the item before the
 * parent binds it, then overlays an activity status label from the start and end times, and
 * reports audio as disabled for these rows.
 */
package app.news.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.bean.ArticleItemBean;

import java.util.Date;

public class ActivityItemHolder extends BigImageHolder {

    public ActivityItemHolder(@NonNull ViewGroup parent) {
        super(parent);
    }


    @Override
    public void bindView(ArticleItemBean item) {
        // Set before super.bindView so the parent's binding sees this tag; it changes the bound
        // item object itself.
        item.setTag("活动");
        super.bindView(item);
        long now = new Date().getTime();
        boolean isRunning = item.getEndTime() == 0 || now < item.getEndTime();
        binding.tvStatus.setVisibility((item.getStartTime() == 0 || now < item.getStartTime()) ? View.INVISIBLE : View.VISIBLE);
        binding.tvStatus.setSelected(isRunning);
        binding.tvStatus.setText(AppUtils.getString(isRunning ? R.string.news_activity_status_going : R.string.news_activity_status_finished));
    }

    @Override
    public boolean isAudioEnabled() {
        return false;
    }

}
