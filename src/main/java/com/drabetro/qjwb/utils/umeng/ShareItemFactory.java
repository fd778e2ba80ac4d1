/*
 * Builds the tappable share entries for a bean's share type. populateShareItems clears and refills
 * two lists owned by the caller: items for the platform row and moreItems for extra actions, and
 * only the MULTI type fills moreItems. Each ShareItemBean carries a type code, an icon and a
 * label. The dialogs dispatch on the code, so the codes here must match the cases in their
 * handleShareItem, and list order is display order.
 */
package com.drabetro.qjwb.utils.umeng;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.umeng.ShareItemBean;

import java.util.List;

public class ShareItemFactory {
    /**
     * 根据不同分享类型填充分享选项
     */
    public static void populateShareItems(UmengShareBean shareBean,
                                           List<ShareItemBean> items,
                                           List<ShareItemBean> moreItems) {
        // Clearing first makes repeated calls replace the lists instead of appending, so
        // setShareBean can be called again on the same dialog.
        items.clear();
        moreItems.clear();
        // A share type with no case here leaves both lists empty.
        switch (shareBean.getShareType()) {
            case GRID -> addCardItems(items);
            case GRID_WITHOUT_CARD -> addNoCardItems(items);
            case GRID_WITHOUT_CARD_ZONE -> addNoCardZoneItems(items);
            case GRID_WITH_PIC_INVITE -> addPicInviteItems(items);
            case FULLSCREEN -> addFullscreenItems(items);
            // For example, a praised bean with doc type 2 gets the seven card entries in items and
            // [11 with the done icon, 18] in moreItems.
            case MULTI -> {
                addCardItems(items);
                addMoreItems(moreItems, shareBean);
            }
        }
    }

    // 更多选项列表
    private static void addMoreItems(List<ShareItemBean> items, UmengShareBean shareBean) {
        // 点赞
        if (shareBean.getIsPraised()) {
            // Code 11 uses the same label either way; only the icon shows whether the bean is
            // already praised.
            items.add(new ShareItemBean(11, R.mipmap.ic_praise_done, R.string.user_action_share_praised));
        } else {
            items.add(new ShareItemBean(11, R.mipmap.ic_praise, R.string.user_action_share_praised));
        }
        // 打赏
        items.add(new ShareItemBean(18, R.mipmap.ic_award, R.string.detail_dialog_more_award));
        // 字体设置
        if (shareBean.getDocType() != 2) {
            // Code 19 is left out when the doc type is 2, which leaves two extra actions instead
            // of three.
            items.add(new ShareItemBean(19, R.mipmap.ic_font_setting, R.string.detail_dialog_more_font_size));
        }
    }

    // 普通分享列表
    private static void addCardItems(List<ShareItemBean> items) {
        // Seven entries, led by the share card (1) and followed by 7, 2, 3, 4, 5 and 6, which is
        // every code BottomShareDialog sends to the card screen or a platform.
        items.add(new ShareItemBean(1, R.mipmap.ic_share_card, R.string.share_card));
        items.add(new ShareItemBean(7, R.mipmap.ic_share_ding, R.string.share_ding));
        items.add(new ShareItemBean(2, R.mipmap.ic_share_wechat, R.string.share_wechat));
        items.add(new ShareItemBean(3, R.mipmap.ic_share_wechat_circle, R.string.share_wechat_circle));
        items.add(new ShareItemBean(4, R.mipmap.ic_share_qq, R.string.share_qq));
        items.add(new ShareItemBean(5, R.mipmap.ic_share_qq_zone, R.string.share_qq_zone));
        items.add(new ShareItemBean(6, R.mipmap.ic_share_sina, R.string.share_weibo));
    }

    // 无卡片
    private static void addNoCardItems(List<ShareItemBean> items) {
        // Same order as the card list without code 1.
        items.add(new ShareItemBean(7, R.mipmap.ic_share_ding, R.string.share_ding));
        items.add(new ShareItemBean(2, R.mipmap.ic_share_wechat, R.string.share_wechat));
        items.add(new ShareItemBean(3, R.mipmap.ic_share_wechat_circle, R.string.share_wechat_circle));
        items.add(new ShareItemBean(4, R.mipmap.ic_share_qq, R.string.share_qq));
        items.add(new ShareItemBean(5, R.mipmap.ic_share_qq_zone, R.string.share_qq_zone));
        items.add(new ShareItemBean(6, R.mipmap.ic_share_sina, R.string.share_weibo));
    }

    // 无卡片，无QQ空间
    private static void addNoCardZoneItems(List<ShareItemBean> items) {
        // Also drops code 5, leaving five platform entries.
        items.add(new ShareItemBean(7, R.mipmap.ic_share_ding, R.string.share_ding));
        items.add(new ShareItemBean(2, R.mipmap.ic_share_wechat, R.string.share_wechat));
        items.add(new ShareItemBean(3, R.mipmap.ic_share_wechat_circle, R.string.share_wechat_circle));
        items.add(new ShareItemBean(4, R.mipmap.ic_share_qq, R.string.share_qq));
        items.add(new ShareItemBean(6, R.mipmap.ic_share_sina, R.string.share_weibo));
    }

    // 带复制邀请码和保存图片
    private static void addPicInviteItems(List<ShareItemBean> items) {
        // Codes 17 and 16 come first; when tapped in BottomShareDialog they use the bean's invite
        // code and image URI, and FullScreenShareDialog has no case for them.
        items.add(new ShareItemBean(17, R.mipmap.ic_share_copy, R.string.copy_invite));
        items.add(new ShareItemBean(16, R.mipmap.ic_share_download, R.string.save_pic));
        items.add(new ShareItemBean(7, R.mipmap.ic_share_ding, R.string.share_ding));
        items.add(new ShareItemBean(2, R.mipmap.ic_share_wechat, R.string.share_wechat));
        items.add(new ShareItemBean(3, R.mipmap.ic_share_wechat_circle, R.string.share_wechat_circle));
        items.add(new ShareItemBean(4, R.mipmap.ic_share_qq, R.string.share_qq));
        items.add(new ShareItemBean(5, R.mipmap.ic_share_qq_zone, R.string.share_qq_zone));
        items.add(new ShareItemBean(6, R.mipmap.ic_share_sina, R.string.share_weibo));
    }

    // 全屏分享布局
    private static void addFullscreenItems(List<ShareItemBean> items) {
        // Five entries in a different order, 3 before 2 and with neither 1 nor 5;
        // FullScreenShareDialog handles every one of them.
        items.add(new ShareItemBean(3, R.mipmap.ic_share_wechat_circle, R.string.share_wechat_circle));
        items.add(new ShareItemBean(2, R.mipmap.ic_share_wechat, R.string.share_wechat));
        items.add(new ShareItemBean(6, R.mipmap.ic_share_sina, R.string.share_weibo));
        items.add(new ShareItemBean(4, R.mipmap.ic_share_qq, R.string.share_qq));
        items.add(new ShareItemBean(7, R.mipmap.ic_share_ding, R.string.share_ding));
    }
}
