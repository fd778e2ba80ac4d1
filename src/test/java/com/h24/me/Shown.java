package com.h24.me;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.start.Screens;

import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.List;

/** Waits for a view (by id name or exact text) to show, letting main-thread and real time pass (real time
 * bounds the wait: the network answers in real time). */
public final class Shown {
    private static final long CLICKS_FROM = 120_000;
    /** How long a view waited for may take to show: as long as the other waits for a network answer (Pages), which a
     * loaded machine stretches. */
    private static final long ANSWER_MILLIS = 10_000;

    private Shown() {
    }

    /** The view once it shows within the given time, else null. */
    public static View within(String idOrText, long millis) {
        return Screens.await(idOrText, millis);
    }

    /** Clicks the view (by id name or text), or the first view holding it that has a click listener (a row around its label). */
    public static void click(String idOrText) {
        clickView(soon(idOrText), idOrText);
    }

    /** As click, for the first text view whose text contains the given text. */
    public static void clickContaining(String text) {
        View found = null;
        long end = System.currentTimeMillis() + ANSWER_MILLIS;
        do {
            List<View> windows = Screens.windows();
            for (int i = windows.size() - 1; i >= 0 && found == null; i--) {
                found = containing(windows.get(i), text);
            }
            if (found == null) {
                Screens.idle(100);
            }
        } while (found == null && System.currentTimeMillis() < end);
        clickView(found, text);
    }

    private static View containing(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = containing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void clickView(View view, String what) {
        if (view == null) {
            throw new AssertionError("not shown: " + what);
        }
        // RateLimiter keeps each call site's last click across tests while the clock restarts with each test:
        // clicks start beyond any earlier test's (each stays well under two minutes of clock), so that this
        // click is not taken for a double tap
        long now = SystemClock.uptimeMillis();
        if (now < CLICKS_FROM) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(CLICKS_FROM - now));
        }
        Screens.click(view);
    }

    /** The row showing the given text in the list of that id, scrolled into view (other tests' posts may stand first), else null. */
    public static View inList(String listId, String text) {
        RecyclerView list = (RecyclerView) soon(listId);
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Screens.idle(50);
            View view = Screens.find(text);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The view once it shows within ten seconds, else null. */
    public static View soon(String idOrText) {
        return within(idOrText, ANSWER_MILLIS);
    }
}
