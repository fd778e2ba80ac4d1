/*
 * Hooks the fragment lifecycles of each created activity so that requests tagged with a fragment
 * are canceled through CallRegistry when that fragment's view is destroyed. NetworkHelper calls
 * register from onActivityCreated. It covers both the framework fragment manager, on API 26 and
 * later, and the androidx one, each with one shared callback instance created lazily.
 */
package app.network.request;

import android.app.Activity;
import android.app.FragmentManager;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

class LifecycleRegistrar {
    private static FrameworkFragmentCallbacks fragmentCallbacks;
    private static SupportFragmentCallbacks activityFragmentCallbacks;
    /**
     * Null until the first check, then caches whether androidx's FragmentActivity class can be
     * loaded, so Class.forName runs at most once.
     */
    private static Boolean hasSupportFragments;

    static void register(Activity activity) {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                if (fragmentCallbacks == null) {
                    fragmentCallbacks = new FrameworkFragmentCallbacks();
                }
                // The true argument makes the callback fire for nested child fragments as well.
                // Any failure is swallowed so that registration never breaks activity creation.
                activity.getFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
            }
        } catch (Exception ignored) {
        }

        try {
            if (hasSupportFragments == null) {
                try {
                    Class.forName("androidx.fragment.app.FragmentActivity");
                    hasSupportFragments = true;
                } catch (ClassNotFoundException e) {
                    hasSupportFragments = false;
                }
            }
            // Only activities that are FragmentActivity have a support fragment manager to hook.
            if (hasSupportFragments && activity instanceof FragmentActivity) {
                if (activityFragmentCallbacks == null) {
                    activityFragmentCallbacks = new SupportFragmentCallbacks();
                }
                androidx.fragment.app.FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                fm.registerFragmentLifecycleCallbacks(activityFragmentCallbacks, true);
            }
        } catch (Exception ignored) {
        }
    }

    private static class SupportFragmentCallbacks extends androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks {
        @Override
        public void onFragmentViewDestroyed(androidx.fragment.app.FragmentManager fm, Fragment f) {
            super.onFragmentViewDestroyed(fm, f);
            // The fragment itself is the tag, so only requests whose setTag received this fragment
            // are canceled.
            CallRegistry.getInstance().cancelAll(f);
        }
    }

    @RequiresApi(api = 26)
    private static class FrameworkFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

        @Override
        public void onFragmentViewDestroyed(FragmentManager fm, android.app.Fragment f) {
            super.onFragmentViewDestroyed(fm, f);
            CallRegistry.getInstance().cancelAll(f);
        }
    }
}
