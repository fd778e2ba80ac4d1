/*
 * Controls the detail page's bottom navigation bar. bind copies comment counts and
 * collected/praised states from a DraftDetailBean without animation, while setCollected and
 * setPraised apply later changes with ContentRouter.animateOut. Every tappable view goes through
 * onActionClick, which maps view ids to TabActionListener callbacks. The praise icon starts hidden
 * until setPraiseVisible(true) is called.
 */
package app.detail.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.DetailNavbarBinding;
import com.drabetro.qjwb.common.listener.TabActionListener;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.detail.bean.DraftDetailBean;

import java.text.NumberFormat;

public class BottomBarHolder {

    private DetailNavbarBinding binding;
    private TabActionListener listener;

    public BottomBarHolder(View view) {
        binding = DetailNavbarBinding.bind(view);
        binding.praiseIcon.setVisibility(View.GONE);
        binding.shareIcon.setOnClickListener(v -> onActionClick(v));
        binding.praiseIcon.setOnClickListener(v -> onActionClick(v));
        binding.collectIcon.setOnClickListener(v -> onActionClick(v));
        binding.commentIcon.setOnClickListener(v -> onActionClick(v));
        binding.numText.setOnClickListener(v -> onActionClick(v));
        binding.commentingText.setOnClickListener(v -> onActionClick(v));
    }

    /**
     * Counts below 1000 are printed as they are. Larger counts are divided by 1000, formatted in
     * the default locale with at most one fraction digit, and given a "k" suffix. Examples: 1234
     * gives "1.2k", 1000 gives "1k", and 1250 gives "1.2k" under NumberFormat's default half-even
     * rounding.
     */
    private String formatCount(int count) {
        if (count < 1000) {
            return count + "";
        }
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(1);
        format.setMinimumFractionDigits(0);
        double double_value = ((double) count / 1000);
        return format.format(double_value) + "k";
    }

    /**
     * anim is false during bind and true from setCollected, so only later changes are animated.
     */
    private void updateCollected(boolean collect, boolean anim) {
        binding.collectIcon.setSelected(collect);
        if (anim) {
            ContentRouter.animateOut(binding.collectIcon, collect);
        }
    }

    private void updatePraised(boolean isPraised, boolean showAnim) {
        binding.praiseIcon.setSelected(isPraised);
        if (showAnim) {
            ContentRouter.animateOut(binding.praiseIcon, isPraised);
        }
    }

    public void onActionClick(View view) {
        // Nothing happens when no listener is set or when RateLimiter flags a rapid click. The
        // count text and the comment icon share onLoadMore.
        if (listener != null && !RateLimiter.isRapidClick()) {
            switch (view.getId()) {
                case R.id.nav_tv_commenting:
                    listener.onScrollTop();
                    break;
                case R.id.nav_tv_num:
                case R.id.nav_iv_comments:
                    listener.onLoadMore();
                    break;
                case R.id.nav_iv_praise:
                    listener.onShow();
                    break;
                case R.id.nav_iv_collect:
                    listener.onHide();
                    break;
                case R.id.nav_iv_share:
                    listener.onEdit();
                    break;
            }
        }
    }

    public void setCollected(boolean isCollected) {
        updateCollected(isCollected, true);
    }

    public void setCollectVisible(boolean visible) {
        binding.collectIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCommentingCount(int count) {
        ContentRouter.setCommentStatus(binding.commentingText, count);
    }

    public void bind(@NonNull DraftDetailBean draftDetailBean) {
        setCommentingCount(draftDetailBean.getCommentSet());
        setCommentCount(draftDetailBean.getCommentNum());
        // No animation here, so showing an already-collected or already-praised draft does not
        // play the toggle effect.
        updateCollected(draftDetailBean.isCollected(), false);
        updatePraised(draftDetailBean.isPraised(), false);
    }

    public void setListener(TabActionListener listener) {
        this.listener = listener;
    }

    public void setCommentCount(int count) {
        // A count of 0 or less hides the number and deselects the comment icon; the text is still
        // set, so it is correct if the number is shown later.
        binding.numText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.commentIcon.setSelected(count > 0);
        binding.numText.setText(formatCount(count));
    }

    public void setPraised(boolean isPraised) {
        updatePraised(isPraised, true);
    }

    public void setPraiseVisible(boolean visible) {
        binding.praiseIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
