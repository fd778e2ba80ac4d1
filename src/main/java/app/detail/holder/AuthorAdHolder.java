/*
 * Row below a draft that shows a login prompt to logged-out users, a horizontal author list and an
 * ad image. bindView fills these from mData and, while the draft is not finished, registers the
 * holder as an attach listener. On attach, the holder adds a scroll listener to the parent
 * RecyclerView. The first downward scroll that brings the login block above the list's bottom
 * removes both listeners. It then marks the draft prepare-finished for a logged-out user, or calls
 * requestLogin for a logged-in user whose draft is unfinished. Author taps open the user home page
 * and send analytics, ad taps report the click, onFinish hides the prompt, and onPlay reloads the
 * ad.
 */
package app.detail.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsDetailMiddleBinding;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.listener.u.PlayerCompleteListener;
import com.drabetro.qjwb.common.listener.u.PlayerControlListener;
import com.drabetro.qjwb.common.listener.u.PlayerStateListener;
import com.drabetro.qjwb.common.webjs.WebCloudJSInterface;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.compat.ActivityUtils;
import com.h24.detail.activity.DetailBaseActivity;
import com.miravik.zj24h.domain.AuthorEntity;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.detail.bean.DraftHolder;
import com.miravik.zj24h.domain.ADBean;
import com.h24.userhome.UserHomeActivity;

import analytics.util.ArticleUtils;

import java.util.List;

/**
 * 作者列表、登录提示与广告
 */
public class AuthorAdHolder extends BaseRecyclerViewHolder<DraftHolder> implements OnItemClickListener, View.OnAttachStateChangeListener, PlayerStateListener, PlayerCompleteListener {

    private NewsDetailMiddleBinding binding;
    private AuthorAdapter authorAdapter;

    public AuthorAdHolder(ViewGroup parent) {
        super(AppUtils.inflateLayoutInGroup(R.layout.layout_news_detail_middle, parent, false));
        binding = NewsDetailMiddleBinding.bind(itemView); //itemView是父类代码
        binding.btnLogin.setOnClickListener(this::onLoginClick);
        // 作者列表
        binding.rvAuthor.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Falls back to an empty page name when the context does not resolve to a DetailBaseActivity,
     * so analytics events still go out.
     */
    private String getPageName() {
        Activity activity = ActivityUtils.getActivity(itemView.getContext());
        if (activity instanceof DetailBaseActivity) {
            return ((DetailBaseActivity) activity).getPageName();
        }
        return "";
    }

    /**
     * Only stops playback, and only when the item's context itself implements
     * PlayerControlListener. Otherwise it does nothing.
     */
    private void requestLogin() {
        Context context = itemView.getContext();
        if (context instanceof PlayerControlListener) {
            ((PlayerControlListener) context).onStopPlay();
        }
    }

    /**
     * Holds the parent list while the row is attached, so that detach removes the scroll listener
     * from the same RecyclerView.
     */
    private RecyclerView authorList;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) { // 向下滚动
                // itemView.getTop() is relative to the list, and adding llLogin's top gives the
                // login block's top. Example: row top 900 plus block offset 200 is 1100, which is
                // below a list bottom of 1200, so the check fires.
                if (itemView.getTop() + binding.llLogin.getTop() < recyclerView.getBottom()) {
                    // Both listeners are removed before the login check, so the check runs at most
                    // once until a later bind registers the holder again.
                    itemView.removeOnAttachStateChangeListener(AuthorAdHolder.this);
                    recyclerView.removeOnScrollListener(scrollListener);
                    // 检测用户是否登录
                    if (!UserBiz.getInstance().isLoginSession()) {
                        mData.getDraft().setPrepareFinished(true);
                    } else {
                        if (!mData.getDraft().isFinished()) {
                            requestLogin();
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onItemClick(View view, int position) {
        // Rapid repeat taps are dropped before navigation and analytics.
        if (RateLimiter.isRapidClick()) {
            return;
        }
        AuthorEntity data = authorAdapter.getData(position);
        // A position with no author entity is ignored.
        if (data == null) return;
        itemView.getContext().startActivity(UserHomeActivity.newIntent(data.getUserId(), 0));
        DraftDetailBean draft = mData.getDraft();
        Analytics.create(itemView.getContext(), "4007", "稿件详情页", false)
                .setEventName("文章详情页-作者")
                .setObjectId(draft.metaDataId)
                .setArticleId(draft.getId())
                .setObjectName(draft.getTitle())
                .setColumnId(draft.getColumnId())
                .setColumnName(draft.getColumnName())
                .setAuthorId(ArticleUtils.getAuthorIds(draft.getAuthorList()))
                .setAuthorName(ArticleUtils.getAuthorNames(draft.getAuthorList()))
                .build()
                .send();
    }

    @Override
    public void onFinish() {
        binding.vLine.setVisibility(View.GONE);
        binding.llLogin.setVisibility(View.GONE);
        new WebCloudJSInterface(itemView.getContext()).getLoginCallback().onSuccess(UserBiz.getInstance().getSessionId());
    }

    @Override
    public void onPlay() {
        // Playback start reloads the ad from mData, which picks up an adItemBean set after the
        // bind.
        loadAd();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Only this row's own view is handled, and only when its direct parent is a RecyclerView.
        if (v == itemView) {
            if (v.getParent() instanceof RecyclerView) {
                authorList = (RecyclerView) v.getParent();
                if (authorList != null) {
                    authorList.addOnScrollListener(scrollListener);
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // 移除监听
        if (v == itemView && authorList != null) {
            // Clearing authorList means a second detach call finds nothing to remove.
            authorList.removeOnScrollListener(scrollListener);
            authorList = null;
        }
    }

    @Override
    public void bindView(DraftHolder t) {
        // Reads mData rather than the passed t, the same holder the scroll and click callbacks
        // use.
        DraftDetailBean draft = mData.getDraft();
        // 1、检测用户是否登录
        if (!UserBiz.getInstance().isLoginSession()) {
            binding.vLine.setVisibility(View.VISIBLE);
            binding.llLogin.setVisibility(View.VISIBLE);
        } else {
            binding.vLine.setVisibility(View.GONE);
            binding.llLogin.setVisibility(View.GONE);
        }
        // 2、滚动处理(滚动后检测)
        if (draft.isFinished()) {
            // A finished draft removes the holder as attach listener, so no scroll check is set
            // up. Otherwise removing before adding keeps a single registration across rebinds of a
            // recycled row.
            itemView.removeOnAttachStateChangeListener(this);
        } else {
            itemView.removeOnAttachStateChangeListener(this);
            itemView.addOnAttachStateChangeListener(this);
        }
        // 3、布局点击不可用
        itemView.setClickable(false);
        // 4、作者列表
        if (draft.getAuthorList() == null || draft.getAuthorList().isEmpty()) {
            if (binding.llAuthor.getVisibility() != View.GONE) {
                binding.llAuthor.setVisibility(View.GONE);
            }
        } else {
            if (binding.llAuthor.getVisibility() != View.VISIBLE) {
                binding.llAuthor.setVisibility(View.VISIBLE);
            }
            // The adapter is made on each bind with the current draft's author list.
            authorAdapter = new AuthorAdapter(draft.getAuthorList());
            authorAdapter.setOnItemClickListener(this);
            binding.rvAuthor.setAdapter(authorAdapter);
        }

        // 5、广告设置
        // 广告添加监听
        binding.adDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad is read from the captured draft at tap time, so an ad set later on that
                // draft object is used. With no ad the tap does nothing.
                ADBean.AdvertisementsBean adItemBean = draft.adItemBean;
                if (adItemBean != null) {
                    if (RateLimiter.isRapidClick()) {
                        return;
                    }
                    ContentRouter.reportAdClick(itemView.getContext(), adItemBean);
                    Analytics.create(itemView.getContext(), "4020", getPageName(), false)
                            .setEventName("文章详情页-点击广告位")
                            .setArticleId(adItemBean.getId())
                            .setObjectType("C01")
                            .setUrl(adItemBean.getLinkUrl())
                            .build()
                            .send();
                }
            }
        });

        // The ad view is refreshed on every bind and again on each onPlay.
        loadAd();
    }

    public void onLoginClick(View view) {
        // Resetting prepare-finished to false undoes an earlier mark made by the scroll check for
        // a logged-out user.
        requestLogin();
        mData.getDraft().setPrepareFinished(false);
        Analytics.create(itemView.getContext(), "4008", getPageName(), false)
                .setEventName("文章详情页-登录")
                .build()
                .send();
    }


    /**
     * Inner adapter that creates one AuthorHolder per author. bindView sets its click listener to
     * this holder.
     */
    class AuthorAdapter extends RecyclerAdapter<AuthorEntity> {

        public AuthorAdapter(List<AuthorEntity> items) {
            super(items);
        }

        @Override
        public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new AuthorHolder(parent);
        }

    }


    private void loadAd() {
        ADBean.AdvertisementsBean adItemBean = mData.getDraft().adItemBean;
        // A null ad hides the view, so a recycled row does not keep showing an image loaded for
        // another draft.
        if (adItemBean == null) {
            binding.adDetail.setVisibility(View.GONE);
        } else {
            binding.adDetail.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext())
                    .load(adItemBean.getImageUrl())
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .into(binding.adDetail);
        }
    }
}
