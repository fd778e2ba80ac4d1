/*
 * Lets the user pick which of two accounts to keep, showing the current account and a candidate
 * side by side and sending the choice to the server. onCreate finds the views, reads both accounts
 * and a session id from the intent, fills both cards and then shows a reminder dialog. Tapping a
 * card marks it selected, enables the confirm button and stores the two passport ids in the order
 * the request expects. Confirming sends UserChoseRequest. On success it saves the returned
 * session, user id and phone, tells the login flow it is finished and closes the screen.
 */
package com.h24.me.activity.txz;

import com.drabetro.qjwb.utils.biz.AppUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.domain.eventbus.CloseZBLoginEvent;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.h24.common.activity.ActivityStack;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.me.activity.BindingPhoneActivity;
import com.h24.me.activity.FeedbackActivity;
import com.h24.me.bean.FeedBackPurpose;
import com.h24.me.bean.MultiAccountResponse;
import com.h24.me.bean.MultiChooseResponse;
import com.h24.me.callback.CompleteListener;
import com.h24.me.relation.UserChoseRequest;
import com.h24.me.widget.AccountMergeRemindDialog;

import org.greenrobot.eventbus.EventBus;

public class AccountMergeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled from the merge_data extra and null if that extra is missing, in which case its card
     * is left unfilled; candidateAccount below behaves the same way.
     */
    private MultiAccountResponse.UserBean currentAccount;

    private MultiAccountResponse.UserBean candidateAccount;

    private ImageView currentAvatarView;

    private ImageView candidateAvatarView;

    private TextView currentNameView;

    private TextView candidateNameView;

    private ImageView currentCommentatorIcon;

    private ImageView candidateCommentatorIcon;

    private TextView currentUserTag;

    private TextView candidateUserTag;

    private ImageView currentCheckIcon;

    private ImageView candidateCheckIcon;

    private TextView currentCollectCount;

    private TextView candidateCollectCount;

    private TextView currentCommentCount;

    private TextView candidateCommentCount;

    private TextView currentReporterHelpCount;

    private TextView candidateReporterHelpCount;

    private TextView currentScoreCount;

    private TextView candidateScoreCount;

    private TextView currentRedPacketCount;

    private TextView candidateRedPacketCount;

    /**
     * These two do not follow the card names: after a tap, candidatePassportId holds the selected
     * account's id and currentPassportId the other account's id. Both stay null until a card is
     * tapped.
     */
    private String currentPassportId;

    private String candidatePassportId;

    /**
     * Comes from the merge_session_id extra and is passed unchanged as the request's third
     * argument.
     */
    private String mergeSessionId;

    private View currentContainer;

    private View candidateContainer;

    private View confirmButton;

    /**
     * The border cover is visible only on the selected card; initViews hides both at start.
     */
    private View currentBorderCover;

    private View candidateBorderCover;

    /**
     * Fills each card from its account and skips any card whose account is null. The currentUser
     * flag is set first because limitNameWidth reads it later to reserve room for the tag.
     */
    private void bindAccounts() {
        if (currentAccount != null) {
            currentAccount.currentUser = true;
            Glide.with(this)
                    .load(currentAccount.imageUrl)
                    .placeholder(R.mipmap.ic_avatar_user_default)
                    .error(R.mipmap.ic_avatar_user_default)
                    .into(currentAvatarView);
            currentNameView.setText(currentAccount.nickName);
            limitNameWidth(currentNameView, currentAccount);
            // Only the value 1 counts as a commentator; any other value hides the badge.
            if (currentAccount.isCommentator == 1) {
                currentCommentatorIcon.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(currentAccount.commentatorIcon)
                        .placeholder(R.mipmap.ic_account_merge_commentator)
                        .error(R.mipmap.ic_account_merge_commentator)
                        .into(currentCommentatorIcon);
            } else {
                currentCommentatorIcon.setVisibility(View.GONE);
            }
            // The "current user" tag shows on this card only; the candidate card hides it.
            currentUserTag.setVisibility(View.VISIBLE);
            // Both cards start unchecked, so a selection exists only after a tap.
            currentCheckIcon.setImageResource(R.mipmap.ic_account_merge_unchecked);
            currentCollectCount.setText(String.valueOf(currentAccount.favoriteCount));
            currentCommentCount.setText(String.valueOf(currentAccount.commentCount));
            currentReporterHelpCount.setText(String.valueOf(currentAccount.reporterHelpCount));
            currentScoreCount.setText(String.valueOf(currentAccount.score));
            currentRedPacketCount.setText(String.valueOf(currentAccount.redpacketBalance));
        }
        if (candidateAccount != null) {
            candidateAccount.currentUser = false;
            Glide.with(this)
                    .load(candidateAccount.imageUrl)
                    .placeholder(R.mipmap.ic_avatar_user_default)
                    .error(R.mipmap.ic_avatar_user_default)
                    .into(candidateAvatarView);
            candidateNameView.setText(candidateAccount.nickName);
            limitNameWidth(candidateNameView, candidateAccount);
            if (candidateAccount.isCommentator == 1) {
                candidateCommentatorIcon.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(candidateAccount.commentatorIcon)
                        .placeholder(R.mipmap.ic_account_merge_commentator)
                        .error(R.mipmap.ic_account_merge_commentator)
                        .into(candidateCommentatorIcon);
            } else {
                candidateCommentatorIcon.setVisibility(View.GONE);
            }
            candidateUserTag.setVisibility(View.GONE);
            candidateCheckIcon.setImageResource(R.mipmap.ic_account_merge_unchecked);
            candidateCollectCount.setText(String.valueOf(candidateAccount.favoriteCount));
            candidateCommentCount.setText(String.valueOf(candidateAccount.commentCount));
            candidateReporterHelpCount.setText(String.valueOf(candidateAccount.reporterHelpCount));
            candidateScoreCount.setText(String.valueOf(candidateAccount.score));
            candidateRedPacketCount.setText(String.valueOf(candidateAccount.redpacketBalance));
        }
    }

    /**
     * Marks the candidate card as selected and the current card as not selected. The confirm
     * button is usable from the first tap on either card.
     */
    private void selectCandidateAccount() {
        confirmButton.setEnabled(true);
        currentContainer.setSelected(false);
        candidateContainer.setSelected(true);
        currentBorderCover.setVisibility(View.GONE);
        candidateBorderCover.setVisibility(View.VISIBLE);
        candidateCheckIcon.setImageResource(R.mipmap.ic_account_merge_checked);
        currentCheckIcon.setImageResource(R.mipmap.ic_account_merge_unchecked);
        // A null account leaves the matching id at its previous value, which may be null.
        if (candidateAccount != null) {
            candidatePassportId = candidateAccount.passportId;
        }
        if (currentAccount != null) {
            currentPassportId = currentAccount.passportId;
        }
    }

    /**
     * The reverse of selectCandidateAccount. The ids are assigned crosswise here, so
     * candidatePassportId again holds the chosen account's id (this time the current one) and
     * currentPassportId holds the other. As a result, confirmMerge always sends the chosen id
     * first.
     */
    private void selectCurrentAccount() {
        confirmButton.setEnabled(true);
        currentContainer.setSelected(true);
        candidateContainer.setSelected(false);
        currentBorderCover.setVisibility(View.VISIBLE);
        candidateBorderCover.setVisibility(View.GONE);
        candidateCheckIcon.setImageResource(R.mipmap.ic_account_merge_unchecked);
        currentCheckIcon.setImageResource(R.mipmap.ic_account_merge_checked);
        if (candidateAccount != null) {
            currentPassportId = candidateAccount.passportId;
        }
        if (currentAccount != null) {
            candidatePassportId = currentAccount.passportId;
        }
    }

    /**
     * Sends the chosen passport id, then the other id, then the session id from the intent, and
     * tags the request with this activity.
     */
    private void confirmMerge() {
        new UserChoseRequest(new BaseApiCallback<MultiChooseResponse>() {
            @Override
            public void onSuccess(MultiChooseResponse response) {
                if (response != null) {
                    if (response.isSucceed()) {
                        showToast("绑定成功！下次可使用手机号直接登录该账号");
                        // The returned session, user id and phone replace the stored login values
                        // before any other screen is notified.
                        UserBiz.getInstance().setSessionId(response.sessionId);
                        UserBiz.getInstance().setUserId(response.userId);
                        UserBiz.getInstance().setPhone(response.phoneNo);
                        // This is a sticky post, so a subscriber that registers after this moment
                        // still receives the close event.
                        EventBus.getDefault().postSticky(new CloseZBLoginEvent());
                        // If the binding-phone screen is still on the stack and implements
                        // CompleteListener, it is told the flow has ended; otherwise nothing
                        // happens.
                        Activity bindingPhoneActivity = ActivityStack.getInstance().findActivity(BindingPhoneActivity.class);
                        if (bindingPhoneActivity instanceof CompleteListener) {
                            ((CompleteListener) bindingPhoneActivity).onComplete();
                        }
                        // A local broadcast lets receivers in the app react to the changed login.
                        LocalBroadcastManager.getInstance(AppUtils.getContext()).sendBroadcast(new Intent("login_status_change"));
                        finish();
                    } else {
                        // Falls back to a generic failure text when the server gives no message.
                        String message = TextUtils.isEmpty(response.getResultMsg())
                                ? "绑定失败"
                                : response.getResultMsg();
                        showToast(message);
                    }
                } else {
                    showToast("绑定失败");
                }
            }

            @Override
            public void onError(String message, int errorCode) {
                // The error message is shown as received, with no fallback for an empty message.
                showToast(message);
            }
        }).setTag(this)
                .execute(candidatePassportId, currentPassportId, mergeSessionId);
    }

    /**
     * Caps the width of a name so it leaves room for the fixed margin, the current-user tag and
     * the badge. The work is posted to the view so it runs after layout, when currentContainer has
     * a measured width; both cards use that width. Example at one px per dp: a 360-px container
     * and a current user who is a commentator leave 360 − 77 − 73 − 71 = 139 px. A longer name
     * then gets setMaxWidth(139), while a shorter one is left unchanged.
     */
    private void limitNameWidth(final TextView nameView, final MultiAccountResponse.UserBean user) {
        if (nameView != null && user != null) {
            nameView.post(new Runnable() {
                @Override
                public void run() {
                    // Reserves room for the tag only on the card that shows it.
                    int userTagWidth = user.currentUser
                            ? AppUtils.dpToPx(73.0F)
                            : 0;

                    // Commentators reserve 71 dp for the badge, and everyone else reserves 15 dp.
                    int commentatorIconWidth = AppUtils.dpToPx(user.isCommentator == 1 ? 71.0F : 15.0F);

                    // 文本最大宽度
                    float maxWidth = currentContainer.getMeasuredWidth()
                            - AppUtils.dpToPx(77.0F)
                            - userTagWidth
                            - commentatorIconWidth;

                    // The width is only ever lowered, and only when the measured text is wider
                    // than the room left.
                    if (nameView.getPaint().measureText(nameView.getText().toString())
                            > maxWidth) {
                        nameView.setMaxWidth((int) maxWidth);
                    }
                }
            });
        }
    }

    /**
     * A missing merge_data extra leaves both accounts null; a missing session id leaves
     * mergeSessionId null.
     */
    private void readIntentData() {
        MultiAccountResponse multiAccountResponse = (MultiAccountResponse) getIntent()
                .getSerializableExtra("merge_data");
        if (multiAccountResponse != null) {
            currentAccount = multiAccountResponse.currentAccount;
            candidateAccount = multiAccountResponse.candidateAccount;
        }

        mergeSessionId = getIntent().getStringExtra("merge_session_id");
    }

    /**
     * Both cards share one layout, so every view is looked up inside its own container. A lookup
     * on the whole window would return the first card's view for both cards.
     */
    private void initViews() {
        currentContainer = findViewById(R.id.container_current);
        currentContainer.setOnClickListener(this);
        currentAvatarView = currentContainer.findViewById(R.id.iv_avatar);
        currentNameView = currentContainer.findViewById(R.id.tv_name);
        currentCommentatorIcon = currentContainer.findViewById(R.id.iv_commentator);
        currentUserTag = currentContainer.findViewById(R.id.tv_current_user);
        currentCheckIcon = currentContainer.findViewById(R.id.iv_check);
        currentCollectCount = currentContainer.findViewById(R.id.tv_collect_count);
        currentCommentCount = currentContainer.findViewById(R.id.tv_comment_count);
        currentReporterHelpCount = currentContainer.findViewById(R.id.tv_reporter_help_count);
        currentScoreCount = currentContainer.findViewById(R.id.tv_score_count);
        currentRedPacketCount = currentContainer.findViewById(R.id.tv_red_packet_count);
        currentBorderCover = currentContainer.findViewById(R.id.view_border_cover);
        // Both covers start hidden until a card is tapped.
        currentBorderCover.setVisibility(View.GONE);

        candidateContainer = findViewById(R.id.container_candidate);
        candidateContainer.setOnClickListener(this);
        candidateAvatarView = candidateContainer.findViewById(R.id.iv_avatar);
        candidateNameView = candidateContainer.findViewById(R.id.tv_name);
        candidateCommentatorIcon = candidateContainer.findViewById(R.id.iv_commentator);
        candidateUserTag = candidateContainer.findViewById(R.id.tv_current_user);
        candidateCheckIcon = candidateContainer.findViewById(R.id.iv_check);
        candidateCollectCount = candidateContainer.findViewById(R.id.tv_collect_count);
        candidateCommentCount = candidateContainer.findViewById(R.id.tv_comment_count);
        candidateReporterHelpCount = candidateContainer.findViewById(R.id.tv_reporter_help_count);
        candidateScoreCount = candidateContainer.findViewById(R.id.tv_score_count);
        candidateRedPacketCount = candidateContainer.findViewById(R.id.tv_red_packet_count);
        candidateBorderCover = candidateContainer.findViewById(R.id.view_border_cover);
        candidateBorderCover.setVisibility(View.GONE);

        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        // Stays disabled until one of the cards is tapped.
        confirmButton.setEnabled(false);
    }

    /**
     * Shows a reminder that cannot be dismissed by cancelling. Its feedback action opens
     * FeedbackActivity with the account-abnormal purpose, and its confirm action does nothing in
     * this class.
     */
    private void showFeedbackDialog() {
        AccountMergeRemindDialog dialog = new AccountMergeRemindDialog(this);
        dialog.setListener(new AccountMergeRemindDialog.AccountMergeListener() {
            @Override
            public void onFeedback() {
                startActivity(ActivityIntentBuilder
                        .of(FeedbackActivity.class)
                        .putExtra("feedback_purpose", FeedBackPurpose.ACCOUNT_ABNORMAL)
                        .build());
            }

            @Override
            public void onConfirm() {
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionbar) {
        new TitleToolbar(this, toolbar, "账号选择");
    }

    @Override
    public void onClick(View v) {
        // Routes the clicks from both cards and the confirm button; any other id is ignored.
        switch (v.getId()) {
            case R.id.container_current:
                selectCurrentAccount();
                break;
            case R.id.container_candidate:
                selectCandidateAccount();
                break;
            case R.id.btn_confirm:
                confirmMerge();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_merge);

        // The order matters: views must exist before bindAccounts writes to them, and the accounts
        // must be read before they are bound.
        initViews();
        readIntentData();
        bindAccounts();

        showFeedbackDialog();
    }

    @Override
    protected String getPageTitle() {
        return "登录账号选择";
    }
}
