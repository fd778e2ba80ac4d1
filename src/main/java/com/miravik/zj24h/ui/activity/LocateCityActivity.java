/*
 * Lets the user choose a city, either from the device location or from a region list loaded from
 * the server, and saves the choice on the server and then locally. onCreate binds the views,
 * builds the grid, creates the locator and requests the region list, and onStart starts locating
 * each time the screen becomes visible. The locator callbacks set confirmAction and the confirm
 * button's label, and onConfirm acts on that value. Tapping a city in the grid, or confirming a
 * located city, sends SetAreaRequest with the city's code. On success the code and name are
 * written to preferences, a LocationChangeEvent is posted, an analytics event is sent and the
 * screen closes.
 */
package com.miravik.zj24h.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.drabetro.qjwb.net.request.SetAreaRequest;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.miravik.zj24h.api.request.RegionListRequest;
import cn.daily.news.analytics.Analytics;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.h24.common.base.BaseActivity;
import com.obribex.adapter.click.OnItemClickListener;
import com.miravik.zj24h.domain.CityBean;
import com.miravik.zj24h.domain.RegionDataBean;
import com.miravik.zj24h.domain.eventbus.LocationChangeEvent;
import com.miravik.zj24h.ui.adapter.LocateCityAdapter;
import com.drabetro.qjwb.ui.widget.dialog.LoadingIndicatorDialog;
import com.drabetro.qjwb.utils.LocationHelper;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocateCityActivity extends BaseActivity {

    @BindView(R.id.location_city_current)
    TextView tv_current;

    @BindView(R.id.location_city_confirm)
    TextView tv_confirm;

    @BindView(R.id.location_city_rv)
    RecyclerView rv_city;

    private LocateCityAdapter cityAdapter;

    private CityBean currentCity;
    private LoadingIndicatorDialog loadingDialog;

    /**
     * The adapter is built over this same list instance, so bindRegions must change it in place
     * and notify the adapter rather than assign a new list.
     */
    private List<CityBean> cityList = new ArrayList<>();
    private LocationHelper locator;
    // 0: save the located city, 1: open the app settings, 2: retry locating
    private int confirmAction;

    public static void start(Context context){
        Intent intent =new Intent(context,LocateCityActivity.class);
        context.startActivity(intent);
    }

    /**
     * Flattens the response into one list of titles and items: a history title with up to three
     * history cities, then each province's title followed by its cities. A province with a null or
     * empty child list still adds its title.
     */
    private void bindRegions(RegionDataBean regionDataBean) {
        cityList.clear();

        List<RegionDataBean.City> historyCities = regionDataBean.getUserRegionHis();
        if (historyCities != null && !historyCities.isEmpty()) {

            cityList.add(CityBean.newTitle(getString(R.string.location_history)));

            // Caps history at three entries: five history cities give one title plus three items,
            // and two give a title plus two.
            int size = historyCities.size() > 3 ? 3 : historyCities.size();
            for (int i = 0; i < size; i++) {
                RegionDataBean.City city = historyCities.get(i);
                cityList.add(CityBean.newItem(city.getRegionName(), city.getCode()));
            }
        }

        List<RegionDataBean.RegionListBean> pros = regionDataBean.getRegionList();

        if (pros != null && !pros.isEmpty()) {
            for (RegionDataBean.RegionListBean pro : pros) {
                cityList.add(CityBean.newTitle(pro.getRegionName()));
                List<RegionDataBean.City> cities = pro.getChildList();

                if (cities != null && !cities.isEmpty()) {

                    for (RegionDataBean.City city : cities) {
                        cityList.add(CityBean.newItem(city.getRegionName(), city.getCode()));
                    }
                }
            }
        }

        cityAdapter.notifyDataSetChanged();
    }

    /**
     * Reuses the existing bean when there is one, so it sets the name and code in place; the grid
     * click handler creates a new bean instead.
     */
    private void setCurrentCity(String city, String code) {
        if (currentCity == null) {
            currentCity = CityBean.newItem(city, code);
        } else {
            currentCity.setName(city);
            currentCity.setCode(code);
        }

        tv_current.setText(city);
    }

    private void initRecycler() {
        cityAdapter = new LocateCityAdapter(cityList);
        // Three columns per row.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Rows whose view type is 0 span all three columns; every other row takes one
                // cell.
                return cityAdapter.getItemViewType(position) == 0 ? layoutManager.getSpanCount() : 1;
            }
        });
        rv_city.setLayoutManager(layoutManager);

        rv_city.setAdapter(cityAdapter);

        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                CityBean data = cityAdapter.getData(pos);
                // Only type 1 entries can be chosen, and choosing one saves at once instead of
                // waiting for the confirm button.
                if (data.getType() == 1) {
                    tv_current.setText(data.getName());
                    currentCity = CityBean.newItem(data.getName(), data.getCode());
                    saveLocation();
                }
            }
        });
    }

    private void openAppSettings() {

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI opens this app's own details page, where location permission can be
        // granted.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    private void initLocator() {

        locator = LocationHelper.create(this, new LocationHelper.LocationCallback() {

            @Override
            public void onLocationFailed() {
                // From here a confirm tap calls startLocating again.
                confirmAction = 2;
                tv_current.setText("定位失败");
                tv_confirm.setText("重试");
            }

            @Override
            public void onPermissionDenied() {
                // From here a confirm tap opens the app settings; onStart then locates again when
                // the user comes back.
                confirmAction = 1;
                tv_current.setText("无");
                tv_confirm.setText("去设置");
            }

            @Override
            public void onLocationResolved(String city, String code) {
                // setCurrentCity already sets the label text, so the next line repeats it.
                LocateCityActivity.this.setCurrentCity(city, code);
                confirmAction = 0;
                tv_current.setText(city);
                tv_confirm.setText("确定");
            }
        });
    }

    private void startLocating() {
        locator.start(false);
    }

    private void loadRegions() {
        new RegionListRequest(new BaseApiCallback<RegionDataBean>() {

            @Override
            public void onSuccess(RegionDataBean data) {
                // A null or failed response leaves the list as it was, empty on first load.
                if (data != null && data.isSucceed()) {
                    bindRegions(data);
                }
            }
        }).setTag(this).setListener(createLoadLayout()).execute();
    }

    private void saveLocation() {
        // Without a located or chosen city there is no code to send, so nothing happens.
        if (currentCity != null) {
            showLoading();
            new SetAreaRequest(new BaseApiCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData data) {
                    if (data != null && data.isSucceed()) {
                        // Preferences are written and the event is posted before finish, so
                        // listeners see the new city when this screen closes.
                        persistLocation();
                        hideLoading();
                        Analytics.create(LocateCityActivity.this, getPageId(), getPageTitle(), false).setEventName("切换定位城市").build().send();
                        finish();
                    } else {
                        hideLoading();
                        ToastUtils.showShortToast(LocateCityActivity.this, "保存定位信息失败");
                    }
                }

                @Override
                public void onError(String message, int code) {
                    // The loading dialog is hidden here as well, so a failed request does not
                    // leave it on screen.
                    super.onError(message, code);
                    hideLoading();
                    ToastUtils.showShortToast(LocateCityActivity.this, message);

                }
            }).setTag(this).execute(currentCity.getCode());
        }
    }

    private void persistLocation() {
        if (currentCity != null) {
            PreferencesHelper.getInstance()
                    .putValue(PrefKeys.LOCATION_CITY_CODE, currentCity.getCode())
                    .putValue(PrefKeys.LOCATION_CITY, currentCity.getName())
                    .commit(false);
            // Other screens subscribed to LocationChangeEvent can reload for the new city.
            EventBus.getDefault().post(new LocationChangeEvent());
        }
    }

    private void showLoading() {

        // The dialog is created on first use and reused for later saves.
        if (loadingDialog == null) {
            loadingDialog = new LoadingIndicatorDialog(this);
        }

        loadingDialog.show();
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        super.onToolbarReady(toolbar, actionBar);
        new TitleToolbar(this, toolbar, getString(R.string.location_city));
    }

    @Override
    protected String getPageTitle() {
        return "定位城市页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @OnClick(R.id.location_city_confirm)
    void onConfirm() {

        // Taps that come too quickly after the last one are ignored, which keeps one tap from
        // sending two save requests.
        if (RateLimiter.isRapidClick()) {
            return;
        }

        // No default branch, so any other value does nothing.
        switch (confirmAction) {
            case 0:
                saveLocation();
                break;
            case 1:
                openAppSettings();
                break;
            case 2:
                startLocating();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_locate_city);

        ButterKnife.bind(this);
        initRecycler();

        initLocator();
        loadRegions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locator is created in onCreate, so it is set by the time the activity is destroyed.
        locator.release();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from the settings screen after granting permission
        // triggers a new location attempt.
        startLocating();
    }
}
