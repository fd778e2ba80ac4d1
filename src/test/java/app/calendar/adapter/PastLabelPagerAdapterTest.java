/*
 * Checks that PastLabelPagerAdapter opens at a middle position holding the first card, and that
 * positions map onto the card list in a cycle, so paging forward or back wraps around. The card
 * helper reads each page's card back out of its fragment arguments under "ListData".
 */
package app.calendar.adapter;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.h24.city_calendar.bean.PastLabelListBean.DailyCardListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PastLabelPagerAdapterTest {

    private static DailyCardListBean card(PastLabelPagerAdapter adapter, int position) {
        return (DailyCardListBean) adapter.getItem(position).getArguments().getSerializable("ListData");
    }

    /** The stacked cards open on the first (newest) card, and page round the list both ways. */
    @Test
    public void opensOnTheFirstCardAndLoopsBothWays() {
        List<DailyCardListBean> cards = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            DailyCardListBean card = new DailyCardListBean();
            // Dates fall from the first card to the seventh, so index 0 is the newest.
            card.setDate("2024060" + (7 - i));
            cards.add(card);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PastLabelPagerAdapter adapter = new PastLabelPagerAdapter(host.getSupportFragmentManager(), cards);

        int start = adapter.getStartPosition();
        // A start strictly inside the range leaves room to page in both directions.
        assertTrue(start > 0 && start < adapter.getCount() - 1);
        assertSame(cards.get(0), card(adapter, start));
        // One step back from the start lands on the last card, at index 6. Seven steps forward,
        // one full round of seven cards, land on the first card again.
        assertSame(cards.get(6), card(adapter, start - 1));
        assertSame(cards.get(0), card(adapter, start + 7));
    }
}
