package com.h24.detail.activity;

import static org.junit.Assert.assertNotNull;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** VR article: the panorama player is set up with the article's link from the server and asks before using mobile data. */
@RunWith(RobolectricTestRunner.class)
public class VRDetailActivityTest {

    @Test
    public void playerAsksBeforeUsingMobileData() throws Exception {
        Screens.start(VRDetailActivity.newIntent(1037));
        assertNotNull(Screens.await("正在使用移动网络，继续播放将消耗流量", 30000));
    }
}
