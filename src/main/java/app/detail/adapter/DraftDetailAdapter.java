/*
 * Drives a draft's detail page as a RecyclerView of sections. The list starts with a header item
 * and a content item. appendDetailSections later adds the author/ad extra, the hot and newest
 * comments, recommended reading and a footer when the draft has data for them. Each item is a
 * DraftHolder whose getPosition() value is its section type; that value picks the holder class and
 * lets the notify methods find the row to refresh. Page events go out as notifyItemChanged
 * payloads, and onBindViewHolder turns each one into a callback on the bound holder rather than a
 * full rebind.
 */
package app.detail.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.common.listener.t.CommentCallback;
import com.drabetro.qjwb.common.listener.u.PlayerCompleteListener;
import com.drabetro.qjwb.common.listener.u.PlayerEventListener;
import com.drabetro.qjwb.common.listener.u.PlayerStateListener;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.detail.bean.DraftHolder;

import app.detail.holder.ActiveWebViewHolder;
import app.detail.holder.ActivityHolder;
import app.detail.holder.AuthorAdHolder;
import app.detail.holder.DetailEndHolder;
import app.detail.holder.DetailTitleHolder;
import app.detail.holder.HotCommentHolder;
import app.detail.holder.NewestCommentHolder;
import app.detail.holder.RecommendHolder;
import app.detail.holder.WebViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 草稿详情适配器
 */
public class DraftDetailAdapter extends RecyclerAdapter<DraftHolder> {

    /**
     * Section types. Apart from TYPE_NONE, the values follow the order in which sections are put
     * in the list, from the header at 0 to the footer at 6.
     */
    private static final int TYPE_NONE = -1;
    private static final int TYPE_FOOTER = 6;
    private static final int TYPE_RECOMMENDED = 5;
    private static final int TYPE_NEW_COMMENTS = 4;
    private static final int TYPE_HOT_COMMENTS = 3;
    private static final int TYPE_BODY_EXTRA = 2;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_HEADER = 0;

    /**
     * Payload strings passed to notifyItemChanged. onBindViewHolder compares against them to
     * choose which holder callback to run.
     */
    private static final String EVENT_UPDATE_SUBSCRIBE = "update_subscribe";
    private static final String EVENT_UPDATE_SHOW_AD = "update_show_ad";
    private static final String EVENT_UPDATE_LOGIN = "update_login";
    private static final String EVENT_FONT_SIZE_CHANGE = "payloads_font_size_change";
    private static final String EVENT_ON_RESUME = "on_resume";
    private static final String EVENT_ON_PAUSE = "on_pause";
    private static final String EVENT_ON_JS_CALLBACK = "on_js_callback";
    private static final String EVENT_ADD_COMMENT = "payloads_detail_add_comment";

    /**
     * Set from the draft's docType (5) when the adapter is made. It is read when choosing the
     * header and content holders.
     */
    private boolean isSpecialDoc;
    /**
     * 是否已经获取过了评论
     */
    private boolean commentsLoaded;

    /**
     * isSpecialDoc is assigned after super() returns. onCreateHolder only runs once a RecyclerView
     * asks for holders, which can only happen after construction.
     */
    public DraftDetailAdapter(DraftDetailBean draft) {
        super(buildInitialItems(draft));
        isSpecialDoc = draft.getDocType() == 5;
    }

    /**
     * This is static because it runs inside the super() call, before the instance is usable. Both
     * items carry the same draft object.
     */
    private static List<DraftHolder> buildInitialItems(DraftDetailBean draft) {
        List<DraftHolder> items = new ArrayList<>();
        // header
        items.add(new DraftHolder(TYPE_HEADER, draft));
        // content
        items.add(new DraftHolder(TYPE_CONTENT, draft));
        return items;
    }

    /**
     * Searches linearly for the first item whose getPosition() equals the type. It returns -1 when
     * no such section is in the list, for example TYPE_NEW_COMMENTS before appendDetailSections
     * runs, or when the draft had no newest comments.
     */
    private int findPositionOfType(int type) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getPosition() == type) return i;
        }
        return -1;
    }

    public void notifySubscribeChanged() {
        notifyItemChanged(findPositionOfType(TYPE_HEADER), EVENT_UPDATE_SUBSCRIBE);
    }

    public void notifyLoginChanged() {
        notifyItemChanged(findPositionOfType(TYPE_BODY_EXTRA), EVENT_UPDATE_LOGIN);
    }

    public void notifyAdShown() {
        notifyItemChanged(findPositionOfType(TYPE_BODY_EXTRA), EVENT_UPDATE_SHOW_AD);
    }

    public void notifyFontSizeChanged() {
        notifyItemChanged(findPositionOfType(TYPE_CONTENT), EVENT_FONT_SIZE_CHANGE);
    }

    /**
     * Posts to the main handler so the notify call runs on the main thread whichever thread calls
     * this. The payload is a map because this event carries data; onBindViewHolder reads both the
     * key and the data from it.
     */
    public void postJsCallback(final String data) {
        AppUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put(ExtraKeys.payloadKey, EVENT_ON_JS_CALLBACK);
                map.put(ExtraKeys.payloadData, data);
                notifyItemChanged(findPositionOfType(TYPE_CONTENT), map);
            }
        });
    }

    public void notifyResumed() {
        notifyItemChanged(findPositionOfType(TYPE_CONTENT), EVENT_ON_RESUME);
    }

    public void notifyPaused() {
        notifyItemChanged(findPositionOfType(TYPE_CONTENT), EVENT_ON_PAUSE);
    }

    public void notifyCommentAdded() {
        notifyItemChanged(findPositionOfType(TYPE_NEW_COMMENTS), EVENT_ADD_COMMENT);
    }

    /**
     * Runs at most once, since commentsLoaded makes later calls return at once and the sections
     * are never added twice. The draft is read from the first item, the header. Example: with hot
     * comments and recommended reading but no newest comments, the list grows from 2 to 6 items
     * and notifyItemRangeInserted(2, 4) is sent.
     */
    public void appendDetailSections() {
        if (commentsLoaded) return;

        commentsLoaded = true;
        int size = dataList.size();
        DraftDetailBean draft = dataList.get(0).getDraft();
        dataList.add(new DraftHolder(TYPE_BODY_EXTRA, draft));
        // 最热评论
        DraftDetailBean.NewComment hotComments = draft.getHotComments();
        if (hotComments != null && ListUtils.isNotEmpty(hotComments.getIds())) {
            dataList.add(new DraftHolder(TYPE_HOT_COMMENTS, draft));
        }
        // 最新评论
        DraftDetailBean.NewComment newComments = draft.getNewComments();
        if (newComments != null && ListUtils.isNotEmpty(newComments.getIds())) {
            dataList.add(new DraftHolder(TYPE_NEW_COMMENTS, draft));
        }
        // 推荐阅读
        if (!ListUtils.isEmpty(draft.getRecommendedReading())) {
            dataList.add(new DraftHolder(TYPE_RECOMMENDED, draft));
        }
        // 正文结尾
        dataList.add(new DraftHolder(TYPE_FOOTER, draft));

        // Only the appended range is announced, so the header and content rows are not rebound.
        notifyItemRangeInserted(size, dataList.size() - size);
    }

    /**
     * With a non-empty payload list, each known payload calls one method on the holder when the
     * holder implements the needed interface, and the full bind is skipped. Any unrecognised
     * payload sets callSuper, so the base adapter binds normally. A null or empty payload list
     * always goes to the base bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        boolean callSuper = true;
        if (payloads != null && !payloads.isEmpty()) {
            callSuper = false;
            for (int i = 0; i < payloads.size(); i++) {
                Object payload = payloads.get(i);
                if (EVENT_UPDATE_SUBSCRIBE.equals(payload)) {
                    if (holder instanceof PlayerEventListener) {
                        ((PlayerEventListener) holder).onPause();
                    }
                } else if (EVENT_UPDATE_SHOW_AD.equals(payload)) {
                    if (holder instanceof PlayerStateListener) {
                        ((PlayerStateListener) holder).onPlay();
                    }
                } else if (EVENT_UPDATE_LOGIN.equals(payload)) {
                    if (holder instanceof PlayerCompleteListener) {
                        ((PlayerCompleteListener) holder).onFinish();
                    }
                } else if (EVENT_ON_RESUME.equals(payload)) {
                    if (holder instanceof DetailCallback) {
                        ((DetailCallback) holder).onResume();
                    }
                } else if (EVENT_ON_PAUSE.equals(payload)) {
                    if (holder instanceof DetailCallback) {
                        ((DetailCallback) holder).onPause();
                    }
                } else if (EVENT_ADD_COMMENT.equals(payload)) {
                    if (holder instanceof CommentCallback) {
                        ((CommentCallback) holder).onDismiss();
                    }
                } else if (payload instanceof Map) {
                    Map<String, Object> map = (Map<String, Object>) payload;
                    if (EVENT_ON_JS_CALLBACK.equals(map.get(ExtraKeys.payloadKey))) {
                        String data = (String) map.get(ExtraKeys.payloadData);
                        if (!TextUtils.isEmpty(data) && holder instanceof DetailCallback) {
                            ((DetailCallback) holder).onJsCallback(data);
                        }
                    }
                } else if (EVENT_FONT_SIZE_CHANGE.equals(payload)) {
                    if (holder instanceof DetailCallback) {
                        ((DetailCallback) holder).onFontSizeChange();
                    }
                } else {
                    callSuper = true;
                }
            }
        }
        if (callSuper) super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getDataItemViewType(int position) {
        DraftHolder draftHolder = dataList.get(position);
        return draftHolder.getPosition();
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder;
        switch (viewType) {
            case TYPE_HEADER:
                // For a special document the header and content use the activity holders;
                // otherwise they use the title holder and the plain web view holder.
                if (isSpecialDoc) {
                    holder = new ActivityHolder(parent);
                } else {
                    holder = new DetailTitleHolder(parent);
                }
                break;

            case TYPE_CONTENT:
                if (isSpecialDoc) {
                    holder = new ActiveWebViewHolder(parent);
                } else {
                    holder = new WebViewHolder(parent);
                }
                break;

            case TYPE_BODY_EXTRA:
                holder = new AuthorAdHolder(parent);
                break;

            case TYPE_HOT_COMMENTS:
                holder = new HotCommentHolder(parent);
                break;

            case TYPE_NEW_COMMENTS:
                holder = new NewestCommentHolder(parent);
                break;

            case TYPE_RECOMMENDED:
                holder = new RecommendHolder(parent);
                break;

            // Covers TYPE_FOOTER and any other type with DetailEndHolder.
            default:
                holder = new DetailEndHolder(parent);
                break;
        }
        return holder;
    }

    /**
     * Implemented by holders that want the resume, pause, font size and JavaScript callback events
     * from the payload dispatch in onBindViewHolder.
     */
    public interface DetailCallback {

        void onResume();

        void onPause();

        void onFontSizeChange();

        void onJsCallback(String data);

    }
}
