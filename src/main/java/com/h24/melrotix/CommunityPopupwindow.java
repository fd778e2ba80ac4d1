/*
 * A full-width drop-down popup offering four community filters: all, follow, collect and post. The
 * constructor inflates the layout, binds views through ButterKnife and makes the popup dismiss on
 * outside touches. It also observes the fragment's MessageViewModel so two tab labels reflect
 * remind counts through their background drawable levels. Tapping a tab maps it to a code from 257
 * to 260, passes that code to filterListener and closes the popup. The showAsDropDown and dismiss
 * overrides report visibility to popupListener, and updateSelectedTab lets the host highlight the
 * matching tab.
 */
package com.h24.melrotix;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.melrotix.bean.DataPlazaList;

public class CommunityPopupwindow extends PopupWindow {

    @BindView(R.id.fl_all)
    FrameLayout mFlAll;
    @BindView(R.id.fl_follow)
    FrameLayout mFlFollow;
    @BindView(R.id.fl_collect)
    FrameLayout mFlCollect;
    @BindView(R.id.fl_post)
    FrameLayout mFlPost;

    @BindView(R.id.tv_community_all)
    TextView mTvCommunityAll;
    @BindView(R.id.tv_community_follow)
    TextView mTvCommunityFollow;
    @BindView(R.id.tv_community_collect)
    TextView mTvCommunityCollect;
    @BindView(R.id.tv_community_post)
    TextView mTvCommunityPost;
    /**
     * Stores the last type passed to updateSelectedTab; it is only read there.
     */
    private int selectedId;
    public FilterSelectListener filterListener;
    PopupStateListener popupListener;

    /**
     * @param context  上下文
     */
    public CommunityPopupwindow(Context context, Fragment fragment) {
        // The final true already makes the popup focusable. Width is MATCH_PARENT and height wraps
        // the content.
        super(AppUtils.inflateLayout(R.layout.community_popup), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置视图
        View contentView = getContentView();
        ButterKnife.bind(this, contentView);
        // 获取焦点
        setFocusable(true);
        setTouchable(true);
        // 设置可以dismiss
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        // The listener fires only for touches that reach the content view itself rather than being
        // consumed by a tab, and any such touch closes the popup. Returning false leaves the event
        // unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return false;
            }
        });
        // Starts with "all" highlighted, matching filter code 257.
        mFlAll.setSelected(true);

        // Scoping the ViewModel to the fragment returns the same instance the fragment uses, and
        // observing with the fragment as owner stops updates once the fragment is destroyed.
        MessageViewModel messageViewModel = ViewModelProviders.of(fragment).get(MessageViewModel.class);

        LiveData<DataPlazaList> liveData = messageViewModel.getDataPlazaList();

        liveData.observe(fragment, new Observer<DataPlazaList>() {
            @Override
            public void onChanged(DataPlazaList dataPlazaList) {
                // The remind values become drawable levels unchanged, so the backgrounds' own
                // definitions decide how each value is shown.
                mTvCommunityCollect.getBackground().setLevel(dataPlazaList.getOnlookersRemind());
                mTvCommunityPost.getBackground().setLevel(dataPlazaList.getMyHelpRemind());
            }
        });

    }

    public void setPopupListener(PopupStateListener popupListener) {
        this.popupListener = popupListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Every dismissal path calls this method, whether a tab click, a content touch or an
        // outside touch, so the listener hears about each close.
        if (popupListener != null) {
            popupListener.onDismiss();
        }
    }

    // 筛选类型：257 全部，258 关注，259 围观，260 发帖
    @OnClick({R.id.fl_all, R.id.fl_follow, R.id.fl_collect, R.id.fl_post})
    public void onClick(View view) {
        // 0 means no matching id. In the default case the listener is skipped, but the popup still
        // closes.
        int filterType = 0;
        switch (view.getId()) {
            case R.id.fl_all:
                filterType = 257;
                break;
            case R.id.fl_follow:
                filterType = 258;
                break;
            case R.id.fl_collect:
                filterType = 259;
                break;
            case R.id.fl_post:
                filterType = 260;
                break;
            default:
                break;
        }
        if (filterType != 0 && filterListener != null) {
            filterListener.onFilterSelected(filterType);
        }
        dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and 25 the popup is placed by hand at x 0 and directly below the anchor. For
        // example, an anchor with a window y of 200 and a height of 48 gives a popup top of 248.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build
                .VERSION_CODES.N_MR1) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // 手动计算位置，显示在锚点下方
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }
        // Runs after either placement path, so onShown always follows a show.
        if (popupListener != null) {
            popupListener.onShown();
        }
    }

    /**
     * For 257 to 260 exactly one tab is selected; any other value deselects all four. This method
     * does not notify filterListener.
     */
    public void updateSelectedTab(int type) {
        selectedId = type;
        mFlAll.setSelected(selectedId == 257);
        mFlFollow.setSelected(selectedId == 258);
        mFlCollect.setSelected(selectedId == 259);
        mFlPost.setSelected(selectedId == 260);
    }

    public void setFilterListener(FilterSelectListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface FilterSelectListener {
        void onFilterSelected(int filterType);
    }

    public interface PopupStateListener {

        void onShown();

        void onDismiss();
    }
}
