/*
 * Robolectric tests of how a PraiseEvent posted on LiveDataBus updates a post list.
 * PraisePostUpdater binds to an activity's lifecycle and a RecyclerAdapter's list. It marks the
 * post with the event's id as praised and adds to its count, and release stops it. A second test
 * checks PostTextFormatter's count text, which switches to 万 from ten thousand.
 */
package community.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.h24.common.rxbus.LiveDataBus;
import com.h24.melrotix.bean.PostBean;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.RecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** How a praise made on a post's page reaches the post lists, and how counts are written. */
@RunWith(RobolectricTestRunner.class)
public class PraisePostUpdaterTest {

    /**
     * Builds a post with only an id and a praise count; the other fields keep their defaults.
     */
    private static PostBean post(int id, int praises) {
        PostBean bean = new PostBean();
        bean.setId(id);
        bean.setHelpPraiseNum(praises);
        return bean;
    }

    @Test
    public void praiseCountsOnceAndOnlyOnItsPost() {
        AppCompatActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<PostBean> posts = new ArrayList<>();
        posts.add(post(7001, 5));
        posts.add(post(7002, 9999));
        // The adapter is never attached to a RecyclerView here, so only its list of posts is used.
        RecyclerAdapter<PostBean> adapter = new RecyclerAdapter<PostBean>(posts) {
            @Override
            public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                return null;
            }
        };

        // Posted in the same instant as the list subscribes: it is delivered at once.
        LiveDataBus.getInstance().postEvent(new PraiseEvent(7002, 1));
        PraisePostUpdater updater = PraisePostUpdater.create(owner, adapter);
        // The same event again. Starting from 9999, a count of 10000 below means the two posts
        // together added one praise, not two.
        LiveDataBus.getInstance().postEvent(new PraiseEvent(7002, 1));

        assertTrue(posts.get(1).isPraised());
        assertEquals(10000, posts.get(1).getHelpPraiseNum());
        // 10000 is written as 1万 once it crosses ten thousand.
        assertEquals("1万", posts.get(1).getHelpPraiseNumStr());
        assertFalse(posts.get(0).isPraised());
        assertEquals(5, posts.get(0).getHelpPraiseNum());

        // After release, an event for the other post must leave that post unpraised.
        updater.release();
        LiveDataBus.getInstance().postEvent(new PraiseEvent(7001, 1));
        assertFalse(posts.get(0).isPraised());
    }

    @Test
    public void countsFromTenThousandAreWrittenInWan() {
        assertEquals("9999", PostTextFormatter.formatCount(9999));
        // 12345 is 1.2345万 and is written with one decimal as 1.2万.
        assertEquals("1.2万", PostTextFormatter.formatCount(12345));
        // 10500 is 1.05万 and is written 1万: the tenth is not rounded up, and a zero tenth is
        // dropped.
        assertEquals("1万", PostTextFormatter.formatCount(10500));
        // A zero count gives no label at all. A positive count joins its number text with the
        // suffix, as in 341阅读.
        assertEquals(null, PostTextFormatter.formatCountLabel(0, "0", "阅读"));
        assertEquals("341阅读", PostTextFormatter.formatCountLabel(341, "341", "阅读"));
    }
}
