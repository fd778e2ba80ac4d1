package app.news.header;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.g0;

import com.obribex.adapter.i.b;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.SubscribeHeaderBinding;
import com.h24.column.activity.ColumnPlazaActivity;

public class SubscribeHeaderHolder extends b {
    private SubscribeHeaderBinding binding;

    public SubscribeHeaderHolder(@g0 ViewGroup parent) {
        super(parent, R.layout.layout_fragment_subscribe_header);
    }

    @Override
    public void n(View view) {
        binding= SubscribeHeaderBinding.bind(view);
        binding.subscribeMoreView.setOnClickListener(this::openColumnPlaza);
    }

    /**
     * Collapses to 1 pixel rather than GONE; showHeader undoes it. requestLayout applies the
     * changed params.
     */
    public void hideHeader() {
        a_4.getLayoutParams().height = 1;
        a_4.requestLayout();
    }

    public void showHeader() {
        a_4.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        a_4.requestLayout();
    }

    /**
     * Takes a View so it can serve as the method reference set on subscribeMoreView.
     */
    public void openColumnPlaza(View view) {
        a_4.getContext().startActivity(new Intent(a_4.getContext(), ColumnPlazaActivity.class));
    }
}
