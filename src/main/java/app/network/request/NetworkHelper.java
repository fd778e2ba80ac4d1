/*
 * Static entry point holding the app-wide ApiConfig, the shared OkHttpClient and the application
 * context. init stores the context once, registers the activity callbacks that set up
 * lifecycle-based cancellation, records the debuggable flag and optionally installs a config.
 * getConfig falls back to a default config when none was installed. getHttpClient builds the
 * client once from that config's ClientConfig plus the cache and progress interceptors.
 */
package app.network.request;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import okhttp3.OkHttpClient;

import network.cache.CacheInterceptor;
import network.progress.ProgressInterceptor;

public class NetworkHelper {
    public static final String LOG_TAG = "API_LOG";

    private static ApiConfig apiConfig;
    private static OkHttpClient httpClient;
    private static AttachStateListener attachListener;
    private static Context appContext;
    private static boolean debuggable;

    /**
     * Lazily builds a default config; once this has run, a later init with a builder no longer
     * replaces it.
     */
    public static ApiConfig getConfig() {
        if (apiConfig == null) {
            synchronized (NetworkHelper.class) {
                if (apiConfig == null) {
                    apiConfig = ApiConfig.newBuilder().build();
                }
            }
        }
        return apiConfig;
    }

    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            synchronized (NetworkHelper.class) {
                // Returns null while apiConfig is unset, which is why RequestTask calls getConfig
                // first. The client is built once, from whichever config exists at the first call.
                if (httpClient == null && apiConfig != null) {
                    httpClient = apiConfig.getLogger().createClientBuilder()
                            .addInterceptor(new CacheInterceptor())
                            .addInterceptor(new ProgressInterceptor())
                            .build();
                }
            }
        }
        return httpClient;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void init(Context context) {
        init(context, null);
    }

    public static void init(Context context, ApiConfig.Builder configBuilder) {
        // Only the first call with a non-null context takes effect. It keeps the application
        // context rather than the one passed in, so an activity given here is not retained.
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();
            if (appContext instanceof Application) {
                ((Application) appContext).registerActivityLifecycleCallbacks(new ActivityCallbacks());
            }
            try {
                // Any failure here leaves debuggable false.
                debuggable = (appContext.getPackageManager()
                        .getPackageInfo(appContext.getPackageName(), PackageManager.GET_ACTIVITIES)
                        .applicationInfo.flags & 2) != 0;
            } catch (Exception ignored) {
            }
        }
        // Ignored when a config already exists, whether from an earlier init or from getConfig.
        if (configBuilder != null && apiConfig == null) apiConfig = configBuilder.build();
    }

    public static boolean isNetworkConnected() {
        // Before init there is no context to ask, so the network is reported as connected.
        if (appContext == null) return true;
        ConnectivityManager manager = (ConnectivityManager) appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isDebuggable() {
        return debuggable;
    }

    static void addAttachListener(View view) {
        if (view != null) {
            if (attachListener == null) attachListener = new AttachStateListener();
            // Removing first keeps the one shared listener from being added twice to a view that
            // tags several requests.
            view.removeOnAttachStateChangeListener(attachListener);
            view.addOnAttachStateChangeListener(attachListener);
        }
    }

    private static class AttachStateListener implements View.OnAttachStateChangeListener {
        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            // Requests tagged with this view are canceled when it leaves the window.
            CallRegistry.getInstance().cancelAll(view);
        }
    }

    private static class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            LifecycleRegistrar.register(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cancels every request whose tag is this activity.
            CallRegistry.getInstance().cancelAll(activity);
        }
    }
}
