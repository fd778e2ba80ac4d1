/*
 * Routes taps on articles, focus images, day labels, ads, splash entries and deep-link URIs to the
 * matching screen: article detail, browser, post, group, reporter or mini program. It also holds
 * small view helpers for comment state, tags, subscribe buttons and selection animations. Most
 * entry points turn a relevance type or url type plus a string value into a concrete id. Article
 * opens then go through openArticle, openArticleForResult and buildArticleIntent, which map a doc
 * type to an Intent. An article opened from MainActivity without a request code reads the current
 * weekly red-packet task from a shared ViewModel, which may switch to a task-carrying intent. The
 * only mutable shared state is the static cross-fade animator reference.
 */
package com.drabetro.qjwb.utils.biz;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.daily.news.analytics.Analytics;
import cn.daily.router.RouteBuilder;

import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.WeekRedPacketViewModel;
import com.drabetro.qjwb.common.biz.ShareUrlParams;
import com.miravik.zj24h.domain.SplashBean;
import com.drabetro.qjwb.domain.WeekRedPacketListBean;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.wxapi.MiniProgramLauncher;
import com.h24.melrotix.activity.GroupMainPageActivity;
import com.h24.melrotix.post.PostDetailActivity;
import com.h24.city_calendar.bean.DayLabelBean;
import com.h24.common.bean.ArticleItemBean;
import com.miravik.zj24h.domain.find.FocusImageBean;
import com.h24.common.compat.ActivityUtils;
import com.h24.detail.activity.DetailActiveActivity;
import com.h24.detail.activity.DetailArticleActivity;
import com.h24.detail.activity.DetailAtlasActivity;
import com.h24.detail.activity.DetailLinkActivity;
import com.h24.detail.activity.DetailTopicActivity;
import com.miravik.zj24h.domain.ADBean;
import com.h24.reporter.ReporterGroupDetailActivity;
import com.h24.reporter.detail.ReportDetailActivity;

/**
 * Stateless static helpers, apart from the crossFadeAnimator field near the end of the class.
 */
public class ContentRouter {

    public static final class IntValues {
        public static final int ZERO = 0;
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int THREE = 3;
    }

    /**
     * Query parameter names for deep-link URIs; openArticleFromUri reads DOC_TYPE, ARTICLE_ID,
     * TITLE and LINK_URL.
     */
    private final static class UriParams {
        public static final String DOC_TYPE = "doc_type";
        public static final String ARTICLE_ID = "articleId";
        public static final String MLFID = "mlfid";
        public static final String TITLE = "title";
        public static final String LINK_URL = "link_url";
        public static final String BLUR_URL = "blur_url";
    }

    /**
     * Passes -1 as the request code, so the activity is started without a result and the
     * red-packet task check runs.
     */
    public static void openArticle(Context context, int type, int id, String title, String linkUrl) {
        openArticleForResult(context, type, id, title, linkUrl, -1);
    }

    /**
     * Any request code above zero starts the activity for a result and skips the task lookup. Zero
     * or negative codes use context.startActivity, after checking for an unfinished red-packet
     * task.
     */
    public static void openArticleForResult(final Context context, final int type, final int id, final String title, final String linkUrl, final int requestCode) {
        final Activity activity = ActivityUtils.getActivity(context);
        // One-element array so the observer lambda can write the task it receives back into this
        // method.
        final WeekRedPacketListBean.TaskListEntity[] taskEntity = {null};
        if (requestCode > 0) {
            // Only an Activity can start for a result; a context that resolves to no live activity
            // is silently ignored.
            if (!ActivityUtils.isActivityAlive(activity)) {
                return;
            }
            activity.startActivityForResult(buildArticleIntent(type, id, title, linkUrl), requestCode);
            return;
        }
        if (activity instanceof MainActivity) {
            // The ViewModel is scoped to MainActivity, so this reads the same task instance the
            // main screen holds. Outside MainActivity, taskEntity stays null and the plain intent
            // is used.
            WeekRedPacketViewModel viewModel = new ViewModelProvider((MainActivity) activity).get(WeekRedPacketViewModel.class);
            Observer<WeekRedPacketListBean.TaskListEntity> observer = task -> taskEntity[0] = task;
            // LiveData delivers its current value synchronously on observe only when the owner is
            // at least started and a value has been set. Removing the observer right away turns
            // this into a one-shot read of that value, or nothing.
            viewModel.task.observe((MainActivity) activity, observer);
            viewModel.task.removeObserver(observer);
        }
        // A task counts only while it is unfinished. Example: completed 2 of number 3 goes on; 3
        // of 3 falls to the plain intent at the bottom.
        if (taskEntity[0] != null && taskEntity[0].getCompletedTimes() < taskEntity[0].getNumber()) {
            // Jump type 1 attaches the task only to doc types 7, 999 and 8. Example: jump type 1
            // with type 8 gives DetailLinkActivity with the task, and with type 1 gives a plain
            // article intent.
            if (taskEntity[0].getJumpType() == 1) {
                if (type == 7 || type == 999 || type == 8) {
                    context.startActivity(buildTaskArticleIntent(type, id, title, linkUrl, taskEntity[0]));
                } else {
                    context.startActivity(buildArticleIntent(type, id, title, linkUrl));
                }
            } else if (taskEntity[0].getJumpType() == 2) {
                // Jump type 2 attaches the task only to doc type 5.
                if (type == 5) {
                    context.startActivity(buildTaskArticleIntent(type, id, title, linkUrl, taskEntity[0]));
                } else {
                    context.startActivity(buildArticleIntent(type, id, title, linkUrl));
                }
            } else if (taskEntity[0].getJumpType() == 3) {
                // Jump type 3 attaches the task to every doc type. Unknown types still end in the
                // browser intent, without the task.
                context.startActivity(buildTaskArticleIntent(type, id, title, linkUrl, taskEntity[0]));
            } else {
                context.startActivity(buildArticleIntent(type, id, title, linkUrl));
            }
        } else {
            context.startActivity(buildArticleIntent(type, id, title, linkUrl));
        }
    }

    /**
     * Forwards the list item's doc type, id, list title and link url without a request code.
     */
    public static void openArticleItem(final Context context, final ArticleItemBean articleBean) {
        openArticle(context, articleBean.getDocType(), articleBean.getId(), articleBean.getListTitle(), articleBean.getLinkUrl());
    }

    /**
     * Relevance value holds either a url or a numeric id as a string, depending on relevance type.
     * Unknown types do nothing.
     */
    public static void openFocusImage(Context context, FocusImageBean data) {
        switch (data.getRelevanceType()) {
            //1 href 2 article 3 post 4 group 5 mini program
            case 1:
                String href = data.getRelevanceValue();
                if (!TextUtils.isEmpty(href)) {
                    // Any href containing this page name goes to the fixed internal route, and the
                    // rest of the href, such as its query, is not passed along.
                    if (href.contains("propagator.html")) {
                        RouteBuilder.from(context).routeTo("/propagator.html");
                    } else {
                        context.startActivity(BrowserActivity.createIntent(data.getRelevanceValue(), "", 0));
                    }
                }
                break;
            case 2:
                try {
                    // Integer.valueOf throws on null or non-numeric text. The catch also swallows
                    // any failure from openArticle itself.
                    int articleId = Integer.valueOf(data.getRelevanceValue());
                    openArticle(context, data.getDocType(), articleId, data.getTitle(), data.getLinkUrl());
                } catch (Exception e) {
                    // invalid article id is ignored
                }
                break;
            case 3:
                try {
                    context.startActivity(PostDetailActivity.createIntent(Integer.valueOf(data.getRelevanceValue())));
                } catch (Exception e) {
                    // invalid post id is ignored
                }
                break;
            case 4:
                // A boxed Integer that stays null when parsing fails, so the start is skipped
                // instead of throwing.
                Integer groupId = null;
                try {
                    groupId = Integer.valueOf(data.getRelevanceValue());
                } catch (NumberFormatException e) {
                    // invalid group id is ignored
                }
                if (null != groupId) {
                    context.startActivity(GroupMainPageActivity.newIntent(groupId.toString()));
                }
                break;
            case 5:
                // Opens the mini program only when an id is set; the path may be empty.
                if (!TextUtils.isEmpty(data.getMiniProgramId())) {
                    MiniProgramLauncher.launch(data.getMiniProgramId(), data.getMinProgramUrl());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same type numbering and routing as openFocusImage, applied to a city-calendar day label.
     */
    public static void openDayLabel(Context context, DayLabelBean data) {
        switch (data.getRelevanceType()) {
            //1 href 2 article 3 post 4 group 5 mini program
            case 1:
                String href = data.getRelevanceValue();
                if (!TextUtils.isEmpty(href)) {
                    if (href.contains("propagator.html")) {
                        RouteBuilder.from(context).routeTo("/propagator.html");
                    } else {
                        context.startActivity(BrowserActivity.createIntent(data.getRelevanceValue(), "", 0));
                    }
                }
                break;
            case 2:
                try {
                    int articleId = Integer.valueOf(data.getRelevanceValue());
                    openArticle(context, data.getDocType(), articleId, data.getTitle(), data.getLinkUrl());
                } catch (Exception e) {
                    // invalid article id is ignored
                }
                break;
            case 3:
                try {
                    context.startActivity(PostDetailActivity.createIntent(Integer.valueOf(data.getRelevanceValue())));
                } catch (Exception e) {
                    // invalid post id is ignored
                }
                break;
            case 4:
                Integer groupId = null;
                try {
                    groupId = Integer.valueOf(data.getRelevanceValue());
                } catch (NumberFormatException e) {
                    // invalid group id is ignored
                }
                if (null != groupId) {
                    context.startActivity(GroupMainPageActivity.newIntent(groupId.toString()));
                }
                break;
            case 5:
                if (!TextUtils.isEmpty(data.getMiniProgramId())) {
                    MiniProgramLauncher.launch(data.getMiniProgramId(), data.getMinProgramUrl());
                }
                break;
            default:
                break;
        }
    }

    //1 href 2 article 4 post 5 group 6 reporter 7 reporter group
    public static void openFocusImageByType(Context context, FocusImageBean data) {
        // Uses a different numbering from openFocusImage. Type 3 and mini programs are not handled
        // and fall to default. Posts are 4, groups 5, reporters 6 and reporter groups 7.
        switch (data.getRelevanceType()) {
            case 1:
                String href = data.getRelevanceValue();
                if (!TextUtils.isEmpty(href)) {
                    if (href.contains("propagator.html")) {
                        RouteBuilder.from(context).routeTo("/propagator.html");
                    } else {
                        context.startActivity(BrowserActivity.createIntent(data.getRelevanceValue(), "", 0));
                    }
                }
                break;
            case 2:
                try {
                    int articleId = Integer.valueOf(data.getRelevanceValue());
                    openArticle(context, data.getDocType(), articleId, data.getTitle(), data.getLinkUrl());
                } catch (Exception e) {
                    // invalid article id is ignored
                }
                break;
            case 4:
                try {
                    context.startActivity(PostDetailActivity.createIntent(Integer.valueOf(data.getRelevanceValue())));
                } catch (Exception e) {
                    // invalid post id is ignored
                }
                break;
            case 5:
                Integer groupId = null;
                try {
                    groupId = Integer.valueOf(data.getRelevanceValue());
                } catch (NumberFormatException e) {
                    // invalid group id is ignored
                }
                if (null != groupId) {
                    context.startActivity(GroupMainPageActivity.newIntent(groupId.toString()));
                }
                break;
            case 6:
                Integer reporterId = null;
                try {
                    // Non-numeric or null values leave reporterId null and nothing opens.
                    reporterId = Integer.valueOf(data.getRelevanceValue());
                } catch (NumberFormatException e) {
                    // invalid reporter id is ignored
                }
                if (null != reporterId) {
                    context.startActivity(ReportDetailActivity.createIntent(Integer.parseInt(reporterId.toString())));
                }
                break;
            case 7:
                Integer reporterGroupId = null;
                try {
                    reporterGroupId = Integer.valueOf(data.getRelevanceValue());
                } catch (NumberFormatException e) {
                    // invalid reporter group id is ignored
                }
                if (null != reporterGroupId) {
                    // The reporter group screen takes the id as a string, so it is parsed only to
                    // check that it is numeric.
                    context.startActivity(ReporterGroupDetailActivity.createIntent(reporterGroupId.toString()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Compares the doc type only; no other state is involved.
     */
    public static boolean isTypeOne(int dockType) {
        return dockType == 1;
    }

    public static boolean isTypeTwo(int dockType) {
        return dockType == 2;
    }

    /**
     * Maps a doc type to its detail screen. Doc types 7 and 999 share the video variant, and 4 and
     * 8 share the link screen, which also takes the title. Example: type 6 matches no case, so
     * linkUrl opens in BrowserActivity with flag 0.
     */
    public static Intent buildArticleIntent(int docType, int articleId, String title, String linkUrl) {
        // unknown doc types are opened in the browser
        switch (docType) {
            case 1:
                return DetailArticleActivity.newIntent(articleId);
            case 2:
                return DetailAtlasActivity.createIntent(articleId);
            case 3:
                return DetailTopicActivity.buildIntent(articleId);
            case 5:
                return DetailActiveActivity.newIntent(articleId);
            case 7:
            case 999:
                return DetailArticleActivity.newIntentWithVideo(articleId, linkUrl);
            case 4:
            case 8:
                return DetailLinkActivity.createIntent(articleId, linkUrl, title);
            default:
                return BrowserActivity.createIntent(linkUrl, "", 0);
        }
    }

    /**
     * Same doc-type mapping as buildArticleIntent, but each detail screen also receives the task
     * entity. The browser fallback does not take the task.
     */
    private static Intent buildTaskArticleIntent(int docType, int articleId, String title, String linkUrl, WeekRedPacketListBean.TaskListEntity taskEntity) {
        // unknown doc types are opened in the browser
        switch (docType) {
            case 1:
                return DetailArticleActivity.newIntentWithTask(articleId, taskEntity);
            case 2:
                return DetailAtlasActivity.createIntentWithTask(articleId, taskEntity);
            case 3:
                return DetailTopicActivity.buildIntentWithTask(articleId, taskEntity);
            case 5:
                return DetailActiveActivity.newIntentWithTask(articleId, taskEntity);
            case 7:
            case 999:
                return DetailArticleActivity.newIntentWithVideoAndTask(articleId, linkUrl, taskEntity);
            case 4:
            case 8:
                return DetailLinkActivity.createIntentWithTask(articleId, linkUrl, title, taskEntity);
            default:
                return BrowserActivity.createIntent(linkUrl, "", 0);
        }
    }

    public static void reportAdClick(Context context, ADBean.AdvertisementsBean adBean) {
        // A null context or ad ends the call before any analytics event is sent or screen opened.
        if (context == null || adBean == null) {
            return;
        }
        // The event carries the ad's id, name and link. It is sent before routing, so it is
        // recorded even when handleAdClick opens nothing.
        Analytics.create(context, "7033", "\u6211\u7684", false).eventName("\u70b9\u51fb\u5e7f\u544a").objectId(adBean.getId()).objectName(adBean.getAdName()).linkUrl(adBean.getLinkUrl()).build().send();

        handleAdClick(context, adBean);
    }

    public static void reportCalendarAdClick(Context context, ADBean.AdvertisementsBean adBean) {
        if (context == null || adBean == null) {
            return;
        }
        // This event sends no object fields about the ad, unlike reportAdClick.
        Analytics.create(context, "5023", "\u57ce\u5e02\u65e5\u5386", false).eventName("\u70b9\u51fb\u63a8\u8350\u4f4d").build().send();
        handleAdClick(context, adBean);
    }

    /**
     * Reads doc_type, articleId, title and link_url from the URI query and opens the article
     * without a request code.
     */
    public static void openArticleFromUri(Activity context, Uri data) {
        if (null == context || null == data) {
            return;
        }

        String docTypeStr = data.getQueryParameter(UriParams.DOC_TYPE);
        // A missing or non-numeric doc_type leaves 0, which matches no case in buildArticleIntent,
        // so the link url opens in the browser.
        int docType = 0;
        try {
            docType = Integer.parseInt(docTypeStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        String idStr = data.getQueryParameter(UriParams.ARTICLE_ID);
        int id = -1;
        try {
            // Integer.parseInt throws NumberFormatException on null as well, so a missing
            // articleId keeps -1 and the method returns. Example: doc_type=2&articleId=15 opens
            // DetailAtlasActivity for 15.
            id = Integer.parseInt(idStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (id < 0) {
            return;
        }

        String title = data.getQueryParameter(UriParams.TITLE);
        String linkUrl = data.getQueryParameter(UriParams.LINK_URL);

        openArticle(context, docType, id, title, linkUrl);
    }

    public static void openSplash(Activity activity, SplashBean adBean) {
        // Needs a live activity because both branches start for a result.
        if (adBean == null || !ActivityUtils.isActivityAlive(activity)) {
            return;
        }
        switch (adBean.getType()) {
            // Type 1 opens the link in the browser for result code 4, but only when the link is
            // not empty.
            case 1:
                if (!TextUtils.isEmpty(adBean.getLinkUrl())) {
                    activity.startActivityForResult(BrowserActivity.createIntent(adBean.getLinkUrl(), "", 0), 4);
                }
                break;
            case 0:
                // Request code 4 is above zero, so openArticleForResult starts for a result and
                // skips the red-packet task check. Splash types other than 0 and 1 do nothing.
                openArticleForResult(activity, adBean.getDocType(), adBean.getArticleId(), "", adBean.getLinkUrl(), 4);
                break;
        }
    }

    private static void handleAdClick(Context context, ADBean.AdvertisementsBean adBean) {
        // The ad's url type selects the target: 1 web link, 2 article, 4 mini program, 5 post, 6
        // group. Url type 3 and unknown values do nothing.
        switch (adBean.getUrlType()) {
            case 1:
                String url = adBean.getLinkUrl();
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains("propagator.html")) {
                        RouteBuilder.from(context).routeTo("/propagator.html");
                    } else {
                        int flag = 0;
                        // Both substrings must be present to select browser flag 2; every other
                        // url uses flag 0.
                        if (url.contains("minisite") && url.contains("ExampleChannel")) {
                            flag = 2;
                        }

                        context.startActivity(BrowserActivity.createIntent(url, "", flag));
                    }
                }
                break;
            case 2:
                // A null or empty link url is passed on as an empty string.
                openArticle(context, adBean.getDocType(), adBean.getArticleId(), "", TextUtils.isEmpty(adBean.getLinkUrl()) ? "" : adBean.getLinkUrl());
                break;
            case 4:
                MiniProgramLauncher.launch(adBean.getMiniProgramId(), adBean.getMiniProgramPath());
                break;
            case 5:
                try {
                    // The ad's article id field is used as the post id here.
                    context.startActivity(PostDetailActivity.createIntent(adBean.getArticleId()));
                } catch (Exception e) {
                    // failures to open the post are ignored
                }
                break;
            case 6:
                Integer groupId = null;
                try {
                    // For group ads the article id field carries the group id, and it is boxed so
                    // it can be turned into the string the group screen takes.
                    groupId = adBean.getArticleId();
                } catch (NumberFormatException e) {
                    // invalid group id is ignored
                }
                if (null != groupId) {
                    context.startActivity(GroupMainPageActivity.newIntent(groupId.toString()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns false and shows a toast when commenting is blocked. States 1 and 3 share one message
     * and state 2 has another. Any other value, including 0, returns true with no toast. Example:
     * 2 gives a toast and false; 5 gives true.
     */
    public static boolean checkCommentAllowed(Context context, int disableState) {
        switch (disableState) {
            case 1:
            case 3:
                ToastUtils.showShortToast(context, "\u60a8\u5df2\u88ab\u7981\u8a00");
                break;
            case 2:
                ToastUtils.showShortToast(context, "\u8be5\u6587\u7ae0\u5df2\u5173\u95ed\u8bc4\u8bba");
                break;
            default:
                return true;
        }
        return false;
    }

    public static void setCommentStatus(TextView tv, int disableState) {
        if (tv == null) {
            return;
        }
        // States 0, 1, 2 and 3 each set a label. Any other value leaves the existing text
        // unchanged.
        switch (disableState) {
            case 0:
                tv.setText("\u6211\u8bf4\u4e24\u53e5...");
                break;
            case 2:
                tv.setText("\u8bc4\u8bba\u5173\u95ed");
                break;
            case 1:
            case 3:
                tv.setText("\u5df2\u7981\u8a00");
                break;
        }
    }

    /**
     * The dockType argument is not read. Only the trimmed tag text decides visibility and style.
     */
    public static void bindTag(final int dockType, final TextView tagTv, final String list_tag) {
        if (tagTv == null) {
            return;
        }
        // Hides the tag when it is null, empty, whitespace-only, or equal to one placeholder value
        // after trimming.
        if (TextUtils.isEmpty(list_tag) || "\u65e0".equals(list_tag.trim())) {
            tagTv.setVisibility(View.GONE);
        } else {
            final String tag = list_tag.trim();
            tagTv.setText(tag);
            tagTv.setVisibility(View.VISIBLE);
			// One specific tag text gets the red-orange border and colour; every other visible tag
			// gets the lighter orange style.
			if ("\u7a81\u53d1".equals(tag)){
				tagTv.setTextColor(AppUtils.getColor(R.color.border_ed2e0f));
				tagTv.setBackgroundResource(R.drawable.bg_border_corners_50dp_ed2e0f);
			} else {
				tagTv.setTextColor(AppUtils.getColor(R.color.border_ea925d));
				tagTv.setBackgroundResource(R.drawable.bg_border_corners_50dp_ea925d);
			}
        }
    }

    /**
     * With toLeft, otherView shrinks and fades out while view grows in. Otherwise roles swap. The
     * incoming view is made visible on the first frame. The outgoing one is hidden only on the
     * frame whose value is exactly 1f, so a run stopped early leaves it visible at its last scale
     * and alpha.
     */
    public static void crossFade(View view, View otherView, boolean toLeft) {
        // Each call creates a new animator and overwrites the static reference; a run already in
        // progress is not cancelled here.
        crossFadeAnimator = ValueAnimator.ofFloat(0f, 1f);
        crossFadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The identity check keeps an older animator that ends later from clearing the
                // reference to a newer one started since.
                if (crossFadeAnimator == animation) {
                    crossFadeAnimator = null;
                }
            }
        });
        crossFadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (toLeft) {
                    if (value == 1f && otherView.getVisibility() == View.VISIBLE) {
                        otherView.setVisibility(View.GONE);
                    }
                    if (view.getVisibility() == View.GONE) {
                        view.setVisibility(View.VISIBLE);
                    }
                    // Scale and alpha move together and mirror each other. Example: at value 0.25
                    // the outgoing view is at 0.75 and the incoming view at 0.25.
                    otherView.setScaleX(1 - value);
                    otherView.setScaleY(1 - value);
                    otherView.setAlpha(1 - value);
                    view.setScaleX(value);
                    view.setScaleY(value);
                    view.setAlpha(value);
                } else {
                    if (value == 1f && view.getVisibility() == View.VISIBLE) {
                        view.setVisibility(View.GONE);
                    }
                    if (otherView.getVisibility() == View.GONE) {
                        otherView.setVisibility(View.VISIBLE);
                    }
                    otherView.setScaleX(value);
                    otherView.setScaleY(value);
                    otherView.setAlpha(value);
                    view.setScaleX(1 - value);
                    view.setScaleY(1 - value);
                    view.setAlpha(1 - value);
                }
            }
        });
        if (null != crossFadeAnimator) {
            // Runs for 200 ms over the values 0 to 1.
            crossFadeAnimator.setDuration(200);
            crossFadeAnimator.start();
        }
    }


    public static void animateOut(View view, boolean isSelected) {
        // Cancelling first fires onAnimationCancel on any listener still attached from an earlier
        // call. That listener drops its view, so it cannot apply an older selected state.
        view.animate().cancel();
        // Passing null resets the shared ViewPropertyAnimator to linear interpolation, replacing
        // the overshoot left by a previous scale-in. The animation starts on the next frame
        // without an explicit start.
        view.animate().scaleX(0.5f).scaleY(0.5f).alpha(0f).setInterpolator(null).setListener(new SelectAnimatorListener(view, isSelected));
    }

    /**
     * Applies the selected state once the shrink animation ends and scales the view back in with an overshoot.
     */
    private static class SelectAnimatorListener implements Animator.AnimatorListener {
        /**
         * Cleared after the first end or cancel, so the listener applies its state at most once.
         */
        private View view;
        private boolean isSelected;

        public SelectAnimatorListener(View view, boolean isSelected) {
            this.view = view;
            this.isSelected = isSelected;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (view == null) {
                return;
            }
            // The selected state changes while the view is shrunk to half size and transparent, so
            // the switch is hidden.
            view.setSelected(isSelected);

            // The ViewPropertyAnimator keeps this same listener attached, so the scale-in will
            // call onAnimationEnd again when it finishes.
            view.animate().scaleX(1f).scaleY(1f).alpha(1f)
                    .setInterpolator(new OvershootInterpolator(2f));

            // Nulling the view makes that second end callback return early instead of restarting
            // the scale-in forever.
            view = null;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // A cancelled shrink leaves the selected state unchanged, and a later end callback on
            // this listener does nothing.
            view = null;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Only the most recently started cross-fade is referenced here, until it ends. Each call replaces it.
     */
    private static ValueAnimator crossFadeAnimator;

    public static void setSubscribeState(TextView tvPublishSubscribe, boolean isSubscribe) {
        // Text and selected flag are set from the same boolean, so the label and any
        // state-dependent resources on the view stay in step.
        tvPublishSubscribe.setText(isSubscribe ? R.string.common_subscribe_see : R.string.common_subscribe_not);
        tvPublishSubscribe.setSelected(isSubscribe);
    }

    public static void openSettingProtocol(Activity context) {

        // Builds the agreement url as non-shareable and full-screen, titles the page from a string
        // resource, and uses browser flag 0.
        context.startActivity(BrowserActivity.createIntent(new ShareUrlParams(ServerUrls.getAgreementUrl())
                .setShareable(false)
                .setFullScreen(true)
                .buildUrl(), context.getString(R.string.setting_protocal), 0));
    }

    public static void openActivityRules(Activity context) {

        // Same browser setup as openSettingProtocol, for the rules url with a fixed literal title.
        context.startActivity(BrowserActivity.createIntent(new ShareUrlParams(ServerUrls.getRulesUrl())
                .setShareable(false)
                .setFullScreen(true)
                .buildUrl(), "\u6d3b\u52a8\u8bf4\u660e", 0));
    }
}
