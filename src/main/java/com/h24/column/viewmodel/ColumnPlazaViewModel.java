/*
 * Holds the channel list and a selected position as LiveData in an AndroidViewModel, so the values
 * outlive configuration changes and observers receive the latest one.
 */
package com.h24.column.viewmodel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.h24.column.bean.ChannelBean;

import java.util.List;

public class ColumnPlazaViewModel extends AndroidViewModel {

    private MutableLiveData<List<ChannelBean>> channelsLiveData;

    private MutableLiveData<Integer> positionLiveData;

    public ColumnPlazaViewModel(@NonNull Application application) {
        super(application);
        // Both holders are created here and never replaced, so the getters never return null,
        // though their values start unset.
        channelsLiveData = new MutableLiveData<>();
        positionLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<List<ChannelBean>> getChannels() {
        return channelsLiveData;
    }

    /**
     * setValue must be called on the main thread; calling it from a background thread throws.
     */
    public void setChannels(List<ChannelBean> channels) {
        this.channelsLiveData.setValue(channels);
    }

    public MutableLiveData<Integer> getPosition() {
        return positionLiveData;
    }

    public void setPosition(Integer position) {
        positionLiveData.setValue(position);
    }
}
