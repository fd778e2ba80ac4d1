/*
 * Navigation class whose name is read from stored preferences under KEY_LOCAL_CLASS_NAME at
 * construction, with getName falling back to a localized default whenever the stored or later set
 * name is null or empty.
 */
package com.miravik.zj24h.domain.find;

import android.text.TextUtils;

import com.miravik.zj24h.R;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.miravik.zj24h.common.constant.PrefKeys;

/**
 * 本地频道
 */
public class LocalClassBean extends NavClassBean {

    public LocalClassBean() {
        super();
        setName(PreferencesHelper.getInstance().getString(PrefKeys.KEY_LOCAL_CLASS_NAME, ""));
    }

    @Override
    public String getName() {
        return TextUtils.isEmpty(super.getName()) ? AppUtils
                .getString(R.string.detect_category_local) : super.getName();
    }
}
