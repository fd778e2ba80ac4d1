package com.drabetro.qjwb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.drabetro.qjwb.common.base.TestApp;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.h24.detail.activity.DetailArticleActivity;
import com.drabetro.qjwb.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The program's start: the launcher, the privacy consent, then MainActivity with the news tab's items. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the launcher as the system does, agrees to the privacy terms and follows to MainActivity. */
    public static MainActivity startMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Screens.start(launcher);
        assertTrue(splash instanceof SplashActivity);
        assertTrue("privacy dialog", Screens.tap("btn_agree", 3000));
        // the splash ad of the stand-in counts down its 3 s after the answer: up to ~4 s on the splash
        Activity top = Screens.follow(splash, 8000);
        assertTrue(top.getClass().getName() + "\n" + Screens.tree(), top instanceof MainActivity);
        // the integrity warning of a build that is not the official one, dismissed as a user would
        Screens.tap("btn_tip_ok", 0);
        return (MainActivity) top;
    }

    @Test
    public void launcherReachesNewsTabWithServerItems() throws Exception {
        MainActivity main = startMain();
        Screens.idle(2000);
        assertTrue(main.currentFragment instanceof app.home.channel.HomeChannelFragment);
        assertNotNull(Screens.tree(), Screens.find("城区新增十条公交线路 方便市民出行"));
    }

    @Test
    public void tabNamesComeFromTheServersNavigation() throws Exception {
        MainActivity main = startMain();
        Screens.idle(1000);
        assertEquals("新闻", ((TextView) main.findViewById(R.id.tv_tab_news)).getText().toString());
        assertEquals("报料", ((TextView) main.findViewById(R.id.tv_tab_reporter)).getText().toString());
    }

    @Test
    public void consentIsAskedOnlyOnce() throws Exception {
        startMain();
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertNull(Screens.find("btn_agree"));
        assertTrue(Screens.follow(splash, 8000) instanceof MainActivity);
    }

    /** Disagreeing shows why consent is needed, whose button leads back to the terms; nothing starts until agreed. The
     * terms link the privacy and agreement pages. */
    @Test
    public void disagreeingLeadsBackToTheTerms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(Screens.tap("btn_disagree", 3000));
        assertNull(Screens.find("btn_disagree"));
        assertTrue(Screens.tap("我知道了", 0));
        assertNotNull(Screens.find("btn_disagree"));
        Screens.idle(4000);
        assertNull(shadowOf(app).getNextStartedActivity());
        // the terms' privacy link opens the privacy page in the app's browser
        TextView terms = (TextView) Screens.find("tv_content");
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(terms);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("title"));
        // the agreement link opens the API server's agreement page there
        links[0].onClick(terms);
        Activity browser = Screens.start(shadowOf(app).getNextStartedActivity());
        String url = shadowOf((WebView) browser.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(TestApp.server().baseUrl() + "/static/page/agreement.html?"));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>用户协议</title>"));
        }
    }

    /** The splash ad of the server, tapped, opens its article over the main screen once the start's warning is closed. */
    @Test
    public void tappedSplashAdOpensItsArticle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(Screens.tap("btn_agree", 3000));
        // the ad shows with its countdown
        TextView skip = splash.findViewById(R.id.tv_skip);
        for (int t = 0; t < 3000 && skip.getText().length() == 0; t += 100) {
            Screens.idle(100);
        }
        assertTrue(Screens.tap("iv_ad", 0));
        assertTrue(Screens.follow(splash, 1000) instanceof MainActivity);
        assertTrue(Screens.tap("btn_tip_ok", 3000));
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(1001, article.getIntExtra("article_id", 0));
    }

    /** A splash rebuilt by the system (the device turned) while its ad counts down opens the main screen once. */
    @Test
    public void aRotatedSplashOpensTheMainScreenOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        assertTrue(Screens.tap("btn_agree", 3000));
        Screens.idle(1000);
        splash.recreate();
        Screens.idle(8000);
        int mains = 0;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                mains++;
            }
        }
        assertEquals(1, mains);
    }
}
