/*
 * List fragment that inflates a shared recycler layout once and keeps the binding across view
 * recreation, returning the same root from later onCreateView calls. When the host activity
 * implements RecyclerItemListener, it receives every scroll-state change through onItemClick.
 */
package com.h24.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.binding.FrameRecyclerBinding;
import com.drabetro.qjwb.common.listener.RecyclerItemListener;

public abstract class BindingListFragment extends BaseFragment {
    protected FrameRecyclerBinding binding;
    private boolean wasBindingReused;

    /**
     * True when the latest onCreateView returned the kept binding instead of inflating a new one,
     * which lets subclasses skip one-time setup.
     */
    protected final boolean isBindingReused() {
        return wasBindingReused;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The scroll listener is attached only on the first inflation, so a reused binding does
        // not forward each state change twice.
        wasBindingReused = binding != null;
        if (!wasBindingReused) {
            binding = FrameRecyclerBinding.inflate(inflater, container, false);
            // 将列表滚动状态转发给实现了 RecyclerItemListener 的 Activity; a kept binding has its listener already
            binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (getActivity() != null && getActivity() instanceof RecyclerItemListener) {
                        RecyclerItemListener listener = (RecyclerItemListener) getActivity();
                        listener.onItemClick(recyclerView, newState);
                    }
                }
            });
        }
        return binding.getRoot();
    }
}
