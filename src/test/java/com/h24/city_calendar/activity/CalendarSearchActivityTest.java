/*
 * Robolectric tests of the calendar search page. One taps a hot word loaded from the test server
 * and checks which activities are listed. The other types five searches through the editor's
 * search action and checks the history chips in order, first on that page and then on a freshly
 * started page that must read the same entries back from storage.
 */
package com.h24.city_calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarSearchActivityTest {

    /** Hot words come from the stand-in; tapping one searches the calendar and lists what matches. */
    @Test
    public void hotWordSearchesAndShowsMatchingActivities() throws Exception {
        Screens.start(CalendarSearchActivity.createIntent());
        Screens.idle(1000);
        // The tap is asserted so a hot word that never appears fails here rather than at the
        // result checks.
        assertTrue(Screens.tap("音乐节", 2000));
        Screens.idle(1500);
        assertNotNull(Screens.find("夏日音乐节报名开启"));
        // An activity that does not match must be absent, which shows the list is filtered and not
        // just loaded.
        assertNull(Screens.find("城市半程马拉松"));
    }

    /** Typed searches are kept (also across visits) newest first, once each, three at most; a hot word search is not kept. */
    @Test
    public void historyKeepsTheLastThreeTypedSearches() throws Exception {
        Activity search = Screens.start(CalendarSearchActivity.createIntent());
        Screens.idle(1000);
        // A per-run suffix keeps these words apart from history left in the database by earlier
        // runs.
        String run = String.valueOf(System.nanoTime() % 10000);
        // "b" comes twice: the repeat must move it to the front rather than add a second chip, and
        // "a" must drop out as the oldest of four distinct words.
        for (String word : new String[]{"a" + run, "b" + run, "c" + run, "d" + run, "b" + run}) {
            EditText input = search.findViewById(R.id.edit_input);
            input.setText(word);
            // Calls the same path the keyboard's search key would.
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Screens.idle(200);
        }
        ((EditText) search.findViewById(R.id.edit_input)).setText("");
        assertTrue(Screens.tap("音乐节", 2000));
        Screens.idle(300);

        // Traced: after a, b, c, d the kept list is d, c, b with a dropped; b again moves to the
        // front, giving b, d, c; the hot word search adds nothing.
        String[] expected = {"b" + run, "d" + run, "c" + run};
        assertHistory(search, expected);
        // kept in the database: the page opened again reads the same three
        Activity again = Screens.start(CalendarSearchActivity.createIntent());
        Screens.idle(1000);
        assertHistory(again, expected);
    }

    /**
     * Checking the child count and then each chip's text in order means extra, missing or
     * reordered entries all fail.
     */
    private static void assertHistory(Activity search, String[] expected) {
        ViewGroup history = search.findViewById(R.id.flex_history);
        assertEquals(expected.length, history.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            TextView item = history.getChildAt(i).findViewById(R.id.tv_search_item);
            assertEquals(expected[i], item.getText().toString());
        }
    }
}
