package com.obribex.a;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * Context helpers.
 */
public final class ContextHelper {
    private ContextHelper() {
    }

    /**
     * A context for views shown outside an activity, such as a toast's: the application context
     * with the application's theme.
     */
    public static Context themedAppContext(Context context) {
        Context app = context.getApplicationContext();
        return new ContextThemeWrapper(app, app.getApplicationInfo().theme);
    }
}
