package com.h24.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;
import com.h24.melrotix.Pages;
import com.h24.search.result.AuthorSearchFragment;
import com.h24.search.result.ColumnSearchFragment;
import com.h24.search.result.PostSearchFragment;

import app.network.request.NetworkHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.Stream;

/** Search (the home header's search box): the stand-in's hot words show, and tapping one lists the matching articles;
 * the other tabs list the posts, columns and authors that match. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void hotWordSearchesArticles() throws Exception {
        Screens.start(SearchActivity.newIntent(0));
        Shown.click("公交");
        assertNotNull(Shown.soon("城区新增十条公交线路 方便市民出行"));
    }

    /** The posts, columns and authors tabs list what matches the word searched, and change with it. */
    @Test
    public void postsColumnsAndAuthorsMatchTheWord() throws Exception {
        Activity search = Screens.start(SearchActivity.newIntent(3));
        search(search, "公交");
        View posts = page(search, 3, PostSearchFragment.class);
        assertTrue(Pages.until(() -> Pages.find(posts, "新公交线路哪条最方便？") != null));
        assertNull(Pages.find(posts, "早餐店推荐"));
        search(search, "早餐");
        assertTrue(Pages.until(() -> Pages.find(posts, "早餐店推荐") != null));
        assertNull(Pages.find(posts, "新公交线路哪条最方便？"));

        search(search, "财经");
        View columns = page(search, 4, ColumnSearchFragment.class);
        assertTrue(Pages.until(() -> Pages.find(columns, "财经速递") != null));
        assertNull(Pages.find(columns, "城市观察"));

        search(search, "周明远");
        View authors = page(search, 5, AuthorSearchFragment.class);
        assertTrue(Pages.until(() -> Pages.find(authors, "周明远") != null));
        assertNull(Pages.find(authors, "林晓"));
    }

    private static void search(Activity search, String word) {
        // every tab's answer to the word before is in first: one that came after the new word's would show instead
        assertTrue(Pages.until(() -> Stream.concat(NetworkHelper.getHttpClient().dispatcher().runningCalls().stream(),
                NetworkHelper.getHttpClient().dispatcher().queuedCalls().stream())
                .noneMatch(call -> call.request().url().encodedPath().endsWith("/news/search"))));
        EditText input = search.findViewById(R.id.edit_input);
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The view of the result tab at that place of the pager (it shows once a word is searched). */
    private static View page(Activity search, int index, Class<?> type) {
        ((ViewPager) search.findViewById(R.id.view_pager)).setCurrentItem(index);
        Screens.idle(500);
        for (Fragment tab : ((FragmentActivity) search).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(tab)) {
                return tab.getView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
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
