/*
 * Drives the bottom bar of a post detail page: the comment entry, comment count, onlooker
 * (collect) toggle, share and post praise. bind stores the post and paints the bar from it. The
 * click handlers then read and change that same stored object: they send a request and, when the
 * server reports success, update the object's flags and counts and repaint the matching view.
 * Praise success is also posted on LiveDataBus so other pages showing the post can catch up, and
 * this bar listens for the same event while its lifecycle owner is alive. Submitting a comment
 * goes through the comment dialog, for which the bar is the submit listener; jumping to the latest
 * comment goes through the activity's PostDetailViewModel.
 */
package com.h24.melrotix.post.detail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.LifecycleOwner;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.BottomBarBinding;
import com.drabetro.qjwb.common.listener.v.ShareEventAdapter;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.comment.CommentDialogFragment;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.compat.ActivityUtils;
import com.h24.common.rxbus.LiveDataBus;
import com.umeng.socialize.bean.SHARE_MEDIA;

import community.ui.PostTextFormatter;
import community.ui.PraiseEvent;
import app.help.api.CancelOnlookersRequest;
import app.help.api.HelpCommentRequest;
import app.help.api.HelpPraiseRequest;
import app.help.api.HelpShareRequest;
import app.help.api.OnlookersRequest;

import network.callback.DetailedCallback;

import java.util.List;

public class PostDetailActionBar implements CommentDialogFragment.CommentSubmitListener, View.OnClickListener {
    BottomBarBinding binding;
    /**
     * Post last passed to bind; praise, collect and comment submit use it without a null check, so
     * bind must run before those clicks are handled.
     */
    DataPostDetail postDetail;

    /**
     * Comment dialog opened from the hint, dismissed and set to null after a comment send returns.
     */
    DialogFragment commentDialog;

    public PostDetailActionBar(BottomBarBinding binding, LifecycleOwner owner) {
        this.binding = binding;

        binding.tvCommentHint.setOnClickListener(this);
        binding.tvComment.setOnClickListener(this);
        binding.tvCollect.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.tvPraise.setOnClickListener(this);

        //点赞同步通知
        LiveDataBus.getInstance().subscribe(owner, new LiveDataBus.Subscriber<PraiseEvent>() {
            @Override
            public void onEvent(PraiseEvent event) {
                // The not-yet-praised check avoids counting twice: when this bar's own praise
                // succeeds, it applies the praise before posting the event, so the event arrives
                // here with isPraised already true.
                if (postDetail != null && postDetail.getId() == event.postId
                        //处理未处理点赞同步
                        && !postDetail.isPraised()) {
                    applyPraise(postDetail);
                }
            }
        });
    }

    /**
     * 设置点赞区域内容
     */
    private void updatePraiseView(DataPostDetail data) {
        // Once praised, the label is both selected and disabled, so it cannot be tapped again;
        // posts with the praise option off hide the label.
        if (data.isOpenedPraiseOption()) {
            binding.tvPraise.setVisibility(View.VISIBLE);
            binding.tvPraise.setText(PostTextFormatter.formatDetailHelpPraise(data));
            binding.tvPraise.setSelected(data.isPraised());
            binding.tvPraise.setEnabled(!data.isPraised());
        } else {
            binding.tvPraise.setVisibility(View.GONE);
        }
    }

    /**
     * 根据活动状态，设置底部栏是否显示
     */
    private void updateRootVisibility(DataPostDetail data) {
        // Event statuses 0, 2 and 3 hide the whole bar; every other status, including values not
        // listed, shows it.
        switch (data.getEventStatus()) {
            case 0:
            case 2:
            case 3:
                binding.getRoot().setVisibility(View.GONE);
                break;
            default:
                //其他状态的都显示
                binding.getRoot().setVisibility(View.VISIBLE);
                break;
        }
    }

    private void updateOnlookersView(DataPostDetail data) {
        binding.tvCollect.setSelected(data.isOnlookers());
    }

    private Context getContext() {
        return binding.getRoot().getContext();
    }

    private void praise() {
        DataPostDetail detail = postDetail;
        //是否已点赞
        if (detail.isPraised()) {
            return;
        }

        HelpPraiseRequest request = new HelpPraiseRequest(new SimpleApiCallback<BaseInnerData>() {
            @Override
            public void onError(String message, int code) {
                ToastUtils.showShortToast(getContext(), message);
            }

            @Override
            public void onSuccess(BaseInnerData data) {
                if (data != null) {
                    // On success the local object is updated first, then the event carries the new
                    // praised flag to other subscribers; a failed result becomes a toast through
                    // onError, and a null response is ignored.
                    if (data.isSucceed()) {
                        applyPraise(detail);
                        //通知其他页面同步
                        LiveDataBus.getInstance().
                                postEvent(new PraiseEvent(detail.getId(), detail.getIsPraised()));
                    } else {
                        onError(data.getResultMsg(), data.getResultCode());
                    }
                }
            }
        });
        request.setTag(commentDialog).execute(postDetail.getId());
    }

    private void share() {
        // Nothing is shared when no post is bound or the post has no share URL.
        if (postDetail == null || TextUtils.isEmpty(postDetail.getShareUrl())) {
            return;
        }

        String title = postDetail.getTitle();
        String text = postDetail.shareMsg;
        if (TextUtils.isEmpty(text)) {
            text = AppUtils.getString(R.string.post_share_default);
        }
        String imgUri = null;
        // The post's first image becomes the share image; a post without images, or whose first
        // entry is empty, falls back to the logo URL.
        List<String> list = postDetail.toImageList();
        if (list.size() > 0) {
            imgUri = list.get(0);
        }
        //如果没用图片，就用默认的图标路径
        if (TextUtils.isEmpty(imgUri)) {
            imgUri = ServerUrls.ApiPaths.LOGO_URL;
        }
        String url = postDetail.getShareUrl();

        UmengShareBean bean = UmengShareBean.get()
                .setShareType(ShareType.GRID_WITHOUT_CARD)
                .setPageType("帖子详情页")
                .setTitle(title)
                .setTextContent(text)
                .setImgUri(imgUri)
                .setWmObjectType("C61")
                .setPostID(postDetail.getId())
                .setPostTitle(postDetail.getTitle())
                .setPostUserID(postDetail.getCreateBy())
                .setPostUserName(postDetail.getUserNickname())
                .setGroupId(postDetail.getGroupId())
                .setGroupName(postDetail.getGroupName())
                .setTargetUrl(url);

        ShareDialogFragment.showShareWithResult(bean, new ShareEventAdapter() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Once a share finishes, the server is told about it, with the post id sent as
                // text; no callback is passed, so the outcome is not handled here.
                HelpShareRequest request = new HelpShareRequest(null);
                request.setTag(binding.ivShare)
                        .execute(String.valueOf(postDetail.getId()));
            }
        });

        // The click is recorded whenever the share sheet is opened, whether or not a share
        // completes.
        Analytics
                .create(getContext(), "3079", "帖子详情页", false)
                .setEventName("点击分享标识")
                .setColumnIdText(String.valueOf(postDetail.getGroupId()))
                .setColumnName(postDetail.getGroupName())
                .build()
                .send();
    }

    private void collect() {
        DataPostDetail detail = postDetail;
        // Toggles on the current flag: a post not yet onlooked is added, an onlooked one is
        // removed; each request changes the flag only in its success callback.
        if (!detail.isOnlookers()) {
            addOnlooker(detail);
        } else {
            removeOnlooker(detail);
        }

        String eventCode;
        String eventName;

        // The event is chosen from the flag as read here, e.g. a post not yet onlooked logs A0024
        // for collect and one already onlooked logs A0124 for cancel.
        if (!detail.isOnlookers()) {
            eventCode = "A0024";
            eventName = "社区帖子详情页-点击收藏";
        } else {
            eventCode = "A0124";
            eventName = "社区帖子详情页-取消收藏";
        }

        Analytics
                .create(getContext(), eventCode, "帖子详情页",
                        false)
                .setEventName(eventName)
                .setObjectType("C61")
                .setObjectId(detail.getId())
                .setObjectName(detail.getTitle())
                .setCreatorID(detail.getCreateBy())
                .setCreatorName(detail.getUserNickname())
                .setColumnId(detail.getGroupId())
                .setColumnName(detail.getGroupName())
                .build()
                .send();
    }

    /**
     * 点赞成功后设置更新数量显示
     */
    private void applyPraise(DataPostDetail data) {
        // Marks the post praised and raises the count by one, e.g. 41 becomes 42 with the display
        // string rebuilt from 42, then repaints the praise label.
        data.setIsPraised(1);
        data.setHelpPraiseNum(data.getHelpPraiseNum() + 1);
        data.setHelpPraiseNumStr(PostTextFormatter.formatCount(data.getHelpPraiseNum()));
        updatePraiseView(data);
    }

    private void showWatchGuide() {
        // The guide shows only the first time: the preference defaults to true, is set to false
        // before the popup opens, and any later call returns at once.
        if (PreferencesHelper.getInstance().getBoolean("is_show_watch", true)) {
            PreferencesHelper.getInstance().putValue("is_show_watch", Boolean.FALSE).apply();
        } else {
            return;
        }
        Context context = getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.melrotix_layout_popup_watch_guide, binding.getRoot(), false);

        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);

        int[] location = new int[2];
        // The popup is placed 45dp above the collect label's position in the window, with its left
        // edge at the label's left edge.
        binding.tvCollect.getLocationInWindow(location);

        popupWindow.showAtLocation(binding.getRoot(), Gravity.NO_GRAVITY, location[0], location[1] - AppUtils.dpToPx(45.0F));

        //调整 arrow 位置
        ViewGroup.MarginLayoutParams arrowParams = (ViewGroup.MarginLayoutParams) view.findViewById(R.id.iv_arrow).getLayoutParams();
        // The arrow's right margin is measured from the bar's right side to 22dp right of the
        // label's left edge; with a 1080px bar, the label at x=800 and 3px per dp this is 1080 -
        // (800 + 66) = 214.
        arrowParams.rightMargin = binding.getRoot().getWidth() - (location[0] + AppUtils.dpToPx(22.0F));
        //调整整体位置
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.findViewById(R.id.target_layout).getLayoutParams();
        // The content box's right margin is 42dp less than the arrow's, clamped at 0; in the
        // example above this is 214 - 126 = 88.
        layoutParams.rightMargin = arrowParams.rightMargin - AppUtils.dpToPx(42.0F);
        if (layoutParams.rightMargin < 0) {
            layoutParams.rightMargin = 0;
        }
    }

    private void addOnlooker(final DataPostDetail detail) {
        OnlookersRequest request = new OnlookersRequest(new SimpleApiCallback<BaseInnerData>() {
            @Override
            public void onError(String message, int code) {
                ToastUtils.showShortToast(getContext(), message);
            }

            @Override
            public void onSuccess(BaseInnerData data) {
                if (data != null) {
                    if (data.isSucceed()) {
                        // Success sets the flag and adds one to the onlookers count; only the
                        // collect label's selected state is repainted.
                        detail.setIsOnlookers(1);
                        detail.setOnlookersNum(detail.getOnlookersNum() + 1);
                        detail.setOnlookersNumStr(PostTextFormatter.formatCount(detail.getOnlookersNum()));
                        updateOnlookersView(detail);
                    } else {
                        onError(data.getResultMsg(), data.getResultCode());
                    }
                }
            }
        });
        request.setTag(binding.getRoot()).execute(detail.getId());
    }

    private void removeOnlooker(final DataPostDetail detail) {
        CancelOnlookersRequest request = new CancelOnlookersRequest(new SimpleApiCallback<BaseInnerData>() {
            @Override
            public void onError(String message, int code) {
                ToastUtils.showShortToast(getContext(), message);
            }

            @Override
            public void onSuccess(BaseInnerData data) {
                if (data != null) {
                    if (data.isSucceed()) {
                        // Mirror of addOnlooker: the flag is cleared and the count drops by one,
                        // e.g. 5 onlookers become 4.
                        detail.setIsOnlookers(0);
                        detail.setOnlookersNum(detail.getOnlookersNum() - 1);
                        detail.setOnlookersNumStr(PostTextFormatter.formatCount(detail.getOnlookersNum()));
                        updateOnlookersView(detail);
                    } else {
                        onError(data.getResultMsg(), data.getResultCode());
                    }
                }
            }
        });
        request.setTag(binding.getRoot()).execute(detail.getId());
    }

    /**
     * 数据绑定
     */
    public void bind(DataPostDetail data) {
        // Stores the post for later clicks and repaints praise, collect, bar visibility and
        // comment count from it; binding a new object replaces the one the click handlers change.
        this.postDetail = data;
        //点赞区域
        updatePraiseView(data);
        //设置关注状态
        updateOnlookersView(data);
        //底部栏是否显示
        updateRootVisibility(data);
        //评论数量
        binding.tvComment.setText(data.getCommentNumStr());
    }

    /**
     * 触发评论输入框的点击事件
     */
    public void performCommentClick() {
        //代理模拟点击事件
        binding.tvCommentHint.callOnClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_comment_hint:
                // Opens the comment dialog with no arguments and registers this bar as its submit
                // listener.
                commentDialog = CommentDialogFragment.show(null, this);
                break;
            case R.id.tv_praise:
                praise();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.tv_collect:
                collect();
                break;
            case R.id.tv_comment://跳转到最新评论位置
                // The activity-scoped PostDetailViewModel relays scroll_latest_comment to whatever
                // owns the list; a context not backed by a FragmentActivity does nothing.
                Activity activity = ActivityUtils.getActivity(getContext());
                if (activity instanceof FragmentActivity) {
                    ViewModelProviders.of((FragmentActivity) activity)
                            .get(PostDetailViewModel.class)
                            .setEvent("scroll_latest_comment");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the comment for the bound post and forwards success, error and cancel to the dialog's
     * callback.
     */
    @Override
    public void onSubmit(String comment, CommentDialogFragment.CommentCallback callback) {
        //发表评论
        HelpCommentRequest request = new HelpCommentRequest(new DetailedCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                // Every onSuccess response closes the dialog and logs the comment event.
                callback.onSuccess(data);
                //关闭对话框
                if (commentDialog != null) {
                    commentDialog.dismissAllowingStateLoss();
                    commentDialog = null;
                }
                //统计数据埋点
                DataPostDetail detail = postDetail;
                Analytics.create(getContext(), "A0023 ", "帖子详情页", false)
                        .setEventName("社区帖子详情页-评论成功")
                        .setObjectIDString(String.valueOf(detail.getId()))
                        .setObjectName(detail.getTitle())
                        .setColumnId(detail.getGroupId())
                        .setColumnName(detail.getGroupName())
                        .setCreatorID(String.valueOf(detail.getCreateBy())).setCreatorName(detail.getUserNickname())
                        .build()
                        .send();
            }


            @Override
            public void onError(String message, int code) {
                callback.onError(message, code);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });

        // Arguments go post id first and then text, the reverse of the order used by the reply
        // request in the comment row.
        request.setTag(binding.getRoot()).execute(postDetail.getId(), comment);
    }

}
