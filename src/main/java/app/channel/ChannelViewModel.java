/*
 * Keeps the channel list and the selected tab index as LiveData in an AndroidViewModel, so
 * observers that share this model see the latest values again after a configuration change.
 */
package app.channel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.h24.column.bean.ChannelBean;

import java.util.List;

public class ChannelViewModel extends AndroidViewModel {

    /**
     * 栏目
     */
    private MutableLiveData<List<ChannelBean>> channels = new MutableLiveData<>();

    private MutableLiveData<Integer> tabIndex = new MutableLiveData<>();

    public ChannelViewModel(@NonNull final Application application) {
        super(application);
    }

    public MutableLiveData<Integer> getTabIndex() {
        return tabIndex;
    }

    public MutableLiveData<List<ChannelBean>> getChannels() {
        return channels;
    }


    /**
     * This uses LiveData.setValue, so it must be called on the main thread, like setChannels;
     * active observers then get the new index.
     */
    public void setTabIndex(Integer index) {
        tabIndex.setValue(index);
    }

    public void setChannels(List<ChannelBean> channelBeans) {
        channels.setValue(channelBeans);
    }


}
