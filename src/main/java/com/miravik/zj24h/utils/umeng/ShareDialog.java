/*
 * Shows a bottom sheet of share targets and content actions for one piece of content and routes
 * each tap. Callers configure it through chained setters, and setContent fills the platform and
 * action lists that initView later turns into one or two RecyclerViews. Share-target taps go to a
 * ShareHelper built with this dialog as its OnShareCallback, so start, result, error and cancel
 * come back here and are forwarded to the optional status listener. The last three of those also
 * close the dialog. Action taps go to the optional action listener and close the dialog at once.
 */
package com.miravik.zj24h.utils.umeng;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseDialog;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.common.listener.OnShareCallback;
import com.miravik.zj24h.common.listener.ShareHost;
import com.miravik.zj24h.ui.activity.ShareCardActivity;
import com.miravik.zj24h.ui.helper.ShareHelper;
import com.miravik.zj24h.utils.ListUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends BaseDialog implements OnItemClickListener<ShareItem>, OnShareCallback {

    @BindView(R.id.rv_share_platform)
    RecyclerView                     rvSharePlatform;
    @BindView(R.id.v_line)
    View                             vLine;
    @BindView(R.id.rv_share_action)
    RecyclerView                     rvShareAction;
    /**
     * Filled by setContent and read in initView; an empty action list switches the dialog to
     * grid-only mode.
     */
    private List<ShareItem>          platformItems = new ArrayList<>();
    private List<ShareItem>          actionItems   = new ArrayList<>();
    private ShareBuilder             content;
    private ShareStatusListener      statusListener;
    private ShareActionListener      actionListener;
    /**
     * Created in initView; every share branch and closeDialog use it, so they depend on initView
     * having run.
     */
    private ShareHelper helper;
    private ShareHost       host;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_share;
    }

    /**
     * The host is only passed along on the QQ and Qzone share paths; the other paths never read
     * it.
     */
    public ShareDialog setHost(ShareHost host) {
        this.host = host;
        return this;
    }

    public ShareDialog setActionListener(ShareActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    public ShareDialog setStatusListener(ShareStatusListener statusListener) {
        this.statusListener = statusListener;
        return this;
    }

    public ShareDialog setContent(ShareBuilder content) {
        this.content = content;
        // Fills both item lists from the content; initView reads them to choose the layout, so
        // they need to be filled before it runs.
        ShareItemsBuilder.build(content, platformItems, actionItems);
        return this;
    }

    @Override
    public void onItemClick(View view, int position, ShareItem item) {
        // ignore rapid repeated clicks
        if (ClickGuard.isFastClick()) return;
        // Types 2 to 6 only start a share and leave the dialog open until a share callback closes
        // it. Types 11 to 15 close it straight away, whether or not an action listener is set.
        // Type 1 opens a screen without closing, and any other type does nothing.
        switch (item.type) {
            case 4:
                helper.shareWithHost(host, SHARE_MEDIA.QQ, content);
                break;
            case 5:
                helper.shareWithHost(host, SHARE_MEDIA.QZONE, content);
                break;
            case 2:
                helper.share(SHARE_MEDIA.WEIXIN, content);
                break;
            case 3:
                helper.share(SHARE_MEDIA.WEIXIN_CIRCLE, content);
                break;
            case 6:
                helper.share(SHARE_MEDIA.SINA, content);
                break;
            case 1:
                // Builds the card screen from the content's title, image URL and target URL; the
                // dialog stays open afterwards.
                getContext().startActivity(ShareCardActivity.createIntent(content.getTitle(), content.getImageUrl(), content.getTargetUrl()));
                break;
            case 13:
                if (actionListener != null) {
                    // Chooses by the content's current state: collected content gets
                    // onCancelCollect, otherwise onCollect. The dialog itself never changes that
                    // state.
                    if (content.isCollected()) {
                        actionListener.onCancelCollect();
                    } else {
                        actionListener.onCollect();
                    }
                }
                closeDialog();
                break;
            case 14:
                if (actionListener != null) {
                    if (content.isPraised()) {
                        actionListener.onCancelPraise();
                    } else {
                        actionListener.onPraise();
                    }
                }
                closeDialog();
                break;
            case 15:
                if (actionListener != null) {
                    actionListener.onReport();
                }
                closeDialog();
                break;
            case 12:
                if (actionListener != null) {
                    actionListener.onDelete();
                }
                closeDialog();
                break;
            case 11:
                if (actionListener != null) {
                    actionListener.onShield();
                }
                closeDialog();
                break;
        }
    }

    @Override
    public void onShareStart(SHARE_MEDIA media) {
        if (statusListener != null) {
            statusListener.onShareStart(media);
        }
    }

    @Override
    public void onShareResult(SHARE_MEDIA media, String representation) {
        if (statusListener != null) {
            statusListener.onShareResult(media, representation);
        }
        // Result, error and cancel each end the share, so each closes the dialog; onShareStart
        // does not.
        closeDialog();
    }

    @Override
    protected void initView() {
        helper = new ShareHelper(this);
        // With no action items, the divider and action row are hidden and the platforms fill a
        // 3-column grid with 28dp padding on every side. For example, 5 platforms lay out as a row
        // of 3 above a row of 2.
        if (ListUtils.isEmpty(actionItems)) {
            vLine.setVisibility(View.GONE);
            rvShareAction.setVisibility(View.GONE);
            if (ListUtils.isNotEmpty(platformItems)) {
                int padding = ViewUtils.dp2px(28.0F);
                rvSharePlatform.setPadding(padding, padding, padding, padding);
                rvSharePlatform.setLayoutManager(new GridLayoutManager(getContext(), 3));
                ShareAdapter adapter1 = new ShareAdapter(platformItems, true);
                adapter1.setOnItemClickListener(this);
                rvSharePlatform.setAdapter(adapter1);
            }
        } else {
            // With actions present, both lists become single horizontal rows of list-style items,
            // and the divider is shown.
            vLine.setVisibility(View.VISIBLE);
            rvShareAction.setVisibility(View.VISIBLE);
            rvShareAction.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            ShareAdapter adapter = new ShareAdapter(actionItems, false);
            adapter.setOnItemClickListener(this);
            rvShareAction.setAdapter(adapter);
            if (ListUtils.isNotEmpty(platformItems)) {
                rvSharePlatform.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                ShareAdapter adapter1 = new ShareAdapter(platformItems, false);
                adapter1.setOnItemClickListener(this);
                rvSharePlatform.setAdapter(adapter1);
            }
        }

    }


    @Override
    public void onShareError(SHARE_MEDIA media) {
        if (statusListener != null) {
            statusListener.onShareError(media);
        }
        closeDialog();
    }

    public void closeDialog() {
        // Releases the share helper before dismissing; helper is only set once initView has run.
        helper.release();
        dismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA media) {
        if (statusListener != null) {
            statusListener.onCancel(media);
        }
        closeDialog();
    }
}
