/*
 * Header row for a subscription list whose "more" view opens ColumnPlazaActivity. Callers switch
 * it between a 1-pixel collapsed height and its content height with hideHeader and showHeader; the
 * holder binds no data of its own.
 */
package app.news.header;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.SubscribeHeaderBinding;
import com.h24.column.activity.ColumnPlazaActivity;

public class SubscribeHeaderHolder extends PageItem {
    private SubscribeHeaderBinding binding;

    public SubscribeHeaderHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.layout_fragment_subscribe_header);
    }

    @Override
    public void onViewCreated(View view) {
        binding= SubscribeHeaderBinding.bind(view);
        binding.subscribeMoreView.setOnClickListener(this::openColumnPlaza);
    }

    /**
     * Shrinks the row rather than removing it, so showHeader can bring it back just by resetting
     * the height.
     */
    public void hideHeader() {
        itemView.getLayoutParams().height = 1;
        itemView.requestLayout();
    }

    public void showHeader() {
        itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        itemView.requestLayout();
    }

    public void openColumnPlaza(View view) {
        itemView.getContext().startActivity(new Intent(itemView.getContext(), ColumnPlazaActivity.class));
    }
}
