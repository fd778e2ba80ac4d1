/*
 * Data object extending BaseInnerData that carries the channel list; the list is null until set.
 */
package com.h24.news.bean;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * 频道列表数据
 */
public class ChannelBean extends BaseInnerData {
    private List<TabChannelBean> channel;

    public List<TabChannelBean> getChannel() {
        return channel;
    }

    public void setChannel(List<TabChannelBean> channel) {
        this.channel = channel;
    }
}
