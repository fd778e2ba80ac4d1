/*
 * Lets the user pick columns to subscribe to before entering the main screen. onStart fetches the
 * recommended columns while the list is empty, appends them to the adapter's backing list and,
 * shortly after, shows a guide popup pointing at one grid cell. The adapter's selection callbacks
 * add to or remove from selectedItems, and updateSaveButton keeps the save button in step with
 * that set. Saving posts the set behind a loading dialog; on success the page opens MainActivity
 * and finishes, and the key handler blocks leaving before then.
 */
package com.miravik.zj24h.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.text.TextUtils;

import cn.daily.news.analytics.Analytics;
import com.drabetro.qjwb.MainActivity;
import com.miravik.zj24h.R;
import com.drabetro.qjwb.domain.PreferenceListBean;
import com.drabetro.qjwb.net.request.HomepageColumnSubscribeRequest;
import com.drabetro.qjwb.net.request.RecommendColumnRequest;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.bean.BaseInnerData;
import com.miravik.zj24h.ui.adapter.PreferenceAdapter;
import com.drabetro.qjwb.ui.widget.dialog.LoadingIndicatorDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 栏目偏好选择页面
 * <p>
 *     供用户进行栏目的订阅
 * </p>
 */
public class PreferenceActivity extends BaseActivity implements PreferenceAdapter.OnPreferenceActionListener {
    @BindView(R.id.rv_preference)
    RecyclerView rvPreference;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private LoadingIndicatorDialog loadingDialog;
    private PreferenceAdapter adapter;
    /**
     * The adapter is given this same list, so appending here and calling notifyDataSetChanged is
     * how the grid receives data.
     */
    private List<PreferenceListBean.ItemBean> preferenceItems = new ArrayList<>();
    /**
     * Being a set, it leaves the count unchanged when an item equal to one already chosen is added
     * again.
     */
    private Set<PreferenceListBean.ItemBean> selectedItems = new HashSet<>(); //每次启动时，默认为空
    private Set<String> selectedKeys=new HashSet<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, PreferenceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference);
        ButterKnife.bind(this);
        setSwipeGestureEnabled(false);

        initList();
        updateSaveButton();
    }

    @Override
    protected String getPageTitle() {
        return "偏好选择页";
    }

    /**
     * 初始化选择列表
     */
    private void initList() {
        // The grid has four columns; the guide popup later needs at least three cells laid out.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvPreference.setLayoutManager(gridLayoutManager);
        adapter = new PreferenceAdapter(preferenceItems);
        rvPreference.setAdapter(adapter);
    }

    /**
     * 更新保存按钮状态
     */
    private void updateSaveButton() {
        int selectNumber = selectedItems.size();
        // One selection is enough. With 0 the button is disabled and shows the select prompt; with
        // 1 or more it is enabled and shows the save text.
        tvSave.setEnabled(selectNumber >= 1);
        if (selectNumber >= 1) {
            tvSave.setText(getString(R.string.preference_save));
        } else {
            tvSave.setText(getString(R.string.preference_select));
        }
    }

    /**
     * 下载偏好选择列表
     */
    private void loadPreferences() {
        new RecommendColumnRequest(new BaseApiCallback<PreferenceListBean>() {
            @Override
            public void onSuccess(PreferenceListBean preferenceBean) {
                if (preferenceBean == null) {
                    return;
                }
                if (ListUtils.isNotEmpty(preferenceBean.columns)) {
                    // Items are appended, not replaced; onStart only calls this while the list is
                    // empty, so a start after a successful load does not add them twice.
                    preferenceItems.addAll(preferenceBean.columns);
                    adapter.notifyDataSetChanged();
                    // The popup measures a laid-out cell, so it is posted after 350 ms. A null or
                    // empty response shows neither items nor popup.
                    rvPreference.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showGuidePopup();
                        }
                    }, 350);
                }
            }
        }).setTag(this).setListener(createLoadLayout()).execute();
    }

    /**
     * 提示用户订阅栏目
     * 根据列表项选项控件的位置显示引导层
     */
    private void showGuidePopup() {
        // Because the popup is posted with a delay, the page may already be destroyed; nothing is
        // shown in that case.
        if(!isDestroyed()){
            GridLayoutManager gridLayoutManager = ((GridLayoutManager) rvPreference.getLayoutManager());
            // Index 2 is the third attached child; with fewer than three children no popup
            // appears.
            View targetItem = gridLayoutManager.getChildAt(2);
            if (targetItem != null) {
                ImageView imageView = (ImageView) targetItem.findViewById(R.id.iv_select);
                int right = imageView.getRight();
                int[] loc = new int[2];
                targetItem.getLocationOnScreen(loc);
                final PopupWindow popupWindow = new PopupWindow(this);
                View popupView = AppUtils.inflateLayout(R.layout.layout_preference_follow);
                ImageView ivPopup = (ImageView) popupView.findViewById(R.id.iv_popup);
                // Placed from the cell's screen position: with the icon's right edge at 200 and
                // the cell at x 540, X is 740 minus 152dp in pixels. Y is the cell's top plus
                // 119dp.
                ivPopup.setX(right + loc[0] - AppUtils.dpToPx(152.0F));
                ivPopup.setY(loc[1] + AppUtils.dpToPx(119.0F));
                popupWindow.setContentView(popupView);
                popupView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                // The popup is full-screen with clipping off, so the overlay covers the window,
                // and a tap on its content dismisses it.
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.ice_guide_bg));
                popupWindow.setClippingEnabled(false);
                popupWindow.setTouchable(true);
                popupWindow.showAtLocation(rvPreference, Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * 展示保存对话框
     */
    private void showSaveDialog() {
        // Created once and reused by later saves.
        if (loadingDialog == null) {
            loadingDialog = new LoadingIndicatorDialog(this);
            loadingDialog.setTitle("保存中...");
        }
        loadingDialog.show();
    }

    /**
     * 取消保存对话框
     */
    private void hideSaveDialog() {
        // Both finishToMain and onFinish call this; the isShowing check makes the second call do
        // nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading repeats on each start until one load has filled the list, for example after a
        // failed first attempt.
        if(ListUtils.isEmpty(preferenceItems)) {
            loadPreferences();
        }
    }

    @OnClick({R.id.tv_save})
    public void onSaveClick() {
        if (RateLimiter.isRapidClick()) {
            return;
        }
        savePreferences();
    }

    /**
     * 拦截所有按键，禁止返回
     *
     * @param keyCode keyCode
     * @param event   event
     * @return boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * 提交订阅项目给服务器存根，如果成功则进入应用
     */
    private void savePreferences() {
        showSaveDialog();
        // The dialog stays up until onFinish. A rejected or failed save shows a toast and leaves
        // the user on this page.
        new HomepageColumnSubscribeRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData result) {
                if (result.isSucceed()) {
                    finishToMain();
                } else {
                    showToast(result.getResultMsg());
                }
            }

            @Override
            public void onError(String info, int status) {
                super.onError(info, status);
                showToast(info);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideSaveDialog();
            }
        }).setTag(this).execute(selectedItems);
    }

    /**
     * 保存成功后进入主界面
     */
    private void finishToMain() {
        hideSaveDialog();
        // Logs the save with selectedKeys joined by semicolons, then opens the main screen with a
        // fade-out and closes this page.
        Analytics.create(this, getPageId(), getPageTitle(), false).setEventName("保存偏好").setEventDetail(TextUtils.join(";", selectedKeys)).build().send();
        startActivity(ActivityIntentBuilder.of(MainActivity.class).build());
        overridePendingTransition(0, R.anim.alpha_out);
        finish();
    }

    @Override
    public void onItemSelected(PreferenceListBean.ItemBean itemBean) {
        selectedItems.add(itemBean);
        updateSaveButton();
    }

    @Override
    public void onItemDeselected(PreferenceListBean.ItemBean itemBean) {
        selectedItems.remove(itemBean);
        updateSaveButton();
    }

    @Override
    public void onRemindToggled(PreferenceListBean.ItemBean itemBean) {
        // A remind toggle also counts as a selection and enables saving.
        selectedItems.add(itemBean);
        updateSaveButton();
    }

    @Override
    public int getContentMode() {
        return 2;
    }
}
