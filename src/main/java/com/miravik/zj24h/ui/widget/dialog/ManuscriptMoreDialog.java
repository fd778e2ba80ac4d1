/*
 * Bottom sheet offering collect or uncollect and "not interested" for one article. The constructor
 * sets the layout and binds the views. onCreate fills the collect label and icon from the
 * article's keep flag. A click checks the fast-click guard, forwards the matching action to an
 * optional ShareActionListener and closes the sheet.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.ui.widget.NoImageView;
import com.miravik.zj24h.utils.click.ClickGuard;
import com.miravik.zj24h.utils.umeng.ShareActionListener;

public class ManuscriptMoreDialog extends BottomSheetDialog {
    @BindView(R.id.img_collect)
    NoImageView imgCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.img_unlike)
    NoImageView imgUnlike;
    @BindView(R.id.tv_unlike)
    TextView tvUnlike;
    private ArticleItemBean article;
    private ShareActionListener actionListener;

    /**
     * The bean must not be null, because updateCollectState and onClick both call isKeeped on it.
     * The layout is set and bound here, so the view fields are filled before any other method
     * runs.
     */
    public ManuscriptMoreDialog(@NonNull Context context, ArticleItemBean bean, ShareActionListener listener) {
        super(context);
        this.article = bean;
        this.actionListener = listener;
        setContentView(R.layout.dialog_manuscript_more);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Selected icon plus "cancel collect" text when the article is kept; otherwise the plain
     * collect text. The not-interested label is reset on every call.
     */
    protected void updateCollectState() {
        if (article.isKeeped()) {
            tvCollect.setText(R.string.user_action_collect_cancel);
            imgCollect.setSelected(true);
        } else {
            tvCollect.setText(R.string.user_action_collect);
            imgCollect.setSelected(false);
        }
        tvUnlike.setText(R.string.user_action_not_like);
    }

    @OnClick({R.id.ly_collect, R.id.ly_unlike})
    public void onClick(View v) {
        // A rejected fast click returns before dismiss, so the sheet stays open.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ly_collect:
                if (actionListener != null) {
                    // The choice reads the flag at click time. The sheet does not change the flag
                    // itself; the listener decides what to do.
                    if (article.isKeeped()) {
                        actionListener.onCancelCollect();
                    } else {
                        actionListener.onCollect();
                    }
                }
                break;
            case R.id.ly_unlike:
                if (actionListener != null) {
                    actionListener.onNotInterested();
                }
                break;
        }
        // Reached for either id, with or without a listener, so every accepted click closes the
        // sheet.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the labels match the flag when the sheet first shows.
        updateCollectState();
    }
}
