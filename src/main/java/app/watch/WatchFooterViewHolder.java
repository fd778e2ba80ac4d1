/*
 * Footer row for the hot-posts list; its text link routes to the plaza page.
 */
package app.watch;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.WatchHotFooterBinding;

public class WatchFooterViewHolder extends com.obribex.adapter.page.PageItem {

    private WatchHotFooterBinding binding;

    public WatchFooterViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.melrotix_watch_hot_footer_layout);
    }

    @Override
    public void onViewCreated(View convertView) {
        binding = WatchHotFooterBinding.bind(convertView);
        // The route is built from the row view's own Context, so navigation starts from whatever
        // screen hosts the list.
        binding.goPlazaText.setOnClickListener(v -> {
            cn.daily.router.RouteBuilder.from(convertView.getContext()).routeTo("/main/melrotix/plaza");
        });
    }

}
