/*
 * Shows a privacy agreement dialog with two pages that the user cannot dismiss by tapping outside
 * or pressing back. The first page shows terms text with two clickable key phrases and offers
 * agree or disagree. Disagree switches to a second page with a single acknowledge button, which
 * leads back to the first page. Only agreeing on the first page notifies the AgreeListener and
 * closes the dialog. currentState records which page is showing so the shared agree button can
 * tell the two meanings apart.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.PrivacyDialogBinding;
import com.drabetro.qjwb.common.biz.ShareUrlParams;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.utils.biz.ContentRouter;

public class PrivacyDialog extends DialogFragment {
    private static final int STATE_AGREE = 0;
    private static final int STATE_DISAGREE = 1;
    private int currentState = STATE_AGREE;
    private AgreeListener listener;
    private PrivacyDialogBinding binding;
    private View contentView;

    /**
     * The dialog exists only after onCreateDialog, which is why this is called from onStart and
     * returns early when there is no dialog.
     */
    private void disableCancelOnTouch() {
        Dialog dialog = getDialog();
        if (dialog == null) return;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    private void showFirstPage() {
        String text = getString(R.string.content_first);
        binding.tvContent.setText(buildPrivacySpannable(text));
        // The transparent highlight hides the tap highlight on the links, and LinkMovementMethod
        // makes the ClickableSpans respond to taps.
        binding.tvContent.setHighlightColor(Color.TRANSPARENT);
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.btnDisagree.setVisibility(View.VISIBLE);
        binding.btnAgree.setText(getString(R.string.agree));
    }

    private void showSecondPage() {
        String text = getString(R.string.content_second);
        binding.tvContent.setText(text);
        binding.btnDisagree.setVisibility(View.GONE);
        binding.btnAgree.setText(getString(R.string.iknow));
    }

    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.btn_agree: {
                // On the first page this button means agree. On the second page it reads as
                // acknowledge and only returns to the first page.
                if (currentState == STATE_AGREE) {
                    if (listener != null) listener.onAgree();
                    dismissAllowingStateLoss();
                } else {
                    currentState = STATE_AGREE;
                    showFirstPage();
                }
                break;
            }
            case R.id.btn_disagree: {
                currentState = STATE_DISAGREE;
                showSecondPage();
                break;
            }
        }
    }

    private Spannable buildPrivacySpannable(String text) {
        String keyProtocal = getString(R.string.key_protocal);
        String keyPrivacy = getString(R.string.key_privacy);
        SpannableString spannableString = new SpannableString(text);
        // Links are added only when both key phrases appear, and only at the first occurrence of
        // each that indexOf finds. Otherwise the text is returned with no spans.
        if (text.contains(keyProtocal) && text.contains(keyPrivacy)) {
            final int startProtocal = text.indexOf(keyProtocal);
            int endProtocal = startProtocal + keyProtocal.length();
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ContentRouter.openSettingProtocol(getActivity());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.tc_f18e1a));
                }
            }, startProtocal, endProtocal, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int startPrivacy = text.indexOf(keyPrivacy);
            int endPrivacy = startPrivacy + keyPrivacy.length();
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    String url = ServerUrls.getPrivacyUrl();
                    // The privacy page URL is marked not shareable before it is opened in the
                    // in-app browser titled with the privacy setting string.
                    String share = new ShareUrlParams(url).setShareable(false).buildUrl();
                    Intent intent = BrowserActivity.createIntent(share, getString(R.string.setting_privacy), 0);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.tc_f18e1a));
                }
            }, startPrivacy, endPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public PrivacyDialog setListener(AgreeListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the host's state has been saved,
     * at the cost of the addition possibly being lost on restore.
     */
    public void show(FragmentManager manager) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, PrivacyDialog.class.getName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        contentView = View.inflate(getActivity(), R.layout.layout_privacy_dialog, null);
        builder.setView(contentView);
        binding = PrivacyDialogBinding.bind(contentView);
        binding.btnAgree.setOnClickListener(v -> onButtonClick(v));
        binding.btnDisagree.setOnClickListener(v -> onButtonClick(v));
        // Each time the dialog is created it starts again on the first page, whatever page was
        // showing before.
        currentState = STATE_AGREE;
        showFirstPage();
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        disableCancelOnTouch();
    }

    public interface AgreeListener {
        void onAgree();
    }
}
