package com.h24.column.bean;

import com.drabetro.qjwb.domain.FindColumnItemBean;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * Answer of the column plaza: /channel/list fills channel (the categories), /channel/columns/list
 * fills columns (the columns of one category).
 */
public class ColumnPlazaBean extends BaseInnerData {
    private List<ChannelBean> channel;
    private List<FindColumnItemBean> columns;

    public List<ChannelBean> getChannel() {
        return channel;
    }

    public void setChannel(List<ChannelBean> channel) {
        this.channel = channel;
    }

    public List<FindColumnItemBean> getColumns() {
        return columns;
    }

    public void setColumns(List<FindColumnItemBean> columns) {
        this.columns = columns;
    }
}
