/*
 * Shows up to nine picture thumbnails and opens a full-screen image browser when one is tapped.
 * Each row's URL comes from the adapter's data list. A separate list, set through setPictureList,
 * is handed to every holder when it is created and is used for the long-picture check and for the
 * browser. Both features work only while that list has the same size as the data list.
 * setPictureList must be called before holders are created, because each holder receives the list
 * only at creation.
 */
package com.miravik.zj24h.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.common.constant.IntentKeys;
import com.miravik.zj24h.ui.activity.ImageBrowseActivity;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.List;

/**
 * 多图适配器
 */
public class MultiPictureAdapter extends BaseRecyclerAdapter<String, BaseViewHolder<String>> {

    /**
     * Full URL list passed to each new holder. It stays null if setPictureList is never called,
     * and then tapping a picture and the long-picture tag do nothing.
     */
    private List<String> pictureList;

    public MultiPictureAdapter(List<String> list) {
        super(list);
        // 最多显示9张
        if (dataList.size() > 9) {
            // subList returns a view backed by the passed-in list, so the nine kept entries still
            // live in that list.
            dataList = dataList.subList(0, 9);
        }
    }

    @Override
    public BaseViewHolder<String> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        MultiViewHolder holder = new MultiViewHolder(parent);
        // The holder keeps the reference it gets here, so a later setPictureList call does not
        // reach holders that already exist.
        holder.setPictureUrls(pictureList);
        return holder;
    }

    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
    }

    public class MultiViewHolder extends BaseViewHolder<String> implements View.OnClickListener {
        @BindView(R.id.iv_item_multi_picture)
        ImageView ivItemMultiPicture;
        @BindView(R.id.tv_tag_long_pic)
        TextView tvTagLongPic;

        private List<String> pictureUrls;

        public MultiViewHolder(ViewGroup parent) {
            super(ViewUtils.inflate(R.layout.item_feed_multi_picture, parent, false));
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        // 根据url中的h参数判断是否为长图
        private boolean isLongPicture() {
            // Reads the query of the URL at this row's layout position and returns on the first
            // part that contains "h=" and leaves only digits. For "a.jpg?w=800&h=2400" the parts
            // are "w=800" and "h=2400". "2400" passes, and 2400 > 2000 gives true, while exactly
            // 2000 gives false. A part such as "width=10" also contains "h=" but leaves "widt10",
            // so it is skipped and the loop goes on. No query, no such part, or lists that are out
            // of step all give false.
            if (isListSynced()) {
                String url = getPictureUrls().get(getLayoutPosition());
                if (!TextUtils.isEmpty(url) && url.contains("?")) {
                    String[] parameters = url.substring(url.indexOf("?") + 1).split("&");
                    for (String parameter : parameters) {
                        if (parameter.contains("h=")) {
                            String length = parameter.replace("h=", "");
                            if (!TextUtils.isEmpty(length) && TextUtils.isDigitsOnly(length)) {
                                return Integer.parseInt(length) > 2000;
                            }
                        }
                    }
                }
            }
            return false;
        }

        private boolean isListSynced() {
            // Both lists must exist and have equal size, so that the layout position points to the
            // same picture in each.
            return getDataList() != null && getPictureUrls() != null && getDataList().size() == getPictureUrls().size();
        }

        public List<String> getPictureUrls() {
            return pictureUrls;
        }

        @Override
        public void bindData() {
            // An empty URL starts no load, but the long-picture tag below is still updated.
            if (!TextUtils.isEmpty(item)) {
                Glide.with(itemView.getContext())
                        .load(item)
                        .placeholder(R.drawable.ic_load_error)
                        .error(R.drawable.ic_load_error)
                        .into(new DrawableImageViewTarget(ivItemMultiPicture));
            }
            // Set on every bind, so a reused holder never shows the previous row's tag.
            tvTagLongPic.setVisibility(isLongPicture() ?
                    View.VISIBLE : View.GONE);
        }

        public void setPictureUrls(List<String> pictureUrls) {
            this.pictureUrls = pictureUrls;
        }

        @Override
        public void onClick(View v) {
            // Opens the browser with the whole URL list, the tapped position and whether that
            // picture counts as long. Nothing happens while the lists are out of step.
            if (isListSynced()) {
                Intent browseIntent = ImageBrowseActivity.createIntent(getContext(),
                        getPictureUrls().toArray(new String[0]), getLayoutPosition());
                browseIntent.putExtra(IntentKeys.IS_LONG_PICTURE, isLongPicture());
                getContext().startActivity(browseIntent);
            }
        }
    }
}
