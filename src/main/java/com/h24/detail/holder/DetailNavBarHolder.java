/*
 * Drives the detail page's bottom bar, whose views are bound from the given root in the
 * constructor. bindDetail shows the commenting count, the comment number and the collected and
 * praised states without animation. setCollected and setPraised change those states later with
 * animation. Clicks on the six bar views are routed by id to a NavBarListener passed in through
 * setListener; until one is set, clicks do nothing.
 */
package com.h24.detail.holder;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.NavBarListener;
import com.drabetro.qjwb.utils.click.ClickGuard;
import com.drabetro.qjwb.utils.biz.ArticleJumper;
import com.h24.detail.bean.DraftDetailBean;

import java.text.NumberFormat;

/**
 * 新闻详情底部导航条布局控制
 */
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
    private NavBarListener listener;

    public DetailNavBarHolder(View view) {
        ButterKnife.bind( this, view );
    }

    /**
     * The first state is shown without animation; only the public setters animate.
     */
    public void bindDetail(@NonNull DraftDetailBean detailBean) {
        setCommentingCount( detailBean.getCommentSet() );
        setCommentNum( detailBean.getCommentNum() );
        setCollectedState( detailBean.isCollected(), false );
        setPraisedState( detailBean.isPraised(), false );
    }

    @OnClick({R.id.nav_iv_collect, R.id.nav_iv_comments, R.id.nav_tv_num, R.id.nav_iv_praise, R.id.nav_iv_share, R.id.nav_tv_commenting,})
    public void onViewClicked(View view) {
        // Clicks are ignored while no listener is set, or when ClickGuard reports a click that
        // came too soon after the last one.
        if (listener != null && !ClickGuard.isFastClick()) {
            switch (view.getId()) {
                case R.id.nav_iv_share:
                    //分享
                    listener.onShare();
                    break;
                case R.id.nav_iv_praise:
                    //点赞
                    listener.onPraise();
                    break;
                case R.id.nav_iv_collect:
                    //收藏
                    listener.onCollect();
                    break;
                // The number and the comment icon share one action, so tapping either opens
                // comments.
                case R.id.nav_tv_num:
                case R.id.nav_iv_comments:
                    //评论
                    listener.onComments();
                    break;
                case R.id.nav_tv_commenting:
                    //我也说一句
                    listener.onCommenting();
                    break;
            }
        }
    }

    public void setListener(NavBarListener listener) {
        this.listener = listener;
    }

    /**
     * The selected state picks the icon's look; animation is added only for changes made after the
     * first bind.
     */
    private void setCollectedState(boolean selected, boolean animate) {
        navIvCollect.setSelected( selected );
        if (animate) {
            ArticleJumper.animateSelected( navIvCollect, selected );
        }
    }

    public void setCollected(boolean collected) {
        setCollectedState( collected, true );
    }

    private void setPraisedState(boolean selected, boolean animate) {
        navIvPraise.setSelected( selected );
        if (animate) {
            ArticleJumper.animateSelected( navIvPraise, selected );
        }
    }

    public void setPraised(boolean praised) {
        setPraisedState( praised, true );
    }

    public void setCommentingCount(int count) {
        ArticleJumper.animateCount( navTvCommenting, count );
    }

    /**
     * A zero or negative count hides the number and deselects the comment icon. For example, 0
     * hides it, while 3 shows "3" with the icon selected.
     */
    public void setCommentNum(int num) {
        navTvNum.setVisibility( num > 0 ? View.VISIBLE : View.GONE );
        navIvComments.setSelected( num > 0 );
        navTvNum.setText( formatCount( num ) );
    }

    /**
     * 格式化评论数量为：多少k
     *
     * @param count 评论数量
     */
    private String formatCount(int count) {
        // Below 1000 the count is shown as it is, so 999 gives "999".
        if (count < 1000) {
            return "" + count;
        }
        // getInstance uses the default locale, so separators follow that locale. At most one
        // decimal is shown and none is required: 1500 gives "1.5k", 2000 gives "2k" and 12345
        // gives "12.3k".
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits( 1 );
        numberFormat.setMinimumFractionDigits( 0 );
        return numberFormat.format( count / 1000.0 ) + "k";
    }


}
