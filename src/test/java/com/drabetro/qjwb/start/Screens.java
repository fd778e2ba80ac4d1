package com.drabetro.qjwb.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Drives activities as the system would in Robolectric: starts, lets time pass, follows, shows. */
public final class Screens {
    private Screens() {
    }

    /** Lets main-thread time and real time pass together, so that timers and network answers both arrive. A task
     * that posts itself again for the same instant (the audio player's progress tick past the end of a clip) runs a
     * bounded number of times before the clock goes on, as it does on a device; Robolectric's idle would wait for it
     * with the clock stopped, and with it the player's thread. */
    public static void idle(long millis) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (long t = 0; t < millis; t += 50) {
            long end = SystemClock.uptimeMillis() + 50;
            for (int tasks = 0; tasks < 1000; tasks++) {
                long next = main.getNextScheduledTaskTime().toMillis();
                if (next != 0 && next <= end) {
                    SystemClock.setCurrentTimeMillis(next);
                    main.runOneTask();
                } else if (SystemClock.uptimeMillis() < end) {
                    // what the clock's move to the step's end brings (a frame) runs in this step too
                    SystemClock.setCurrentTimeMillis(end);
                } else {
                    break;
                }
            }
            SystemClock.setCurrentTimeMillis(end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Follows each activity that the top one starts, until none follows within settleMillis. */
    public static Activity follow(Activity top, long settleMillis) throws ClassNotFoundException {
        for (int hops = 0; hops < 10; hops++) {
            Intent next = null;
            for (long t = 0; t < settleMillis && next == null; t += 200) {
                idle(200);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                return top;
            }
            top = start(next);
        }
        return top;
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(500);
        return activity;
    }

    /** Clicks the view or the nearest parent that takes clicks (a list row around its title). */
    public static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(500);
    }

    /** Taps the screen where the view shows, as a finger does: the touch goes down and up at the view's centre in its
     * window, so it reaches whatever view lies on top there; a view of no size or under another one is missed. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
            idle(50);
        }
        idle(500);
    }

    /** Runs a page's start call from an activity, as the program's screens do; that activity then goes to the
     * back as under the started page. The started intent of the given class. */
    public static Intent startFrom(Consumer<Activity> start, Class<?> type) {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        start.accept(host.get());
        host.pause().stop();
        return started(type);
    }

    /** The next started activity of the given class, or with no class (an implicit intent) for null, skipping
     * others the program started on the way; waiting for it as waitFor does (a start may follow a network answer). */
    public static Intent started(Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (type == null ? next.getComponent() == null
                        : next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        }, 15000, 100);
        return found[0];
    }

    /** "key=value,key:int=1,key:long=2,key:bool=true" as intent extras (strings unless typed). */
    public static void putExtras(Intent intent, String spec) {
        for (String pair : spec.split(",")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1);
            String type = key.contains(":") ? key.substring(key.indexOf(':') + 1) : "string";
            key = key.contains(":") ? key.substring(0, key.indexOf(':')) : key;
            switch (type) {
                case "int": intent.putExtra(key, Integer.parseInt(value)); break;
                case "long": intent.putExtra(key, Long.parseLong(value)); break;
                case "bool": intent.putExtra(key, Boolean.parseBoolean(value)); break;
                default: intent.putExtra(key, value);
            }
        }
    }

    /** Every window on the screen (the activity, dialogs, pop-ups), bottom first. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(global));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The visible view tree of every window, one view a line: type, id, text. */
    public static String tree() {
        StringBuilder out = new StringBuilder();
        for (View window : windows()) {
            out.append("== window ").append(window.getClass().getSimpleName()).append('\n');
            tree(window, 0, out);
        }
        return out.toString();
    }

    /** The top-most visible view whose id name or text is the given one, or null. */
    public static View find(String idOrText) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), idOrText);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lets time pass until a view of that id name or text shows (at most maxMillis); the view, or null. */
    public static View await(String idOrText, long maxMillis) {
        return waitFor(() -> find(idOrText) != null, maxMillis, 100) ? find(idOrText) : null;
    }

    /** Lets time pass in steps until the condition holds; whether it does. It gives up once maxMillis have passed
     * both on the main-thread clock and in real time: a network answer takes real time, which a loaded machine
     * stretches beyond the few real seconds that idle spends on ten seconds of the clock. */
    public static boolean waitFor(BooleanSupplier condition, long maxMillis, long stepMillis) {
        long start = System.currentTimeMillis();
        for (long t = 0; t <= maxMillis || System.currentTimeMillis() - start <= maxMillis; t += stepMillis) {
            if (condition.getAsBoolean()) {
                return true;
            }
            idle(stepMillis);
        }
        return condition.getAsBoolean();
    }

    /** Waits up to the given time for the view to show, then clicks it; false if it never showed. */
    public static boolean tap(String idOrText, long waitMillis) {
        if (!waitFor(() -> find(idOrText) != null, waitMillis, 200)) {
            return false;
        }
        find(idOrText).performClick();
        idle(500);
        return true;
    }

    private static void tree(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() == null) {
            out.append(" (no image)");
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tree(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** Draws every window, bottom first, as the screen shows them. */
    public static void screenshot(File file) throws Exception {
        List<View> windows = windows();
        View bottom = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, bottom.getWidth()), Math.max(1, bottom.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static View find(View view, String idOrText) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && idOrText.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view.getId() != View.NO_ID) {
            try {
                if (idOrText.equals(view.getResources().getResourceEntryName(view.getId()))) {
                    return view;
                }
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), idOrText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
