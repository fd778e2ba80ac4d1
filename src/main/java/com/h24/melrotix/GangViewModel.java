/*
 * Holds two LiveData values shared by the tab host fragment and its child pages: the index of the
 * page to show and the latest plaza list response. Child pages get the same instance by passing
 * the parent fragment to ViewModelProviders, and the host observes both values.
 */
package com.h24.melrotix;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.h24.melrotix.bean.DataPlazaList;

/**
 * 帮帮团广场页面的ViewModel。用于 广场和围观Tab 以及 TabGangFragment 之间的数据交互。
 */

public class GangViewModel extends AndroidViewModel {

    private final MutableLiveData<Integer> tabIndex;
    private final MutableLiveData<DataPlazaList> plazaData;

    public GangViewModel(@NonNull Application application) {
        super(application);
        tabIndex = new MutableLiveData<>();
        plazaData = new MutableLiveData<>();
    }

    public MutableLiveData<Integer> getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int index) {
        // setValue notifies active observers at once and has to be called on the main thread.
        tabIndex.setValue(index);
    }

    /**
     * 广场页面的数据。被 TabGangFragment 用于设置 帖子提醒红点。
     */
    public MutableLiveData<DataPlazaList> getPlazaData() {
        return plazaData;
    }

    public void setPlazaData(DataPlazaList data) {
        plazaData.setValue(data);
    }
}
