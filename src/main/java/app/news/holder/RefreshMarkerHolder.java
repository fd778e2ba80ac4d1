/*
 * A list row with no bound content that asks RefreshMarkerViewModel to refresh when tapped. The
 * ViewModel comes from the hosting FragmentActivity, so other components asking that activity for
 * the same class get the same instance and see the refresh.
 */
package app.news.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.RefreshMarker;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.compat.ActivityUtils;

import app.refresh.model.RefreshMarkerViewModel;

/*
 *    描述：刷新标记
 */
public class RefreshMarkerHolder extends BaseRecyclerViewHolder<RefreshMarker> implements OnItemClickListener {

    public RefreshMarkerHolder(ViewGroup parent) {
        super(AppUtils.inflateLayoutInGroup(R.layout.news_refresh_marker_holder_layout, parent, false));
    }

    /**
     * Nothing to bind: the row's layout is static, and the marker data goes unused.
     */
    @Override
    public void bindView(RefreshMarker data) {

    }

    @Override
    public void onItemClick(View v, int pos) {
        // The view's context is resolved to an Activity. When that is not a FragmentActivity, no
        // ViewModel can be obtained and the tap is ignored.
        Activity activity = ActivityUtils.getActivity(v.getContext());
        if (activity instanceof FragmentActivity) {
            RefreshMarkerViewModel refreshMarkerViewModel = ViewModelProviders.of((FragmentActivity)activity).get(RefreshMarkerViewModel.class);
            refreshMarkerViewModel.refresh();
        }
    }
}
