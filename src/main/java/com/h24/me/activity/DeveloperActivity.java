/*
 * Developer screen that is mostly active only in the test environment. There it offers a spinner
 * of four environments, shows the session, client and device ids, offers a reset button and
 * toggles the pending-sync setting. Outside the test environment the spinner is left empty and the
 * reset button is hidden. Switching saves the chosen environment id, clears the session and
 * restarts the app. Restarting finishes every activity, re-initializes ZbPassport and launches
 * MainActivity.
 */
package com.h24.me.activity;

import androidx.appcompat.app.ActionBar;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.Toolbar;

import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.DeveloperBinding;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.drabetro.qjwb.common.biz.AppEnvironment;
import com.drabetro.qjwb.common.biz.AppSettings;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.widget.SettingSwitchView;
import com.drabetro.qjwb.ui.widget.dialog.ConfirmDialog;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.activity.ActivityStack;
import com.h24.common.base.BaseActivity;
import com.selrovel.passport.ZbConfig;
import com.selrovel.passport.ZbPassport;

import java.util.ArrayList;
import java.util.List;

public class DeveloperActivity extends BaseActivity implements SettingSwitchView.SwitchStateListener{
    private DeveloperBinding binding;
    /**
     * Parallel lists: the type at index i belongs to the label at index i, so both must be filled
     * in the same order.
     */
    private List<Integer> envTypes = new ArrayList<>();
    private List<String> envLabels = new ArrayList<>();
    /**
     * Environment id saved in preferences, or 2 when none is stored. It is used only to preselect
     * the spinner.
     */
    private int currentEnvType;
    /**
     * Stays 0 until the spinner reports a selection. Outside the test environment it is never set,
     * so switching does nothing.
     */
    private int selectedEnvType;
    /**
     * Assigned at the end of onCreate. The copy buttons use it, and they can only be tapped after
     * onCreate returns.
     */
    ClipboardManager clipboardManager;

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new TitleToolbar(this, toolbar, getString(R.string.title_developer));
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    private void fillSessionInfo() {
        binding.tvSessionId.setText(UserBiz.getInstance().getSessionId());
        binding.tvClientId.setText(UserBiz.getInstance().getInviteCode());
        binding.tvDeviceId.setText(AppUtils.getDeviceId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DeveloperBinding.inflate(getLayoutInflater());
        binding.onSwitchEnvironment.setOnClickListener(v -> onViewClick(v));
        binding.btnReset.setOnClickListener(v -> onViewClick(v));
        binding.tvSessionCopy.setOnClickListener(v -> onViewClick(v));
        binding.tvClientCopy.setOnClickListener(v -> onViewClick(v));
        binding.tvDeviceCopy.setOnClickListener(v -> onViewClick(v));
        setContentView(binding.getRoot());
        // Only this branch fills the spinner, the id fields and the switch state. Outside it the
        // copy buttons copy whatever text the layout holds.
        if(AppEnvironment.isTestEnv()){
            setupEnvSpinner();
            fillSessionInfo();
            binding.btnReset.setVisibility(View.VISIBLE);
            binding.switchToastApi.setState(AppSettings.getInstance().isPendingSync());
            binding.switchToastApi.setOnSwitchStateChangeListener(this);
        } else {
            binding.btnReset.setVisibility(View.GONE);
        }
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private void setupEnvSpinner() {
        populateEnvOptions();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, envLabels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.devEnvSpinner.setAdapter(adapter);

        // A stored id missing from envTypes makes indexOf return -1, and the spinner then falls
        // back to the first entry.
        currentEnvType = PreferencesHelper.getInstance().getInt(PrefKeys.envId, 2);
        int pos = envTypes.indexOf(currentEnvType);
        binding.devEnvSpinner.setSelection(pos == -1 ? 0 : pos);

        binding.devEnvSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Maps a spinner position to its environment id. For example, position 2 gives 3.
                selectedEnvType = envTypes.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
    }

    /**
     * Appends to the lists, so calling it twice would duplicate every entry. It runs once per
     * setupEnvSpinner call, which happens only from onCreate.
     */
    private void populateEnvOptions() {
        envTypes.add(1);
        envTypes.add(2);
        envTypes.add(3);
        envTypes.add(4);
        envLabels.add("开发");
        envLabels.add("测试");
        envLabels.add("预发布");
        envLabels.add("正式");
    }

    /** Re-initializes ZbPassport for the current environment */
    private void initZbPassport() {
        boolean isDebug = AppEnvironment.isTestEnv();
        // The type sent to ZbPassport depends only on whether this is the test environment, not on
        // the id chosen in the spinner.
        int envType = isDebug ? 4 : 3;
        ZbConfig.Builder config = new ZbConfig.Builder().setEnvType(envType).setDebug(isDebug)
                .setHost(AppEnvironment.getPassportBaseUrl())
                .setAppVersion("1.0")
                .setClientId(AppEnvironment.getApiCode())
                .setAppUuid("uuid");
        ZbPassport.init(this, config);
    }

    public void onViewClick(View clicked) {
        if (RateLimiter.isRapidClick()) {
            return;
        }
        switch (clicked.getId()) {
            case R.id.onSwitchEnvironment:
                // 0 means no spinner selection was ever reported, so the tap is ignored.
                if (selectedEnvType == 0) {
                    break;
                }
                PreferencesHelper.getInstance().putValue(PrefKeys.envId, selectedEnvType).apply();
                // The saved session is emptied before the restart.
                UserBiz.getInstance().setSessionId("");
                restartApp();
                break;

            case R.id.tv_session_copy:
                // Copies the text currently shown in the view, not a fresh read from UserBiz.
                ClipData clipSession = ClipData.newPlainText("Label", binding.tvSessionId.getText());
                clipboardManager.setPrimaryClip(clipSession);
                ToastUtils.showShortToast(getActivity(), "SessionId 复制成功");
                break;
            case R.id.tv_client_copy:
                ClipData clipClient = ClipData.newPlainText("Label", binding.tvClientId.getText());
                clipboardManager.setPrimaryClip(clipClient);
                ToastUtils.showShortToast(getActivity(), "ClientId 复制成功");
                break;
            case R.id.tv_device_copy:
                ClipData clipDevice = ClipData.newPlainText("Label", binding.tvDeviceId.getText());
                clipboardManager.setPrimaryClip(clipDevice);
                ToastUtils.showShortToast(getActivity(), "DeviceId 复制成功");
                break;
            case R.id.btn_reset:
                // Nothing changes until the user confirms. Cancelling leaves preferences as they
                // are.
                new ConfirmDialog(getActivity()).setSubtitle("FBI WARNING").setMessageText("即将重启").setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        int date ;
                        // Converts today's yyyyMMdd string to an integer, subtracts one and saves
                        // the result as a string under ad_window_last_shown_date.
                        date = Integer.parseInt(TimeFormatUtils.formatNow("yyyyMMdd")) - 1;
                        // Puts 0 under app_version_code and sets the privacy and guide flags to
                        // true, then applies all four values in one commit before restarting.
                        PreferencesHelper.getInstance().putValue("app_version_code", 0)
                                .putValue("ad_window_last_shown_date", String.valueOf(date))
                                .putValue(PrefKeys.showPrivacyV640, true).putValue("show_new_guide", true).apply();

                        restartApp();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
                break;
        }
    }

    /**
     * Activities are finished first, then ZbPassport is re-initialized, so the new MainActivity
     * starts against the new configuration.
     */
    private void restartApp() {
        ActivityStack.getInstance().finishAllActivities();
        initZbPassport();
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    public void onSwitchStateChanged(SettingSwitchView view, boolean on) {
        // Only the pending-sync switch is handled. Any other switch that reports to this listener
        // is ignored.
        if (binding.switchToastApi == view) {
            AppSettings.getInstance().setPendingSync(on);
        }
    }
}
