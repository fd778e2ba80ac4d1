/*
 * Click callback that receives the RecyclerView and the clicked adapter position.
 */
package com.drabetro.qjwb.common.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerItemListener {

    void onItemClick(RecyclerView recyclerView, int position);
}
