package com.drabetro.qjwb;

import androidx.lifecycle.b0;
import androidx.lifecycle.r;

import com.drabetro.qjwb.domain.WeekRedPacketListBean;

public class WeekRedPacketViewModel extends b0 {
    public final r<String> message = new r<>();
    public final r<Integer> code = new r<>();
    public final r<Boolean> loading = new r<>();
    public final r<WeekRedPacketListBean.TaskListEntity> task = new r<>();
}
