package app.channel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.r;

import com.h24.column.bean.ChannelBean;

import java.util.List;

/**
 * Holds the channel list and the selected tab index for the screen. Both holders are assigned once
 * at declaration, so the getters never return null.
 */
public class ChannelViewModel extends AndroidViewModel {

    /**
     * 栏目
     */
    private r<List<ChannelBean>> channels = new r<>();

    private r<Integer> tabIndex = new r<>();

    public ChannelViewModel(@NonNull final Application application) {
        super(application);
    }

    public r<Integer> getTabIndex() {
        return tabIndex;
    }

    public r<List<ChannelBean>> getChannels() {
        return channels;
    }


    public void setTabIndex(Integer index) {
        tabIndex.p(index);
    }

    public void setChannels(List<ChannelBean> channelBeans) {
        channels.p(channelBeans);
    }


}
