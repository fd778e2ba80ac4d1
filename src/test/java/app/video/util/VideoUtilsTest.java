package app.video.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * A post's video opens in the phone's video player; with none installed the user is told so, and a picked local
 * video that no longer exists opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoUtilsTest {

    @Test
    public void opensVideoPlayerOrSaysThereIsNone() {
        // a post's page, as the post's video holders hand on their view's context
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        String url = TestApp.server().baseUrl() + "/static/audio/news.wav";
        // No activity is registered for the view intent yet, so this call must start nothing and
        // show the no-player toast. The reset keeps a toast left over from earlier code from
        // satisfying the check.
        ShadowToast.reset();
        VideoUtils.playVideoUrl(page, url);
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(page.getString(R.string.error_no_available_player), ShadowToast.getTextOfLatestToast());

        // The resolve entry is registered for an intent with the same action, data and type as the
        // one checked below, so the second call finds it as a player.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*");
        ResolveInfo player = new ResolveInfo();
        player.activityInfo = new ActivityInfo();
        player.activityInfo.packageName = "com.example.player";
        player.activityInfo.name = "com.example.player.PlayActivity";
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(view, player);
        VideoUtils.playVideoUrl(page, url);
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());
        assertEquals("video/*", started.getType());

        ShadowToast.reset();
        // This path in the cache dir was never created, so the call must neither start an activity
        // nor show a toast.
        VideoUtils.playLocalVideo(page, page.getCacheDir() + "/gone.mp4");
        assertNull(shadowOf(page).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }

    /** A picked local video opens in the phone's video player. */
    @Test
    public void opensPickedLocalVideoInPlayer() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The file is created empty. The checks stop at the started intent, so its content is
        // never examined here.
        File video = new File(page.getCacheDir(), "picked.mp4");
        assertTrue(video.createNewFile());
        ComponentName player = new ComponentName("com.example.player", "com.example.player.PlayActivity");
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(player);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("content");
        filter.addDataType("video/*");
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(player, filter);

        VideoUtils.playLocalVideo(page, video.getPath());
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The file path must go out as a content URI; an intent with the file scheme would not
        // match the filter above.
        assertEquals("content", started.getData().getScheme());
        assertEquals("video/*", started.getType());
    }
}
