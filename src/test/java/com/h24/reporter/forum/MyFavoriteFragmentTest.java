/*
 * Marks tip 3002 as watched through HelpOnlookersRequest and waits for its success callback. It
 * then hosts MyFavoriteFragment in a bare activity and expects that tip's line to show. The wait
 * comes before the fragment is added, so the list it shows is fetched after the watch has gone
 * through.
 */
package com.h24.reporter.forum;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.drabetro.qjwb.start.Screens;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.h24.me.Shown;
import com.h24.reporter.help.HelpOnlookersRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

/** "我的收藏": the tips the user watches (围观) are listed. */
@RunWith(RobolectricTestRunner.class)
public class MyFavoriteFragmentTest {

    @Test
    public void watchedTipIsListed() {
        // Set from the request's callback and read by the polling loop, so an atomic flag carries
        // it between the two.
        AtomicBoolean watched = new AtomicBoolean();
        new HelpOnlookersRequest(new SimpleApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                watched.set(true);
            }
        }).execute(3002);
        // Polls every 50 ms for up to 10 s. A failed or unanswered request leaves the flag false,
        // and the test stops here.
        assertTrue(Screens.waitFor(watched::get, 10000, 50));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MyFavoriteFragment()).commitAllowingStateLoss();
        // The row text is the group name after @, then the tip's content.
        assertNotNull(Shown.soon("@出行交通 刚搬到新区，想问问大家上班坐哪条线路最快。"));
    }
}
