/*
 * Drives the action bar of an article detail screen over an AtlasNavbarBinding. It shows comment
 * count and comment status, the collect and praise selection, and turns taps into
 * TabActionListener calls. bind sets every state from a DraftDetailBean without animation, while
 * setPraised and setCollected animate the change. Taps do nothing until setActionListener has
 * supplied a listener, and taps that RateLimiter reports as rapid are dropped.
 */
package app.detail.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.AtlasNavbarBinding;
import com.drabetro.qjwb.common.listener.TabActionListener;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.detail.bean.DraftDetailBean;

import java.text.NumberFormat;

/**
 * 文章详情操作
 */
public class DetailActionBar {

    private AtlasNavbarBinding binding;
    private TabActionListener listener;

    public DetailActionBar(View v) {
        binding = AtlasNavbarBinding.bind(v);
        // The praise icon starts hidden and nothing here shows it again. Its click handler is
        // still attached, and setPraised only changes its selection.
        binding.praiseIcon.setVisibility(View.GONE);
        binding.shareIcon.setOnClickListener(this::onActionClick);
        binding.commentsIcon.setOnClickListener(this::onActionClick);
        binding.collectIcon.setOnClickListener(this::onActionClick);
        binding.praiseIcon.setOnClickListener(this::onActionClick);
        binding.numText.setOnClickListener(this::onActionClick);
        binding.commentingText.setOnClickListener(this::onActionClick);
    }

    public void bind(@NonNull DraftDetailBean data) {
        // getCommentSet is passed to setViewCount, which hands it to
        // ContentRouter.setCommentStatus for the commenting text.
        setViewCount(data.getCommentSet());
        setCommentCount(data.getCommentNum());
        updateCollectState(data.isCollected(), false);
        updatePraiseState(data.isPraised(), false);
    }

    /**
     * Counts under 1000 print as they are, negatives included. Larger counts are divided by 1000,
     * shown with at most one fraction digit in the default locale, and given a k suffix. For
     * example, 1260 gives 1.3k and 2000 gives 2k.
     */
    private String formatCount(int count) {
        if (count < 1000) {
            return count + "";
        } else {
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(1);
            nf.setMinimumFractionDigits(0);
            String value = nf.format(count / 1000d);
            return value + "k";
        }
    }

    private void updateCollectState(boolean collected, boolean animate) {
        binding.collectIcon.setSelected(collected);
        // Animation runs only for changes made through setCollected; bind passes false.
        if (animate) {
            ContentRouter.animateOut(binding.collectIcon, collected);
        }
    }

    private void updatePraiseState(boolean praised, boolean animate) {
        binding.praiseIcon.setSelected(praised);
        if (animate) {
            ContentRouter.animateOut(binding.praiseIcon, praised);
        }
    }

    public void onActionClick(View v) {
        // Returns before any dispatch when no listener is set or when the tap follows another too
        // closely.
        if (null == listener || RateLimiter.isRapidClick()) {
            return;
        }
        // The clicked view's id picks the callback. The comments icon and the count text share one
        // branch, and unknown ids do nothing.
        switch (v.getId()) {
            case R.id.nav_iv_share:
                listener.onEdit();
                break;
            case R.id.nav_iv_comments:
            case R.id.nav_tv_num:
                listener.onLoadMore();
                break;
            case R.id.nav_iv_collect:
                listener.onHide();
                break;
            case R.id.nav_iv_praise:
                listener.onShow();
                break;
            case R.id.nav_tv_commenting:
                listener.onScrollTop();
                break;
            default:
                break;
        }
    }

    public void setActionListener(TabActionListener listener) {
        this.listener = listener;
    }

    public void setCommentCount(int num) {
        // A count of zero or less hides the number and unselects the comments icon. The text is
        // still set, so 0 writes "0" into the hidden view.
        binding.numText.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        binding.commentsIcon.setSelected(num > 0);
        binding.numText.setText(formatCount(num));
    }

    public void setViewCount(int count) {
        ContentRouter.setCommentStatus(binding.commentingText, count);
    }

    public void setPraised(boolean praised) {
        updatePraiseState(praised, true);
    }

    public void setCollected(boolean collected) {
        updateCollectState(collected, true);
    }

    public void setCollectVisible(boolean visible) {
        binding.collectIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
