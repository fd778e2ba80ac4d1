package com.h24.melrotix;

import android.app.Activity;
import android.view.View;

import com.drabetro.qjwb.start.Screens;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Waits on one screen of the run: the same text may show on screens opened before it. */
public final class Pages {
    private Pages() {
    }

    /** The first shown view of that page whose text holds the given one, waiting up to 10 s; or null. */
    public static View await(Activity page, String text) {
        Screens.waitFor(() -> find(page, text) != null, 10000, 100);
        return find(page, text);
    }

    /** The first shown view of that page whose text holds the given one, now; or null. */
    public static View find(Activity page, String text) {
        return find(page.getWindow().getDecorView(), text);
    }

    /** The first shown view under root whose text holds the given one, now; or null. */
    public static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** Lets time pass until the condition holds (at most 10 s); whether it does. */
    public static boolean until(BooleanSupplier condition) {
        return Screens.waitFor(condition, 10000, 100);
    }
}
