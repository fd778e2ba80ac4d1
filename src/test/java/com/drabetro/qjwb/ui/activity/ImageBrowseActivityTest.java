package com.drabetro.qjwb.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.TestApp;
import com.drabetro.qjwb.common.listener.SelectionListener;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.utils.cache.SoftCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The full-screen pictures of a post, a tip or a web page: it opens at the tapped one and reports what was seen. */
@RunWith(RobolectricTestRunner.class)
public class ImageBrowseActivityTest {
    private Set<?> seen;
    /** Held here: the cache keeps it only softly, as the web page that opens the pictures does. */
    private final SelectionListener listener = (viewed, selected) -> seen = viewed;

    @Test
    public void opensAtTheTappedPictureAndReportsTheSeenOnes() throws Exception {
        String base = TestApp.server().baseUrl();
        String[] urls = {base + "/static/p1.jpg", base + "/static/p2.jpg", base + "/static/p3.jpg"};
        SoftCache.getInstance().put("cloud_image_preview", listener);

        Activity browse = Screens.start(ImageBrowseActivity.newIntent(RuntimeEnvironment.getApplication(), urls, 1));
        TextView indicator = browse.findViewById(R.id.indicator);
        assertEquals("2 / 3", indicator.getText().toString());

        ((ViewPager) browse.findViewById(R.id.pager)).setCurrentItem(2);
        Screens.idle(300);
        assertEquals("3 / 3", indicator.getText().toString());

        // closed (Robolectric's back press finishes the activity without passing through its finish())
        browse.finish();
        assertEquals(new HashSet<>(Arrays.asList(urls)), seen);
    }
}
