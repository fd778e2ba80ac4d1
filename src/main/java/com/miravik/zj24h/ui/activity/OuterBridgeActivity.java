/*
 * Routes an incoming link URI to a screen and then finishes, so this activity never stays open. A
 * "/calendar" path opens the city calendar in BrowserActivity when ActivityStack holds activities,
 * otherwise MainActivity with SHOW_HOME. Any other non-empty path is routed by its "action" query
 * parameter, and an empty path opens MainActivity.
 */
package com.miravik.zj24h.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;

import com.miravik.zj24h.MainActivity;
import com.miravik.zj24h.net.ApiConfig;
import com.miravik.zj24h.common.constant.IntentKeys;
import com.miravik.zj24h.common.manager.ActivityStack;
import com.miravik.zj24h.db.IntentBuilder;
import com.miravik.zj24h.utils.ArticleNavigator;

/**
 * Function:外部链接跳转的中转页面
 */
public class OuterBridgeActivity extends AppCompatActivity {

    /**
     * 打开城市日历页
     */
    private void openCalendarPage() {
        if (ActivityStack.getInstance().size() > 0) {
            startActivity(BrowserActivity.createIntent(ApiConfig.getCalendarUrl(), "城市日历", 3));
        } else {
            startActivity(IntentBuilder.of(MainActivity.class)
                    .put(IntentKeys.SHOW_HOME, true)
                    .build());
        }
    }

    private void handleActionUri(Uri uri){
        String action = uri.getQueryParameter("action");
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                // Only action "1" is routed: to ArticleNavigator when ActivityStack holds
                // activities, otherwise to MainActivity carrying the URI under ACTION_URI; any
                // other action value starts nothing.
                case "1":
                    if (ActivityStack.getInstance().size() > 0) {
                        ArticleNavigator.open(this, uri);
                    } else {
                        startActivity(IntentBuilder.of(MainActivity.class)
                                .put(IntentKeys.ACTION_URI, uri)
                                .build());
                    }
                    break;
                default:
                    break;
            }
        } else {
            openMainPage();
        }
    }

    private void openMainPage() {
        startActivity(IntentBuilder.of(MainActivity.class).build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Uri uri = intent.getData();
        // With no data URI nothing is started and the activity just finishes.
        if (uri != null) {
            String host = uri.getPath();
            if (!TextUtils.isEmpty(host)) {
                if ("/calendar".equals(host)) {
                    openCalendarPage();
                } else {
                    handleActionUri(uri);
                }
            } else {
                openMainPage();
            }
        }
        // Runs on every path, right after any startActivity call.
        finish();
    }
}
