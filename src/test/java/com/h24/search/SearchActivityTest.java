package com.h24.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search (the home header's search box): the stand-in's hot words show, and tapping one lists the matching articles. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void hotWordSearchesArticles() throws Exception {
        Screens.start(SearchActivity.newIntent(0));
        Shown.click("公交");
        assertNotNull(Shown.soon("城区新增十条公交线路 方便市民出行"));
    }

    /** The history keeps the three latest words, newest first; a word searched again moves to the front. */
    @Test
    public void historyKeepsThreeLatestWords() throws Exception {
        Activity search = Screens.start(SearchActivity.newIntent(0));
        EditText input = (EditText) Screens.find("edit_input");
        for (String word : new String[]{"公交", "夜市", "暑假", "公交", "图书馆"}) {
            input.setText(word);
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Screens.idle(100);
        }
        ViewGroup history = search.findViewById(R.id.flex_history);
        assertEquals(3, history.getChildCount());
        String[] expected = {"图书馆", "公交", "暑假"};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i], ((TextView) history.getChildAt(i).findViewById(R.id.tv_search_item)).getText().toString());
        }
    }
}
