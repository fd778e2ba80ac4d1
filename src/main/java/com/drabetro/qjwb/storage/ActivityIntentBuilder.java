/*
 * Fluent builder for an explicit Intent to an Activity class, created through of() with the
 * application context from AppUtils. Flags go straight into the Intent. Extras collect in a
 * separate Bundle that build() copies into the Intent.
 */
package com.drabetro.qjwb.storage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.drabetro.qjwb.utils.biz.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * activity 构造
 */
public class ActivityIntentBuilder {

    private Intent intent;
    /**
     * Created on the first putExtra or putExtras. While it is null, build() adds no extras.
     */
    private Bundle extras;


    /**
     * Always targets the application context from AppUtils, never the caller's Activity.
     */
    private ActivityIntentBuilder(Context context, Class<? extends Activity> activity) {
        intent = new Intent(context, activity);
    }

    /**
     * 创建activity 意图
     *
     * @param activity 目标activity
     */
    public static ActivityIntentBuilder of(Class<? extends Activity> activity) {
        return new ActivityIntentBuilder(AppUtils.getApp(), activity);
    }

    /**
     * 添加启动Activity标记
     */
    public ActivityIntentBuilder addFlags(int flags) {
        intent.addFlags(flags);
        return this;
    }

    /**
     * 构建Intent
     */
    public Intent build() {
        // Each build() copies the current extras again and returns the same Intent object.
        if (null != extras) {
            intent.putExtras(extras);
        }
        return intent;
    }

    /**
     * 设置启动Activity标记
     */
    public ActivityIntentBuilder setFlags(int flags) {
        intent.setFlags(flags);
        return this;
    }

    /**
     * Branch order matters. An ArrayList is stored as a parcelable list before the Serializable
     * check can catch it. Parcelable is reached only for values that are not Serializable, so a
     * Double goes in as Serializable. A null value matches no branch and is dropped, although the
     * Bundle is still created.
     */
    public <T> ActivityIntentBuilder putExtra(String key, T value) {
        if (null == extras)
            extras = new Bundle();

        if (value instanceof Integer) {
            extras.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            extras.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            extras.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            extras.putLong(key, (Long) value);
        } else if (value instanceof String) {
            extras.putString(key, (String) value);
        } else if (value instanceof Byte) {
            extras.putByte(key, (Byte) value);
        } else if (value instanceof ArrayList) {
            extras.putParcelableArrayList(key, (ArrayList) value);
        } else if (value instanceof Serializable) {
            extras.putSerializable(key, (Serializable) value);
        } else if (value instanceof Parcelable) {
            extras.putParcelable(key, (Parcelable) value);
        }
        return this;
    }

    public ActivityIntentBuilder putExtras(Bundle bundle) {
        if (null == extras)
            extras = new Bundle();
        // Keys already present are overwritten by those in the given bundle.
        extras.putAll(bundle);
        return this;
    }

}
