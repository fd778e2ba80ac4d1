/*
 * Draws one weekly red-packet task as a button. Its label, background and clickability follow the
 * login state and the task's status. setData stores the task and calls refreshState to set the
 * look. The click listener then acts on the label text currently shown, not on the status
 * directly. A logged-out user is sent to login. The open-packet label opens the task's link in the
 * in-app browser. The to-do label routes by jump type to a share sheet or a main-screen tab. Both
 * actions send an analytics event.
 */
package com.h24.me.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.domain.WeekRedPacketListBean;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.h24.me.activity.txz.ZBLoginActivity;

public class RedPacketButton extends RelativeLayout {

    private ImageView lockIcon;
    /**
     * Its text also serves as the state that the click handler reads. Changing a label string in
     * refreshState therefore needs the same change in onClick, or the tap stops doing anything.
     */
    public TextView actionText;
    private WeekRedPacketListBean.TaskListEntity task;

    public RedPacketButton(Context context) {
        this(context, null);
    }

    public RedPacketButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with attachToRoot set to true, so root is this view itself and the label and
        // lock are looked up inside it.
        final View root = LayoutInflater.from(context).inflate(R.layout.module_me_redpacket_button, this, true);
        actionText = root.findViewById(R.id.tv);
        lockIcon = root.findViewById(R.id.iv_lock);
        actionText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped before any other check, including the login
                // redirect.
                if (RateLimiter.isRapidClick()) {
                    return;
                }
                // A logged-out user always sees the open-packet label, so this check comes first
                // and turns that tap into the login screen instead of opening a packet.
                if (!UserBiz.getInstance().isLoginSession()) {
                    root.getContext().startActivity(new Intent(root.getContext(), ZBLoginActivity.class));
                } else {
                    // Labels are compared as exact strings. Statuses 3, 0 and 4 show other text
                    // and disable the label, so taps on those reach neither branch.
                    if (TextUtils.equals("开红包", actionText.getText().toString())) {
                        if (task != null) {
                            openRedPacket(v);
                        }
                    } else if (TextUtils.equals("去完成", actionText.getText().toString())) {
                        if (task != null) {
                            int jumpType = task.getJumpType();
                            // Type 0 opens the invite share sheet with the task's two images and
                            // invite code. Types 1 to 5 open MainActivity on a tab, carrying the
                            // task and a guide flag. Any other value starts nothing but still logs
                            // the event below.
                            switch (jumpType) {
                                case 0:
                                    UmengShareBean shareBean = UmengShareBean.get()
                                            .setShareType(ShareType.GRID_WITH_PIC_INVITE)
                                            .setTopPicShare(true)
                                            .setTopImgUri(task.getNoQrCodeUrl())
                                            .setInviteCode(task.getInvitationCode())
                                            .setImgUri(task.getWithQrCodeUrl());
                                    ShareDialogFragment.showShare(shareBean);
                                    break;
                                case 1:
                                    // Types 1 and 3 both open tab 1 and differ only in the top
                                    // sub-tab, 2 versus 0. Types 2, 4 and 5 open tabs 2, 4 and 3
                                    // without a sub-tab.
                                    context.startActivity(ActivityIntentBuilder.of(MainActivity.class)
                                            .putExtra(ExtraKeys.tabPosition, 1)
                                            .putExtra(ExtraKeys.tabTopPosition,2)
                                            .putExtra(ExtraKeys.isShowGuide,true)
                                            .putExtra(ExtraKeys.weekRedpacketData, task)
                                            .build());
                                    break;
                                case 2:
                                    context.startActivity(ActivityIntentBuilder.of(MainActivity.class)
                                            .putExtra(ExtraKeys.tabPosition, 2)
                                            .putExtra(ExtraKeys.weekRedpacketData, task)
                                            .putExtra(ExtraKeys.isShowGuide,true)
                                            .build());
                                    break;
                                case 3:
                                    context.startActivity(ActivityIntentBuilder.of(MainActivity.class)
                                            .putExtra(ExtraKeys.tabPosition, 1)
                                            .putExtra(ExtraKeys.tabTopPosition,0)
                                            .putExtra(ExtraKeys.weekRedpacketData, task)
                                            .putExtra(ExtraKeys.isShowGuide,true)
                                            .build());
                                    break;
                                case 4:
                                    context.startActivity(ActivityIntentBuilder.of(MainActivity.class)
                                            .putExtra(ExtraKeys.tabPosition, 4)
                                            .putExtra(ExtraKeys.weekRedpacketData, task)
                                            .putExtra(ExtraKeys.isShowGuide,true)
                                            .build());
                                    break;
                                case 5:
                                    context.startActivity(ActivityIntentBuilder.of(MainActivity.class)
                                            .putExtra(ExtraKeys.tabPosition, 3)
                                            .putExtra(ExtraKeys.weekRedpacketData, task)
                                            .putExtra(ExtraKeys.isShowGuide,true)
                                            .build());
                                    break;
                            }
                            // Logged for every to-do tap on a set task, whatever the jump type.
                            // The event is named after the task's title.
                            Analytics.create(v.getContext(), "7061", "每周红包详情", false)
                                    .setActionName("去完成")
                                    .setEventName("点击红包状态")
                                    .setObjectName(task.getTitle())
                                    .build().send();
                        }
                    }
                }

            }
        });
    }

    /**
     * Public, and reads task without a null check, so an outside caller must call setData first.
     * The click handler only calls it once task is set.
     */
    public void openRedPacket(View v) {
        v.getContext().startActivity(
                BrowserActivity.createIntent(task.getYunUrl(),
                        null, 7));
        // Uses the same page id and event name as the to-do event. Only the action name differs.
        Analytics.create(v.getContext(), "7061", "每周红包详情", false)
                .setActionName("开红包")
                .setEventName("点击红包状态")
                .setObjectName(task.getTitle())
                .build().send();
    }

    public void refreshState() {
        // The same params object is edited in place. Height is reset to 35dp on each refresh and
        // raised to 45dp only for the claimed state.
        RelativeLayout.LayoutParams params = (LayoutParams) actionText.getLayoutParams();
        params.height = AppUtils.dpToPx(35);
        // Text colour and the lock icon are reset first, so each state below only sets what
        // differs from this default look.
        actionText.setTextColor(getResources().getColor(R.color.white));
        lockIcon.setVisibility(View.GONE);
        if (!UserBiz.getInstance().isLoginSession()) {  //未登录
            actionText.setText("开红包");
            setBackground(getResources().getDrawable(R.drawable.bg_redpacket_finish));
            actionText.setEnabled(true);
        } else {  //已登录
            // Reads task, so setData must have stored a non-null task before a logged-in refresh.
            // A status outside 0 to 4 keeps the previous label and enabled state, and only colour,
            // lock and height are reset.
            if (task.getTaskStatus() == 1) {  //任务进行中（去完成）
                actionText.setText("去完成");
                setBackground(getResources().getDrawable(R.drawable.bg_redpacket_progress));
                actionText.setEnabled(true);
            } else if (task.getTaskStatus() == 2) { //任务完成（开红包）
                actionText.setText("开红包");
                setBackground(getResources().getDrawable(R.drawable.bg_redpacket_finish));
                actionText.setEnabled(true);
            } else if (task.getTaskStatus() == 3) {  //明日开启
                actionText.setText("明日开启");
                setBackground(getResources().getDrawable(R.drawable.bg_redpacket_tomorrow));
                actionText.setEnabled(false);
            } else if (task.getTaskStatus() == 0) { //待开启
                actionText.setText("待开启");
                setBackground(getResources().getDrawable(R.drawable.bg_redpacket_wait));
                lockIcon.setVisibility(View.VISIBLE);
                actionText.setEnabled(false);
            } else if (task.getTaskStatus() == 4) { //已领取
                // Both claimed texts span two lines, which needs the taller 45dp height.
                params.height = AppUtils.dpToPx(45);
                // An empty amount shows the two-line missed message instead of an amount.
                if (!TextUtils.isEmpty(task.getObtainMoney())){
                    actionText.setText(buildObtainedText(task.getObtainMoney()));
                }else {
                    actionText.setText("没抢到 \n下次赶早");
                }


                actionText.setTextColor(getResources().getColor(R.color.color_cb5e00));
                setBackground(getResources().getDrawable(R.drawable.bg_redpacket_getmoney));
                actionText.setEnabled(false);
            }
            actionText.setLayoutParams(params);
        }
    }

    private SpannableString buildObtainedText(String mobtainMoney) {
        // For amount 8.8 the text is 已抢到, a line break, then ¥8.8元. The bold span runs from just
        // after ¥ up to, but not including, 元, so only 8.8 is bold.
        String tip = "已抢到\n¥"+ mobtainMoney+"元";
        SpannableString ss=new SpannableString(tip);
        ss.setSpan(new StyleSpan(Typeface.BOLD),
                tip.lastIndexOf("¥")+1,
                tip.lastIndexOf("元"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * The look only changes through refreshState. After the login state changes, call refreshState
     * or setData again so the label and click behaviour match.
     */
    public void setData(WeekRedPacketListBean.TaskListEntity task) {
        this.task = task;
        refreshState();
    }
}
