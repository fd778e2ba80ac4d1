/*
 * Shows the test layout and, on creation, calls JsonUtils.fromJsonType with a Gson TypeToken for a
 * string-to-string map, discarding the result.
 */
package com.miravik.zj24h.ui.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;
import com.miravik.zj24h.R;
import com.drabetro.qjwb.utils.JsonUtils;

import java.util.Map;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        JsonUtils.fromJsonType("", new TypeToken<Map<String, String>>() {
        }.getType());
    }
}
