/*
 * Shows a list of saved articles and lets the user swipe a row open to delete it. Each item gets
 * an image row or a text-only row. Both holder classes share one swipe listener that records
 * opened rows in openLayouts, and when any row starts to open, every other recorded row is closed
 * first. Confirming a delete sends a cancel request. On result code 0 the item is found again by
 * identity, removed through removeItem, and a DraftCollectionEvent carrying its id is posted on
 * the default EventBus. Tapping a row opens the article and sends an analytics event.
 */
package com.h24.me.adapter;

import com.obribex.adapter.page.PageItem;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.CollectionNoImageItemBinding;
import com.drabetro.qjwb.binding.ItemCollectionBinding;
import com.drabetro.qjwb.domain.eventbus.DraftCollectionEvent;
import com.drabetro.qjwb.net.request.ArticleCancelKeepRequest;
import com.drabetro.qjwb.ui.widget.SwipeLayout;
import com.drabetro.qjwb.ui.widget.dialog.ConfirmDialog;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.FormatUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;
import com.h24.news.util.SpanUtils;
import com.h24.news.util.TextLayoutMeasurer;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * The footer is added once per adapter instance in the constructor. View types 0 and 1 separate
 * items without images from items with images.
 */
public class CollectionAdapter extends RecyclerAdapter<ArticleItemBean> {
    /**
     * getDataItemViewType returns these values and onCreateHolder reads them back, so the two
     * methods must agree on them.
     */
    private static final int TYPE_NO_IMAGE = 0;
    private static final int TYPE_IMAGE = 1;

    /**
     * Holds the rows currently swiped open. onOpen adds to it, onClose removes from it, and
     * closeOpenedLayouts empties it.
     */
    private Set<SwipeLayout> openLayouts = new HashSet<>();

    /**
     * One instance is shared by every holder of both types, so the tracking of open rows covers
     * the whole list rather than one row layout.
     */
    SwipeLayout.OnSwipeListener swipeListener = new SwipeLayout.OnSwipeListener() {

        @Override
        public void onClose(SwipeLayout layout) {
            openLayouts.remove(layout);
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            openLayouts.add(layout);
        }

        // Nothing happens when closing starts. A row leaves the set only once onClose reports it
        // fully closed.
        @Override
        public void onStartClose(SwipeLayout layout) {

        }

        // The other rows are collapsed before this one opens, so only one delete action shows at a
        // time. The opening row is not yet in the set, so it is left alone.
        @Override
        public void onStartOpen(SwipeLayout layout) {
            closeOpenedLayouts();
        }
    };

    /**
     * The collection footer layout is registered here, before any data is bound.
     */
    public CollectionAdapter(List<ArticleItemBean> list) {
        super(list);
        addFooter(new PageItem(R.layout.collection_footer_layout));
    }

    /**
     * A null or empty image list picks the text-only layout. For example, an item with one picture
     * gets TYPE_IMAGE.
     */
    @Override
    public int getDataItemViewType(int position) {
        ArticleItemBean itemBean = dataList.get(position);
        if (ListUtils.isEmpty(itemBean.toImageList())) {
            return TYPE_NO_IMAGE;
        }
        return TYPE_IMAGE;
    }

    /**
     * Any view type other than TYPE_NO_IMAGE falls through to the image holder.
     */
    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NO_IMAGE) {
            return new NoImageCollectionViewHolder(parent);
        } else {
            return new CollectionViewHolder(parent);
        }

    }

    //关闭所有侧滑界面
    public void closeOpenedLayouts() {
        // Calls close on each recorded layout. The set is then emptied in one step after the loop,
        // instead of removing entries while iterating over it.
        Iterator<SwipeLayout> iterator = openLayouts.iterator();
        while (iterator.hasNext()) {
            SwipeLayout layout = iterator.next();
            layout.close();
        }
        openLayouts.clear();
    }

    /**
     * position indexes dataList directly and must be in range. Open rows are snapped shut with
     * setStatus instead of the animated close. The removal is announced first, then every
     * remaining row is rebound so holders pick up their shifted positions. For example, removing
     * index 2 of 5 leaves 4 items and rebinds indices 0 to 3.
     */
    public void removeItem(int position) {
        dataList.remove(position);
        Iterator<SwipeLayout> iterator = openLayouts.iterator();
        while (iterator.hasNext()) {
            SwipeLayout layout = iterator.next();
            layout.setStatus(SwipeLayout.Status.Close);
        }
        notifyItemRemoved(position);
        notifyItemRangeChanged(0, dataList.size());
    }

    // 没有图片
    class NoImageCollectionViewHolder extends BaseRecyclerViewHolder<ArticleItemBean> {
        /**
         * The binding is created once in the constructor and reused on every rebind of this
         * holder.
         */
        private CollectionNoImageItemBinding binding;

        /**
         * Listeners are wired once per holder, not on each bind. The delete button and the row
         * root both go through onItemClick, which tells them apart by view id.
         */
        public NoImageCollectionViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.item_collection_no_image_layout);
            binding = CollectionNoImageItemBinding.bind(itemView);
            binding.swipeLayout.setOnSwipeListener(swipeListener);
            binding.collectionDelete.setOnClickListener(this::onItemClick);
            binding.itemRoot.setOnClickListener(this::onItemClick);
        }

        /**
         * bean is captured before the dialog and the request, because the holder can be rebound to
         * another item while the response is pending. The item is then located with indexOf rather
         * than by the holder's position. A result of -1, meaning it is already gone, skips the
         * removal but still posts the event.
         */
        private void showDeleteConfirm() {
            final ArticleItemBean bean = mData;
            new ConfirmDialog(itemView.getContext()).setSubtitle("提示").setMessageText("确定删除当前收藏吗?").setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // The id is sent as its decimal string, built by concatenating it with an
                    // empty string.
                    new ArticleCancelKeepRequest(new BaseApiCallback<BaseInnerData>() {
                        @Override
                        public void onSuccess(BaseInnerData data) {
                            // A null body ends the callback silently: no removal, no event and no
                            // toast.
                            if (data == null) {
                                return;
                            }
                            // Only result code 0 counts as success. Any other code shows the
                            // server's result message instead.
                            if (data.getResultCode() == 0) {
                                int position = dataList.indexOf(bean);
                                if (position >= 0) {
                                    removeItem(position);
                                }
                                // Posted whether or not the item was still in this list, so
                                // DraftCollectionEvent subscribers always receive the id with 0.
                                EventBus.getDefault().post(new DraftCollectionEvent(bean.getId(),0));
                            } else {
                                ToastUtils.showShortToast(itemView.getContext(), data.getResultMsg());
                            }
                        }

                        @Override
                        public void onError(String message, int code) {
                            ToastUtils.showShortToast(itemView.getContext(), "删除失败: " + message);
                        }
                    }).execute("" + mData.getId());
                }

                @Override
                public void onCancel() {

                }
            }).show();
        }

        /**
         * The item's own tag is replaced by a fixed label when docType is 2, 5 or 3. Because
         * docType holds one value, at most one replacement applies. A tag that SpanUtils treats as
         * special is drawn inline as a span in front of the highlighted title. Any other non-empty
         * tag goes into the separate tag view. An empty tag leaves just the title.
         */
        @Override
        public void bindView(ArticleItemBean bean) {
            String title = bean.getListTitle();
            String tag = bean.getTag();

            if (2 == bean.getDocType()) {
                tag = "图集";
            }
            if (5 == bean.getDocType()) {
                tag = "活动";
            }
            //专题
            if (3 == bean.getDocType()) {
                tag = "专题";
            }
            // The tag view is hidden first because holders are recycled. Only the plain-tag branch
            // shows it again, so a row never keeps a tag from an earlier item.
            binding.tvTag.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(tag)) {
                if (SpanUtils.isSpecialTag(tag)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // startIndex is 0 on a fresh builder. For a two-character tag the span covers
                    // 0 to 2 and ends before the title, and INCLUSIVE_EXCLUSIVE keeps the title
                    // text out of the span.
                    int startIndex = builder.length();
                    builder.append(tag);
                    int lastIndex = builder.length();
                    builder.append(HighlightUtils.highlightKeywords(title, bean.getKeywords(), R.color.color_search_highlight));
                    builder.setSpan(SpanUtils.createTagSpan(itemView.getContext(), tag), startIndex, lastIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.tvTitle.setText(builder);
                } else {
                    binding.tvTag.setVisibility(View.VISIBLE);
                    binding.tvTitle.setText(HighlightUtils.highlightKeywords(title, bean.getKeywords(), R.color.color_search_highlight));
                    binding.tvTag.setText(tag);
                }
            } else {
                binding.tvTitle.setText(HighlightUtils.highlightKeywords(title, bean.getKeywords(), R.color.color_search_highlight));
            }
            // A null or empty column name becomes an empty string, so a recycled row never shows
            // the previous item's column.
            binding.tvColumn.setText(TextUtils.isEmpty(bean.getColumnName()) ? "" : bean.getColumnName());
            binding.tvTime.setText(FormatUtils.formatFullDate(bean.getPublishTime()));
        }

        /**
         * The delete button opens the confirmation dialog. A tap on the row opens the article
         * through ContentRouter and then sends the click event with the item's ids, title, column
         * and link. Any other view id does nothing.
         */
        public void onItemClick(View view) {
            switch (view.getId()) {
                case R.id.collection_delete:
                    showDeleteConfirm();
                    break;
                case R.id.item_root:
                    ContentRouter.openArticleItem(itemView.getContext(), mData);
                    Analytics.create(itemView.getContext(), "7051", "我的收藏", false)
                            .setEventName("点击进入详情页").setMetaDataId(mData.getMetaDataId()).setArticleId(mData.getId()).setArticleTitle(mData.getListTitle())
                            .setObjectType("C01").setColumnId(mData.getColumnId()).setColumnName(mData.getColumnName()).setUrl(mData.getLinkUrl())
                            .build()
                            .send();
                    break;
                default:
                    break;
            }
        }
    }


    // 有图模板
    class CollectionViewHolder extends BaseRecyclerViewHolder<ArticleItemBean> {
        /**
         * Binds the layout with a cover picture, an info bar, an activity status label and badges
         * for video, live and image count.
         */
        private ItemCollectionBinding binding;

        /**
         * Same wiring as the text-only holder, using this layout's delete view.
         */
        public CollectionViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.item_collection_layout);
            binding = ItemCollectionBinding.bind(itemView);
            binding.swipeLayout.setOnSwipeListener(swipeListener);
            binding.collectionDeleteText.setOnClickListener(this::onItemClick);
            binding.itemRoot.setOnClickListener(this::onItemClick);
        }

        /**
         * Same delete flow as the text-only holder. It captures the bean, finds the item again by
         * identity, removes it only on result code 0, and posts the event afterwards.
         */
        private void showDeleteConfirm() {
            final ArticleItemBean bean = mData;
            new ConfirmDialog(itemView.getContext()).setSubtitle("提示").setMessageText("确定删除当前收藏吗?").setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    new ArticleCancelKeepRequest(new BaseApiCallback<BaseInnerData>() {
                        @Override
                        public void onSuccess(BaseInnerData data) {
                            if (data == null) {
                                return;
                            }
                            if (data.getResultCode() == 0) {
                                int position = dataList.indexOf(bean);
                                if (position >= 0) {
                                    removeItem(position);
                                }
                                EventBus.getDefault().post(new DraftCollectionEvent(bean.getId(),0));
                            } else {
                                ToastUtils.showShortToast(itemView.getContext(), data.getResultMsg());
                            }
                        }

                        @Override
                        public void onError(String message, int code) {
                            ToastUtils.showShortToast(itemView.getContext(), "删除失败: " + message);
                        }
                    }).execute("" + mData.getId());
                }

                @Override
                public void onCancel() {

                }
            }).show();
        }


        /**
         * 标题不足三行时信息栏与图片底部对齐，否则放在标题下方
         */
        private void adjustTitleLayout() {
            // Measures the text already set on titleText, so it must run after bindView assigns
            // the title. Passing 0 to addRule clears that rule, so each branch removes the other
            // branch's anchor and a recycled holder never keeps both BELOW and ALIGN_BOTTOM. For
            // example, a two-line title aligns infoLayout to the bottom of frame_iv, and a
            // three-line title places it under tv_title.
            int lines = TextLayoutMeasurer.measureTextLines(binding.titleText.getText(), binding.titleText.getPaint());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.infoLayout.getLayoutParams();
            if (lines < 3) {
                params.addRule(RelativeLayout.BELOW, 0);
                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.frame_iv);
            } else {
                params.addRule(RelativeLayout.BELOW, R.id.tv_title);
                params.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
            }
            // The params are set back on the view so the changed rules take effect in the next
            // layout pass.
            binding.infoLayout.setLayoutParams(params);
        }

        /**
         * Title and tag handling match the text-only holder. The column name is cut with
         * truncateText at 11 before display.
         */
        @Override
        public void bindView(ArticleItemBean bean) {
            String title = bean.getListTitle();
            String tag = bean.getTag();

            if (2 == bean.getDocType()) {
                tag = "图集";
            }
            if (5 == bean.getDocType()) {
                tag = "活动";
            }
            //专题
            if (3 == bean.getDocType()) {
                tag = "专题";
            }
            binding.tagText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(tag)) {
                if (SpanUtils.isSpecialTag(tag)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    int startIndex = builder.length();
                    builder.append(tag);
                    int lastIndex = builder.length();
                    builder.append(HighlightUtils.highlightKeywords(title, bean.getKeywords(), R.color.color_search_highlight));
                    builder.setSpan(SpanUtils.createTagSpan(itemView.getContext(), tag), startIndex, lastIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.titleText.setText(builder);
                } else {
                    binding.tagText.setVisibility(View.VISIBLE);
                    binding.titleText.setText(HighlightUtils.highlightKeywords(title, bean.getKeywords(), R.color.color_search_highlight));
                    binding.tagText.setText(tag);
                }
            } else {
                binding.titleText.setText(HighlightUtils.highlightKeywords(title, bean.getKeywords(), R.color.color_search_highlight));
            }
            adjustTitleLayout();
            //栏目名称 节目名称
            binding.columnText.setText(FormatUtils.truncateText(bean.getColumnName(), 11));
            binding.timeText.setText(FormatUtils.formatFullDate(bean.getPublishTime()));

            //活动标志
            long time = new Date().getTime();
            // The current time is read once and compared against both times. The label shows only
            // when startTime is non-zero and has been reached, and INVISIBLE keeps its space in
            // the layout. For start 1000 and end 5000: at 3000 it is visible, selected and shows
            // the running text; at 6000 it is visible, unselected and shows the ended text; before
            // 1000 it is hidden.
            boolean isDoing = time < bean.getEndTime();
            binding.labelText.setVisibility(bean.getStartTime() != 0 && time >= bean.getStartTime() ? View.VISIBLE : View.INVISIBLE);
            binding.labelText.setSelected(isDoing);
            binding.labelText.setText(isDoing ? "进行中" : "已结束");
            // The placeholder and the error drawable are the same, so a missing or failed picture
            // looks the same as one still loading.
            Glide.with(itemView.getContext()).load(bean.toSinglePic())
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .into(binding.image);
            //视频
            binding.videoIcon.setVisibility(View.GONE);
            // Both video views are reset to GONE before the type checks, so recycled rows lose
            // badges left over from an earlier item.
            binding.durationText.setVisibility(View.GONE);

            //普通点播
            if (bean.getDocType() == 7 || bean.getDocType() == 999 ||
                    bean.getDocType() == 4 && bean.getType() == 5) {
                //视频时长
                binding.videoIcon.setVisibility(View.VISIBLE);
                // This branch is reached for docType 7 or 999, or for docType 4 only when type is
                // also 5, because && binds tighter than ||.
                binding.durationText.setVisibility(View.VISIBLE);
                binding.videoIcon.setImageResource(R.mipmap.module_player_controls_play);
                // The stored duration is multiplied by 1000 before formatting, so 90 becomes
                // 90000.
                binding.durationText.setText(FormatUtils.formatDuration(bean.getVideoDuration() * 1000));
            }
            //直播
            if (bean.getDocType() == 8) {
                // Live rows get only the icon; durationText stays hidden from the reset above. A
                // docType 8 row never matches the video branch, so the two icons do not compete.
                binding.videoIcon.setVisibility(View.VISIBLE);
                binding.videoIcon.setImageResource(R.mipmap.ic_item_type_live);
            }
            // The count badge needs docType 2 and at least one attached image; for example, 6 is
            // shown as "6图". In every other case it is hidden, again for recycled rows.
            if (bean.getDocType() == 2 && bean.getAttachImageNum() > 0) {
                binding.numLayout.setVisibility(View.VISIBLE);
                binding.imageCountText.setText(String.format("%d图", bean.getAttachImageNum()));
            } else {
                binding.numLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Same routing as the text-only holder. The analytics fields are the same, set in a
         * different order.
         */
        public void onItemClick(View view) {
            switch (view.getId()) {
                case R.id.collection_delete:
                    showDeleteConfirm();
                    break;
                case R.id.item_root:
                    ContentRouter.openArticleItem(itemView.getContext(), mData);
                    Analytics.create(itemView.getContext(), "7051", "我的收藏", false)
                            .setEventName("点击进入详情页").setMetaDataId(mData.getMetaDataId()).setArticleId(mData.getId()).setArticleTitle(mData.getListTitle())
                            .setUrl(mData.getLinkUrl()).setColumnId(mData.getColumnId()).setColumnName(mData.getColumnName()).setObjectType("C01")
                            .build()
                            .send();
                    break;
                default:
                    break;
            }
        }
    }
}
