package com.h24.me.header;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.g0;

import com.obribex.adapter.i.b;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.WeekRedpacketFooterBinding;

/**
 * Footer row inflated from week_redpacket_footer. Its binding is created in n.
 */
public class RedPacketFooterHolder extends b {

    private WeekRedpacketFooterBinding binding;

    public RedPacketFooterHolder(@g0 ViewGroup parent) {
        super(parent, R.layout.week_redpacket_footer);
    }

    @Override
    public void n(View view) {
        binding = WeekRedpacketFooterBinding.bind(view);
    }

}
