// Stand-in for the Umeng share SDK's DingTalk callback activity (the share SDK is not served by a
// registry). Shares reach DingTalk through a plain send intent, which sends no answer back here,
// so the activity closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class DingCallBack extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
