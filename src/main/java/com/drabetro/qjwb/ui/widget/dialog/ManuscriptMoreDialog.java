/*
 * Bottom sheet offering collect or uncollect and not interested for one article. The constructor
 * sets the layout and binds the views at once. onCreate then sets the collect label from the
 * article's kept state. A click on either row forwards to the action listener and closes the
 * sheet.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.ManuscriptMoreCallback;
import com.drabetro.qjwb.common.listener.action.ManuscriptActionListener;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.bean.ArticleItemBean;

/**
 * 稿件详情底部
 */
public class ManuscriptMoreDialog extends BottomSheetDialog implements ManuscriptMoreCallback {

    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.img_unlike)
    ImageView imgUnlike;
    @BindView(R.id.tv_unlike)
    TextView tvUnlike;

    private ArticleItemBean article;//稿件item bean
    private ManuscriptActionListener actionListener;//底部更多回调

    public ManuscriptMoreDialog(@NonNull Context context, ArticleItemBean article, ManuscriptActionListener listener) {
        super(context);
        this.article = article;
        this.actionListener = listener;
        setContentView(R.layout.dialog_manuscript_more);
        // Binding here rather than in onCreate means the view fields are set as soon as the dialog
        // exists.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化状态
        refreshLabels();
    }

    //刷新标签
    protected void refreshLabels() {
        //收藏
        if (article.isKeeped()) {//已收藏
            // The label offers the opposite of the current state: a kept article shows the cancel
            // action and a selected icon.
            tvCollect.setText(R.string.user_action_collect_cancel);
            imgCollect.setSelected(true);
        } else {//未收藏
            tvCollect.setText(R.string.user_action_collect);
            imgCollect.setSelected(false);
        }

        //不感兴趣
        tvUnlike.setText(R.string.user_action_not_like);
    }

    @OnClick({R.id.ly_collect, R.id.ly_unlike})
    public void onClick(View v) {
        // Clicks that RateLimiter deems too rapid are dropped without closing the sheet.
        if (RateLimiter.isRapidClick()) return;
        switch (v.getId()) {
            case R.id.ly_collect:
                if (actionListener != null) {
                    // The callback is chosen from the state at click time, so the same row cancels
                    // a kept article and collects one that is not kept.
                    if (article.isKeeped()) {//已收藏
                        actionListener.onCollectCancel();
                    } else {
                        actionListener.onCollect();
                    }
                }
                break;
            case R.id.ly_unlike:
                if (actionListener != null) {
                    actionListener.onNotLike();
                }
                break;
            default:
                break;
        }
        // Reached for either bound row, so the sheet closes even when no listener is set.
        dismiss();
    }

}
