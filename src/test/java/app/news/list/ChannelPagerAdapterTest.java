/*
 * Builds a ChannelPagerAdapter over four channels and checks which fragment class getItem returns
 * for each id. It also checks that a repeated getItem for one position returns the kept fragment,
 * and that a page's arguments and title carry its channel. The channel helper fills only id and
 * name, the two fields the assertions read.
 */
package app.news.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.h24.news.bean.TabChannelBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.home.channel.ChannelFragment;
import app.home.channel.IncrementalNewsChannelFragment;
import app.home.channel.NewsChannelFragment;

/** The news tab's pages: the recommended channel (4) loads incrementally, the hot channel (6) has its own list,
 * the others the plain channel list; each channel keeps its page, told its id and name. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPagerAdapterTest {

    private static TabChannelBean channel(long id, String name) {
        TabChannelBean channel = new TabChannelBean();
        channel.setId(id);
        channel.setName(name);
        return channel;
    }

    @Test
    public void eachChannelGetsItsKindOfPage() {
        List<TabChannelBean> channels = new ArrayList<>();
        // Ids 1 and 3 are not special cases, so both get the plain ChannelFragment; ids 4 and 6
        // each have their own page class.
        channels.add(channel(1, "要闻"));
        channels.add(channel(4, "推荐"));
        channels.add(channel(6, "热点"));
        channels.add(channel(3, "财经"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChannelPagerAdapter adapter = new ChannelPagerAdapter(activity.getSupportFragmentManager(), channels);

        Fragment first = adapter.getItem(0);
        assertTrue(first instanceof ChannelFragment);
        assertTrue(adapter.getItem(1) instanceof IncrementalNewsChannelFragment);
        assertTrue(adapter.getItem(2) instanceof NewsChannelFragment);
        Fragment finance = adapter.getItem(3);
        assertTrue(finance instanceof ChannelFragment);
        // Two plain channels get separate instances, while a second getItem(0) returns the same
        // one, so pages are kept per position rather than shared per class.
        assertNotSame(first, finance);
        assertSame(first, adapter.getItem(0));
        // The id, set as the long 3, is read back as an int under "channel_id".
        assertEquals(3, finance.getArguments().getInt("channel_id"));
        assertEquals("财经", finance.getArguments().getString("channel_name"));
        // The page title is the channel's name at that position, here the second channel's.
        assertEquals("推荐", adapter.getPageTitle(1));
    }
}
