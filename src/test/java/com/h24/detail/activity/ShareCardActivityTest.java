package com.h24.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.utils.biz.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.umeng.socialize.bean.SHARE_MEDIA;


/** The article's picture card (the article page's share grid, "分享卡片"): the card comes from the server, and
 * sharing it to a platform hands over the card's title and link. */
@RunWith(RobolectricTestRunner.class)
public class ShareCardActivityTest {

    /** WeChat on the device and the share SDK set up (as after the start's privacy consent), so that the share
     * grid hands over to it. */
    static void installWeChat() {
        AppInitializer.initAll(RuntimeEnvironment.getApplication());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = SHARE_MEDIA.WEIXIN.getAppPackage();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void sharesTheServersCard() throws Exception {
        installWeChat();
        // the article page's share grid, item "分享卡片"
        Screens.start(DetailArticleActivity.newIntent(1001));
        assertNotNull(Screens.await("城区新增十条公交线路 方便市民出行", 30000));
        Screens.click(Screens.find("nav_iv_share"));
        Screens.touch(Screens.await("分享卡片", 3000));
        Intent card = Screens.started(ShareCardActivity.class);
        assertNotNull(card);
        // the card item leaves the grid open under the card page; closed here as the user would on coming back
        Screens.touch(Screens.find("tv_cancel"));
        assertNull(Screens.find("微信"));
        Screens.start(card);
        // the button does nothing until the card has come from the server
        for (int i = 0; i < 60 && Screens.find("微信") == null; i++) {
            Screens.find("share_button").performClick();
            Screens.idle(500);
        }
        Screens.touch(Screens.await("微信", 3000));
        Intent sent = Screens.started(null);
        assertNotNull(sent);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("城区新增十条公交线路 方便市民出行") && text.contains("/static/page/article.html"));
    }
}
