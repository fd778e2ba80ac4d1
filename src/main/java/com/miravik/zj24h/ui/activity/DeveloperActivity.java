/*
 * Developer screen that, when ChannelConfig reports debug, shows the session, client and device
 * ids, lets the user copy each one, pick a backend environment from a spinner and switch to it,
 * and reset a few stored values. Every switch or reset finishes all activities and relaunches
 * MainActivity. onCreate binds the views and, in debug only, fills the spinner from the stored
 * environment and fills the id labels. The spinner listener writes selectedEnv, which onViewClick
 * later persists, and every click is routed through onViewClick.
 */
package com.miravik.zj24h.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.MainActivity;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.core.ChannelConfig;
import com.miravik.zj24h.common.core.UserManager;
import com.miravik.zj24h.common.constants.PrefKeys;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.helper.ToolbarHelper;
import com.miravik.zj24h.common.lifecycle.ActivityStack;
import com.miravik.zj24h.db.PreferenceStore;
import com.miravik.zj24h.ui.widget.dialog.ConfirmDialog;
import com.miravik.zj24h.utils.click.ClickGuard;
import com.miravik.zj24h.utils.AppInfoUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class DeveloperActivity extends BaseActivity {

    @BindView(R.id.devEnvSpinner)
    Spinner devEnvSpinner;
    @BindView(R.id.tv_session_id)
    TextView tvSessionId;
    @BindView(R.id.tv_client_id)
    TextView tvClientId;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    @BindView(R.id.testOpenDaily)
    TextView testOpenDaily;
    /**
     * envValues and envLabels are parallel lists: a spinner position indexes both, so a label's
     * stored value is the entry of envValues at the same position.
     */
    private List<Integer> envValues = new ArrayList<>();
    private List<String> envLabels = new ArrayList<>();
    /**
     * Starts at 0 and is set only by the spinner listener. If the spinner was never set up,
     * switching environment stores 0.
     */
    private int selectedEnv;
    ClipboardManager clipboardManager;

    /**
     * Reads the ids once; the copy buttons later copy whatever these labels show.
     */
    private void showDeviceInfo() {
        tvSessionId.setText(UserManager.getInstance().getSessionId());
        tvClientId.setText(UserManager.getInstance().getClientId());
        tvDeviceId.setText(AppInfoUtils.getDeviceId());
    }

    /**
     * Appends to both lists, so it must run only once; setupEnvSpinner calls it a single time from
     * onCreate.
     */
    private void initEnvOptions() {
        // 1=开发环境，2=测试环境，3=预发环境，4=正式环境
        envValues.add(1);
        envValues.add(2);
        envValues.add(3);
        envValues.add(4);
        envLabels.add("开发");
        envLabels.add("测试");
        envLabels.add("预发布");
        envLabels.add("正式");
    }

    private void setupEnvSpinner() {
        initEnvOptions();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, envLabels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        devEnvSpinner.setAdapter(adapter);

        // Maps the stored environment value to a spinner position, using 3 when nothing is stored.
        // A stored 4 gives position 3, the default 3 gives position 2, and an unknown value gives
        // -1, which is corrected to 0 below.
        int selectedPosition = envValues.indexOf(PreferenceStore.getInstance().get(PrefKeys.envType, 3));
        if (selectedPosition == -1) {
            selectedPosition = 0;
        }
        devEnvSpinner.setSelection(selectedPosition);
        // Keeps selectedEnv in step with the chosen item; nothing is written to preferences until
        // the switch button is pressed.
        devEnvSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                selectedEnv = envValues.get(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Finishes every activity ActivityStack tracks, this one included, then launches MainActivity
     * from this activity so the app starts again from its home screen.
     */
    private void restartApp() {
        //关闭所有Activity
        ActivityStack.getInstance().finishAll();
        startActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new ToolbarHelper(this, toolbar, getString(R.string.title_developer));
    }

    @Override
    protected String initToolbar() {
        return null;
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer);
        ButterKnife.bind(this);
        setNightModeEnabled(true);
        // Only debug builds fill the spinner and the id labels and show the testOpenDaily button.
        // Otherwise the spinner has no adapter and the labels keep their layout text.
        if (ChannelConfig.isDebugEnabled()) {
            setupEnvSpinner();
            showDeviceInfo();
            testOpenDaily.setVisibility(View.VISIBLE);
        } else {
            testOpenDaily.setVisibility(View.GONE);
        }
        // Fetched after binding; the copy cases in onViewClick rely on it being non-null.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @OnClick({R.id.onSwitchEnvironment, R.id.tv_session_copy, R.id.tv_client_copy, R.id.tv_device_copy, R.id
            .testOpenDaily})
    public void onViewClick(View view) {
        // Drops the click when ClickGuard reports it came too soon after another.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.onSwitchEnvironment:
                // Commits selectedEnv before restarting, so the value is saved before the
                // activities are finished.
                PreferenceStore.getInstance()
                        .put(PrefKeys.envType, selectedEnv)
                        .commit();
                restartApp();
                break;
            case R.id.tv_session_copy:
                // Each copy case puts the label's current text on the clipboard as plain text and
                // confirms with a toast.
                ClipData clipsession = ClipData.newPlainText("Label", tvSessionId.getText());
                clipboardManager.setPrimaryClip(clipsession);
                ToastUtils.showToast(getActivity(), "复制成功");
                break;
            case R.id.tv_client_copy:
                ClipData clipclient = ClipData.newPlainText("Label", tvClientId.getText());
                clipboardManager.setPrimaryClip(clipclient);
                ToastUtils.showToast(getActivity(), "复制成功");
                break;
            case R.id.tv_device_copy:
                ClipData clipdevice = ClipData.newPlainText("Label", tvDeviceId.getText());
                clipboardManager.setPrimaryClip(clipdevice);
                ToastUtils.showToast(getActivity(), "复制成功");
                break;
            case R.id.testOpenDaily:
                // Asks for confirmation before restarting; cancelling does nothing.
                new ConfirmDialog(getActivity())
                        .setTitle("FBI WARNING")
                        .setMessage("即将重启")
                        .setListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Sets app_version_code to 0 and sets both date keys to today's
                                // yyyyMMdd read as a number minus one, stored as a string, so
                                // those entries hold a value below today's before the restart.
                                PreferenceStore.getInstance().put("app_version_code", 0).put("user_last_date",
                                        String.valueOf(Integer.parseInt(DateUtils.formatDate("yyyyMMdd")) - 1)).put("ad_window_last_shown_date",
                                        String.valueOf(Integer.parseInt(DateUtils.formatDate("yyyyMMdd")) - 1))
                                        .commit();
                                restartApp();
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .show();
                break;
        }
    }

}
