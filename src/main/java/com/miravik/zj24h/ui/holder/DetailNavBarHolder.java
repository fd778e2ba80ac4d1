/*
 * Drives the bottom navigation bar of an article detail screen: share, praise, collect, comments,
 * a comment count and a commenting count. Clicks pass through onViewClicked to a
 * DetailActionListener set by the caller. bindDetail loads the initial counts and the selected
 * states without animation, and setCollected and setPraised later change state with animation.
 */
package com.miravik.zj24h.ui.holder;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.callback.DetailActionListener;
import com.miravik.zj24h.domain.DraftDetailBean;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.click.ClickGuard;

import java.text.NumberFormat;

public class DetailNavBarHolder {
    @BindView(R.id.nav_iv_share)
    ImageView navIvShare;
    @BindView(R.id.nav_iv_praise)
    ImageView navIvPraise;
    @BindView(R.id.nav_iv_collect)
    ImageView navIvCollect;
    @BindView(R.id.nav_iv_comments)
    ImageView navIvComments;
    @BindView(R.id.nav_tv_num)
    TextView navTvNum;
    @BindView(R.id.nav_tv_commenting)
    TextView navTvCommenting;
    private DetailActionListener listener;

    public DetailNavBarHolder(View view) {
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.nav_iv_share, R.id.nav_iv_praise, R.id.nav_iv_collect, R.id.nav_iv_comments, R.id.nav_tv_num, R.id.nav_tv_commenting})
    public void onViewClicked(View view) {
        // Clicks are ignored until setListener has been called with a non-null listener, and also
        // while ClickGuard reports a fast repeat click.
        if (listener != null && !ClickGuard.isFastClick()) {
            switch (view.getId()) {
                case R.id.nav_iv_share:
                    listener.onShare();
                    break;
                case R.id.nav_iv_praise:
                    listener.onPraise();
                    break;
                case R.id.nav_iv_collect:
                    listener.onCollect();
                    break;
                case R.id.nav_iv_comments:
                    listener.onComment();
                    break;
                // Tapping the count number opens the comments just like tapping the comments icon.
                case R.id.nav_tv_num:
                    listener.onComment();
                    break;
                case R.id.nav_tv_commenting:
                    listener.onCommenting();
                    break;
            }
        }
    }

    /**
     * The selected state is always set directly, and the animated helper is called only when
     * asked, so an initial bind shows the state without motion.
     */
    private void setCollectedState(boolean collected, boolean animated) {
        navIvCollect.setSelected(collected);
        if (animated) {
            ArticleNavigator.setSelectedAnimated(navIvCollect, collected);
        }
    }

    private void setPraisedState(boolean praised, boolean animated) {
        navIvPraise.setSelected(praised);
        if (animated) {
            ArticleNavigator.setSelectedAnimated(navIvPraise, praised);
        }
    }

    /**
     * Counts below 1000 are shown as is; larger ones are divided by 1000 with at most one decimal
     * in the default locale, so 1234 gives "1.2k" and 12000 gives "12k".
     */
    private String formatCount(int count) {
        String str;
        if (count < 1000) {
            str = count + "";
        } else {
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(1);
            nf.setMinimumFractionDigits(0);
            str = nf.format((double) count / 1000) + "k";
        }
        return str;
    }

    public void setCommentingCount(int count) {
        ArticleNavigator.setCountText(navTvCommenting, count);
    }

    public void setListener(DetailActionListener listener) {
        this.listener = listener;
    }

    /**
     * Applies the counts first and then the collected and praised states, both unanimated.
     */
    public void bindDetail(@NonNull DraftDetailBean detail) {
        setCommentingCount(detail.getCommentSet());
        setCommentCount(detail.getCommentNum());
        setCollectedState(detail.isCollected(), false);
        setPraisedState(detail.isPraised(), false);
    }

    public void setCollected(boolean collected) {
        setCollectedState(collected, true);
    }


    public void setCommentCount(int count) {
        // A count of zero or less hides the number and deselects the comments icon; the text is
        // still set, so a later positive count shows the new value.
        navTvNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        navIvComments.setSelected(count > 0);
        navTvNum.setText(formatCount(count));
    }

    public void setPraised(boolean praised) {
        setPraisedState(praised, true);
    }

}
