/*
 * Holds observable state for one screen: a message text, a numeric code, a loading flag and a task
 * entry, each published separately through its own LiveData.
 */
package com.drabetro.qjwb;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.drabetro.qjwb.domain.WeekRedPacketListBean;

public class WeekRedPacketViewModel extends ViewModel {
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public final MutableLiveData<Integer> code = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<WeekRedPacketListBean.TaskListEntity> task = new MutableLiveData<>();
}
