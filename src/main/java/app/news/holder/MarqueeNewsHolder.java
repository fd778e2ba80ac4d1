/*
 * Shows a list of articles on two scrolling text lines: the first article stays on the top line,
 * and the others take turns on the second line, one per tick. A tick is a MSG_SCROLL message
 * handled on this holder's Handler. Each tick sets both texts, hides any empty line and schedules
 * the next tick after a delay derived from the texts' scroll durations. Attaching starts the ticks
 * and detaching stops them; inside a BaseActivity, pause also stops them and resume restarts them
 * while attached. bindView only resets the article fields, so new data appears on the next tick.
 */
package app.news.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.MarqueeNewsHolderBinding;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.base.BaseActivity;
import com.h24.common.base.LifecycleActivity;
import com.h24.common.base.LifecycleActivity.LifecycleCallbackAdapter;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.bean.ArticleListWrapper;
import com.h24.news.util.CircleList;

/**
 * 头条、跑马灯滚动消息
 */
public class MarqueeNewsHolder extends BaseRecyclerViewHolder<ArticleListWrapper> implements Handler.Callback {

    private final static int MSG_SCROLL = 1;

    private MarqueeNewsHolderBinding binding;

    /**
     * Built with this holder as its callback, so every MSG_SCROLL lands in handleMessage on the
     * looper of the thread that ran the constructor.
     */
    private Handler handler;

    /**
     * 头部文章
     */
    private ArticleItemBean firstArticle;

    /**
     * 滚动文章
     */
    private CircleList<ArticleItemBean> remainingArticles;
    /**
     * The article now shown on the second line. It changes on every tick, and the second line's
     * click listener reads it at tap time.
     */
    private ArticleItemBean secondArticle;

    /**
     * Set by onAttached and cleared by onDetached. The resume callback checks it so a holder that
     * has left the screen does not start ticking again.
     */
    private boolean attached;

    public MarqueeNewsHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_recomment_news_text_list_marquee_holder);
        handler = new Handler(this);
        binding = MarqueeNewsHolderBinding.bind(itemView);
        // Fixes the row width to the screen's shorter side.
        itemView.getLayoutParams().width = AppUtils.getScreenShortSide();
        initLifecycle(parent.getContext());
    }

    private void initLifecycle(Context context) {
        // Lifecycle hooks are added only inside a BaseActivity; otherwise only onAttached and
        // onDetached below start and stop the cycle.
        if (context instanceof BaseActivity) {
            LifecycleCallbackAdapter lifecycleCallback = new LifecycleCallbackAdapter() {
                @Override
                public void onResume(LifecycleActivity activity) {
                    super.onResume(activity);
                    // Resume stops both marquees, and the next tick starts them again. Removing before sending leaves exactly one
                    // pending MSG_SCROLL, so cycles never stack.
                    binding.firstMarquee.stopAllMarquees();
                    binding.secondMarquee.stopAllMarquees();
                    AppUtils.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!attached) {
                                return;
                            }
                            handler.removeMessages(MSG_SCROLL);
                            handler.sendEmptyMessage(MSG_SCROLL);
                        }
                    });
                }

                @Override
                public void onDestroy(LifecycleActivity activity) {
                    super.onDestroy(activity);
                    // Unregisters on destroy so the activity no longer holds this callback, or the
                    // holder it refers to, after it is gone.
                    activity.removeLifecycleCallback(this);
                }

                @Override
                public void onPause(LifecycleActivity activity) {
                    super.onPause(activity);
                    // Pausing only cancels the pending tick; the current texts stay on screen
                    // until resume sends a new tick.
                    handler.removeMessages(MSG_SCROLL);
                }
            };
            ((BaseActivity) context).addLifecycleCallback(lifecycleCallback);
        }

        binding.firstMarquee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstArticle == null) {
                    return;
                }
                if (RateLimiter.isRapidClick()) {
                    return;
                }
                ContentRouter.openArticleItem(itemView.getContext(), firstArticle);
            }
        });

        binding.secondMarquee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondArticle == null) {
                    return;
                }
                if (RateLimiter.isRapidClick()) {
                    return;
                }
                ContentRouter.openArticleItem(itemView.getContext(), secondArticle);
            }
        });
    }

    /**
     * Pads only titles that overflow the measured width by less than four widths of "我"; shorter
     * or much longer titles come back unchanged. Before the first layout the width is unknown, so
     * the title is returned as is. Example: character width 40, available width 300, text width
     * 360 gives remain 60, which is below 160. Then paddingCount = (int)((160 - 60) / 40) = 2, and
     * since each count appends two spaces, 4 spaces are added.
     */
    private String padTitle(String title) {
        if (binding.firstMarquee.getLayout() == null) {
            return title;
        }
        float textWidth = binding.firstMarquee.getPaint().measureText(title);
        // 可用宽度。
        int maxWidth = binding.firstMarquee.getMeasuredWidth();
        float contentWidth = binding.firstMarquee.getPaint().measureText("我");
        float remainWidth = textWidth - maxWidth;
        if (remainWidth > 0 && remainWidth < contentWidth * 4) {
            int remain = (int) remainWidth;
            // 按单字宽度补空格
            int paddingCount = (int) ((int) (4 * contentWidth - remain) / contentWidth);
            StringBuilder padding = new StringBuilder();
            for (int i = 0; i < paddingCount; i++) {
                padding.append("  ");
            }
            title += padding.toString();
        }
        return title;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_SCROLL) {
            // Clears any pending tick first, so that after the one send below only one tick is
            // ever queued.
            handler.removeMessages(MSG_SCROLL);
            String firstTitle = "", secondTitle = "";
            if (firstArticle != null) {
                firstTitle = firstArticle.getListTitle();
                firstTitle = padTitle(firstTitle);
                binding.firstMarquee.setText(firstTitle);
            }
            if (remainingArticles != null && !remainingArticles.isEmpty()) {
                //循环列表
                secondArticle = remainingArticles.next();
                //需要滚动的标题
                secondTitle = secondArticle.getListTitle();
                secondTitle = padTitle(secondTitle);
                binding.secondMarquee.setText(secondTitle);
            }
            // The delay is the largest of 3000 ms and each line's text duration plus 2000 ms. For
            // durations of 1500 and 4200 that is max(3000, 3500, 6200) = 6200 ms.
            int scrollTime = Math.max(3000, Math.max(binding.firstMarquee.getTextDuration(firstTitle) + 2000, binding.secondMarquee.getTextDuration(secondTitle) + 2000));
            handler.sendEmptyMessageDelayed(MSG_SCROLL, scrollTime);
            // A line with no article keeps its empty title and is hidden. For example, a list with
            // a single article shows only the first line.
            if (TextUtils.isEmpty(firstTitle)) {
                binding.firstLayout.setVisibility(View.GONE);
            } else {
                binding.firstLayout.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(secondTitle)) {
                binding.secondLayout.setVisibility(View.GONE);
            } else {
                binding.secondLayout.setVisibility(View.VISIBLE);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onAttached() {
        super.onAttached();
        attached = true;
        handler.removeMessages(MSG_SCROLL);
        handler.sendEmptyMessage(MSG_SCROLL);
    }

    @Override
    public void onDetached() {
        super.onDetached();
        attached = false;
        handler.removeMessages(MSG_SCROLL);
    }

    @Override
    public void bindView(ArticleListWrapper data) {
        // Rebuilds the state from mData: index 0 becomes firstArticle and the rest go, in order,
        // into a new CircleList, so the rotation starts over. An empty list leaves both lines to
        // be hidden on the next tick.
        firstArticle = null;
        remainingArticles = new CircleList<>();
        for (int i = 0; i < mData.getArticles().size(); i++) {
            if (i == 0) {
                firstArticle = mData.getArticles().get(i);
            } else {
                remainingArticles.add(mData.getArticles().get(i));
            }
        }
    }
}
