package com.h24.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.utils.biz.AppInitializer;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.umeng.socialize.bean.SHARE_MEDIA;

import app.home.channel.HomeChannelFragmentTest;

/** The article's picture card (the share grid's card entry): the card comes from the server, and sharing it to
 * a platform hands over the card's title and link. */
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
        Screens.start(ShareCardActivity.buildIntent(UmengShareBean.get().setArticleId(1001)));
        Screens.idle(1500);
        HomeChannelFragmentTest.click(Screens.find("share_button"));
        HomeChannelFragmentTest.click(Screens.await("微信", 3000));
        Intent sent = HomeChannelFragmentTest.started(null);
        assertNotNull(sent);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("城区新增十条公交线路 方便市民出行") && text.contains("/static/page/article.html"));
    }
}
