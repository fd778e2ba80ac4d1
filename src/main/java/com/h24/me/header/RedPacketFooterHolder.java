/*
 * Footer page item that inflates the weekly red-packet footer layout and binds it in
 * onViewCreated, with no data or click handling of its own.
 */
package com.h24.me.header;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.WeekRedpacketFooterBinding;

public class RedPacketFooterHolder extends PageItem {

    private WeekRedpacketFooterBinding binding;

    public RedPacketFooterHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.week_redpacket_footer);
    }

    @Override
    public void onViewCreated(View view) {
        binding = WeekRedpacketFooterBinding.bind(view);
    }

}
