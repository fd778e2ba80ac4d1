/*
 * Shows a screen where the user picks preferred columns as chips and saves them, optionally
 * together with a detected city. On create it binds views, registers on EventBus and sets up
 * location, then loads the column list. A successful load starts location lookup and fills the
 * chip layout, and a resolved city is inserted as a first, always-selected chip under the sentinel
 * id Integer.MIN_VALUE. Tapping chips edits the shared selectedIds set, which also drives the save
 * button. Saving asks about push notices, then starts an area request and a column-subscribe
 * request back to back; their successes are counted through FavouriteCloseEvent before the screen
 * closes.
 */
package com.miravik.zj24h.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.miravik.zj24h.R;
import com.drabetro.qjwb.net.request.ColumnBatchSubscribeRequest;
import com.drabetro.qjwb.net.request.ColumnClassificationsRequest;
import com.drabetro.qjwb.net.request.SetAreaRequest;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.miravik.zj24h.common.constant.IntentKeys;
import com.miravik.zj24h.common.constant.PrefKeys;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.h24.common.base.BaseActivity;
import com.miravik.zj24h.domain.FindColumnListBean;
import com.miravik.zj24h.domain.eventbus.FavouriteCloseEvent;
import com.miravik.zj24h.domain.eventbus.LocationChangeEvent;
import com.miravik.zj24h.domain.eventbus.base.EventBase;
import com.drabetro.qjwb.ui.widget.dialog.LoadingIndicatorDialog;
import com.drabetro.qjwb.ui.widget.dialog.PushNoticeDialog;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.drabetro.qjwb.utils.LocationHelper;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoriteActivity extends BaseActivity {

    @BindView(R.id.btn_prefer_save)
    TextView btnPreferSave;
    @BindView(R.id.flow_prefer)
    FlexboxLayout flowPrefer;

    /**
     * Ids of selected chips; Integer.MIN_VALUE stands for the location chip and is skipped when
     * ids are sent.
     */
    private Set<Integer> selectedIds = new HashSet<>();
    private PushNoticeDialog pushNoticeDialog;
    private LoadingIndicatorDialog loadingDialog;
    /**
     * Set by updateSaveButton: true when at least one column id, not counting the location
     * sentinel, is selected.
     */
    private boolean canSave;
    /**
     * Number of FavouriteCloseEvent posts seen in the current save attempt; reset at the start of
     * savePreferences.
     */
    private int closeEventCount;
    private String locationName;
    private String locationCode;
    private LocationHelper locationHelper;
    /**
     * True when the location sentinel is in selectedIds; decides whether the area request posts a
     * close event and whether one or two events are awaited.
     */
    private boolean hasDefaultSelected;
    private boolean openedFromWelcome;

    /**
     * The flag decides, after a successful save, whether WelcomeActivity is opened or the
     * favorite-selection preference is cleared.
     */
    public static void launch(Context context, boolean fromWelcome) {
        Intent intent = new Intent(context, FavoriteActivity.class);
        intent.putExtra(IntentKeys.FROM_WELCOME, fromWelcome);
        context.startActivity(intent);
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected String getPageTitle() {
        return "我的偏好页面";
    }

    @Override
    public int getContentMode() {
        return MODE_DEFAULT;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // isSwipeBackEnabled always returns false here, so swipe-back is turned off before
        // super.onCreate runs.
        if (!isSwipeBackEnabled()) {
            disableSwipeBack();
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_prefer);
        readLaunchFlag(savedInstanceState);

        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Views are bound before this, and initLocation must precede loadColumns because the load
        // callback calls locationHelper.start.
        initLocation();
        loadColumns();
    }

    /**
     * On first creation the flag comes from the launch intent; on recreation it is read from the
     * saved bundle.
     */
    private void readLaunchFlag(Bundle sis) {
        if (sis == null) {
            openedFromWelcome = getIntent().getBooleanExtra(IntentKeys.FROM_WELCOME, false);
        } else {
            openedFromWelcome = sis.getBoolean(IntentKeys.FROM_WELCOME);
        }
    }

    /**
     * Only a non-null result starts location lookup and builds the chips; a null result does
     * neither.
     */
    private void loadColumns() {
        new ColumnClassificationsRequest(new BaseApiCallback<FindColumnListBean>() {
            @Override
            public void onSuccess(FindColumnListBean data) {
                if (data != null) {
                    locationHelper.start(false);
                    showPreferences(data.getAllFavoriteList());
                }
            }
        })
                .setTag(this)
                .setListener(createLoadLayout())
                .execute();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        EventBus.getDefault().unregister(this);
        locationHelper.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every key press without passing it to super, so the back key gets no default
        // handling; this class calls finish only in onSaveSuccess.
        return true;
    }

    /**
     * Only a resolved location has an effect; on failure or denied permission no location chip is
     * added, so hasDefaultSelected stays false and only one close event is awaited.
     */
    private void initLocation() {
        locationHelper = LocationHelper.create(this, new LocationHelper.LocationCallback() {
            public void onLocateStart() {

            }

            @Override
            public void onLocationResolved(String city, String cityCode) {
                addLocationChip(city, cityCode);
            }

            @Override
            public void onLocationFailed() {

            }

            @Override
            public void onPermissionDenied() {
            }
        });
    }

    /**
     * Inserting at index 0 keeps the city first whether it arrives before or after
     * showPreferences; togglePreference refuses to deselect it, so the sentinel stays in
     * selectedIds.
     */
    private void addLocationChip(String city, String cityCode) {
        this.locationName = city;
        this.locationCode = cityCode;
        FindColumnListBean.ClassesBean classesBean = new FindColumnListBean.ClassesBean();
        classesBean.setId(Integer.MIN_VALUE);
        classesBean.setName(locationName);

        View tagView = AppUtils.inflateLayoutInGroup(R.layout.item_prefer_layout, flowPrefer, false);
        TextView textView = tagView.findViewById(R.id.tv_item_prefer);
        textView.setText(locationName);
        tagView.setSelected(true);
        tagView.setTag(classesBean);
        tagView.setOnClickListener(tagClickListener);
        flowPrefer.addView(tagView, 0);
        selectedIds.add(Integer.MIN_VALUE);
        updateSaveButton();
    }

    private void showPreferences(List<FindColumnListBean.ClassesBean> classesBeans) {

        // A null or empty list returns before updateSaveButton, leaving the button state as it
        // was.
        if (classesBeans == null || classesBeans.isEmpty()) { // 如果为空
            return;
        }
        updateSaveButton();

        for (int i = 0; i < classesBeans.size(); i++) {
            FindColumnListBean.ClassesBean classesBean = classesBeans.get(i);
            View tagView = AppUtils.inflateLayoutInGroup(R.layout.item_prefer_layout, flowPrefer, false);
            TextView textView = tagView.findViewById(R.id.tv_item_prefer);
            textView.setText(  HighlightUtils.truncate(classesBean.getName(), 6));
            tagView.setSelected(false);

            // 以前选择的ID
            if (selectedIds.size() > 0 && selectedIds.contains(classesBean.getId())) {
                tagView.setSelected(true);
            }

            tagView.setTag(classesBean);
            tagView.setOnClickListener(tagClickListener);
            flowPrefer.addView(tagView);
        }
    }

    @OnClick({R.id.btn_prefer_save})
    public void onSaveClick() {
        // Rapid repeat taps are dropped, so one burst of taps opens the dialog once.
        if (RateLimiter.isRapidClick()) {
            return;
        }
        showPushNotice();
    }

    private void showPushNotice() {
        // The dialog is built once and reused; confirming saves with push allowed (1) and
        // cancelling saves with 0, so both choices save.
        if (pushNoticeDialog == null) {
            pushNoticeDialog = new PushNoticeDialog(this, new PushNoticeDialog.ActionListener() {
                @Override
                public void onConfirm() {
                    savePreferences(1);
                }

                @Override
                public void onCancel() {
                    savePreferences(0);
                }
            });
        }
        pushNoticeDialog.show();
    }

    private void savePreferences(int allowPush) {
        // Counting starts at zero for this attempt before either request is fired.
        closeEventCount = 0;
        showLoading();
        // The area request starts here and runs alongside the subscribe request below; neither
        // waits for the other.
        saveLocation();

        // 保存偏好设置
        StringBuilder sb = new StringBuilder();

        // HashSet order is unspecified, so ids are not sent in tap order.
        for (int id : selectedIds) {
            if (id == Integer.MIN_VALUE) { // 过滤位置ID
                continue;
            }
            sb.append(id).append(";");
        }
        // Drops the trailing separator: {MIN_VALUE, 3, 7} builds "3;7;" and becomes "3;7". This
        // needs at least one non-location id, which canSave requires before the save button is
        // enabled.
        String ids = sb.toString().substring(0, sb.toString().length() - 1);

        // Preference --- 保存偏好接口 --------------
        submitPreferences(ids, allowPush);
    }

    private void saveLocation() {
        // A missing code is sent as an empty string, so the area request always runs, even without
        // a location chip.
        if (TextUtils.isEmpty(locationCode)) {
            locationCode = "";
        }
        new SetAreaRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                if (data.isSucceed()) {
                    // City name and code are stored, and LocationChangeEvent is posted, only when
                    // a code was actually resolved.
                    if (!TextUtils.isEmpty(locationCode)) {
                        PreferencesHelper.getInstance()
                                .putValue(com.drabetro.qjwb.constant.PrefKeys.LOCATION_CITY, (Object) locationName)
                                .putValue(com.drabetro.qjwb.constant.PrefKeys.LOCATION_CITY_CODE, (Object) locationCode)
                                .commit(false);
                        EventBus.getDefault().post(new LocationChangeEvent());
                    }

                    // This close event is the extra one awaited when the location chip is
                    // selected.
                    if (hasDefaultSelected) {
                        EventBus.getDefault().post(new FavouriteCloseEvent());
                    }
                } else {
                    // On failure the count never reaches its target, so the screen stays open and
                    // a new save resets the count.
                    hideLoading();
                    showToast((CharSequence) getString(R.string.error_subscribe_fail));
                }
            }

            @Override
            public void onError(String errMsg, int resultCode) {

                super.onError(errMsg, resultCode);
                hideLoading();
                ToastUtils.showShortToast(FavoriteActivity.this, errMsg);
            }
        })
                .setTag(this)
                .execute(locationCode);
    }

    private void submitPreferences(String ids, int allowPush) {
        new ColumnBatchSubscribeRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                if (data != null) {
                    // A result code of 0 counts as success; any other code hides loading and shows
                    // the failure text.
                    if (data.getResultCode() == 0) { // 保存成功
                        EventBus.getDefault().post(new FavouriteCloseEvent());
                    } else {
                        hideLoading();
                        showToast((CharSequence) getString(R.string.error_subscribe_fail));
                    }
                }
            }

            @Override
            public void onError(String errMsg, int resultCode) {

                super.onError(errMsg, resultCode);
                hideLoading();
                ToastUtils.showShortToast(FavoriteActivity.this, errMsg);
            }
        })
                .setTag(this)
                .addParam("type", allowPush)
                .execute(ids);
    }

    /**
     * Subscribed to the base type on the main thread; EventBus delivers subclasses here by
     * default, so the instanceof check picks out close events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(EventBase eventBase) {
        if (eventBase instanceof FavouriteCloseEvent) {
            closeEventCount++;
            // With the location chip and a column selected, both requests post, so success waits
            // for the second event; otherwise only the subscribe request posts and the first event
            // completes. Equality means events past the target trigger nothing.
            if (hasDefaultSelected && canSave) { // 如果包含位置信息, 需要等待两次关闭成功, 再进行后续操作
                if (closeEventCount == 2) {
                    onSaveSuccess();
                }
            } else {
                if (closeEventCount == 1) {
                    onSaveSuccess();
                }
            }
        }
    }

    private void onSaveSuccess() {
        hideLoading();
        showToast((CharSequence) getString(R.string.error_subscribe_success));
        // From the welcome flow the welcome screen is opened; otherwise the preference flag asking
        // for favorite selection is stored as false.
        if (openedFromWelcome) {
            startActivity(new Intent(this, WelcomeActivity.class));
        } else {
            PreferencesHelper.getInstance().putValue(PrefKeys.NEED_SELECT_FAVORITE, false).commit(false);
        }
        finish();
    }

    /**
     * Created with the activity instance, so it exists before any chip is built.
     */
    private View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FindColumnListBean.ClassesBean tag = (FindColumnListBean.ClassesBean) v.getTag();
            togglePreference(v, tag);
        }
    };

    private void togglePreference(View view, FindColumnListBean.ClassesBean classesBean) {
        // Null tags and the location sentinel are ignored, which keeps the location chip selected.
        if (classesBean == null || classesBean.getId() == Integer.MIN_VALUE) {
            // 位置标签不可切换
            return;
        }
        if (selectedIds.contains(classesBean.getId())) {
            selectedIds.remove(classesBean.getId());
            view.setSelected(false);
        } else {
            selectedIds.add(classesBean.getId());
            view.setSelected(true);
        }
        updateSaveButton();
    }

    private void updateSaveButton() {

        // {MIN_VALUE} gives size 1 and canSave false; {MIN_VALUE, 5} or {5} gives true; an empty
        // set gives false.
        hasDefaultSelected = selectedIds.contains(Integer.MIN_VALUE);
        int size = selectedIds.size();
        canSave = hasDefaultSelected ? size > 1 : size > 0;

        if (canSave) {
            btnPreferSave.setEnabled(true);
        } else {
            btnPreferSave.setEnabled(false);
        }
    }

    private void showLoading() {
        // Created lazily; hideLoading nulls it, so each save builds a fresh dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingIndicatorDialog(this);
            loadingDialog.setTitle("保存中...");
        }
        loadingDialog.show();
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }
}
