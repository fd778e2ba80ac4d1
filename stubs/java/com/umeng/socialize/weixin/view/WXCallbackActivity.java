// Stand-in for the Umeng share SDK's WeChat callback activity (the share SDK is not served by a
// registry). Shares reach WeChat through a plain send intent and WeChat sign-in is not rebuilt, so
// no answer comes back here and the activity closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
