/*
 * Gives code a context whose application context hands out a window manager that swallows
 * BadTokenException from addView, and checks whether a context leads back to a finishing or
 * destroyed activity. wrap returns a SafeToastContext. Its getApplicationContext returns a
 * SafeWindowContext, whose getSystemService wraps the real window manager in a dynamic proxy only
 * for WINDOW_SERVICE, while other lookups pass through unchanged. A new wrapper and a new proxy
 * are made on every such call, and nothing is cached.
 */
package ui.context.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.WindowManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * wrap gives a context for toasts whose window manager drops the BadTokenException that Android
 * 7.1 throws when a toast outlives its window token, instead of crashing the app.
 */
public class ContextUtils {

    public static Context wrap(Context context) {
        return new SafeToastContext(context);
    }

    /**
     * True when the context is (or wraps) an activity that is finishing or destroyed.
     */
    public static boolean isActivityDestroyed(Context context) {
        // An Activity is itself a ContextWrapper, so the second check stops the unwrapping there
        // instead of going past it to the base context.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            // Application, service or other non-activity contexts never count as destroyed.
            return false;
        }
        Activity activity = (Activity) context;
        return activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Passes every call to the real window manager; only addView's BadTokenException is caught.
     */
    private static WindowManager safeWindowManager(final WindowManager base) {
        // The proxy implements only the WindowManager interface, so it cannot be cast to a
        // concrete window manager class.
        return (WindowManager) Proxy.newProxyInstance(WindowManager.class.getClassLoader(),
                new Class<?>[]{WindowManager.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        try {
                            // Reflection wraps whatever the real method throws in
                            // InvocationTargetException, and the cause is rethrown below so
                            // callers see the same exception as without the proxy.
                            return method.invoke(base, args);
                        } catch (InvocationTargetException e) {
                            if ("addView".equals(method.getName())
                                    && e.getCause() instanceof WindowManager.BadTokenException) {
                                Log.w("ContextUtils", "toast window gone: " + e.getCause().getMessage());
                                // addView returns void, so null is a valid proxy result here.
                                return null;
                            }
                            throw e.getCause();
                        }
                    }
                });
    }

    private static final class SafeToastContext extends ContextWrapper {
        SafeToastContext(Context base) {
            super(base);
        }

        @Override
        public Context getApplicationContext() {
            // Only the application context gets the guarded window manager; getSystemService
            // called on this wrapper itself still goes to the base context.
            return new SafeWindowContext(getBaseContext().getApplicationContext());
        }
    }

    private static final class SafeWindowContext extends ContextWrapper {
        SafeWindowContext(Context base) {
            super(base);
        }

        @Override
        public Object getSystemService(String name) {
            if (Context.WINDOW_SERVICE.equals(name)) {
                // The base window manager is fetched and wrapped afresh on each request.
                return safeWindowManager((WindowManager) getBaseContext().getSystemService(name));
            }
            return super.getSystemService(name);
        }
    }
}
