/*
 * Finds the Activity behind a context and asks for runtime permissions through a view-less
 * platform Fragment. The fragment is added under a fixed tag and retained across configuration
 * changes. It forwards each permission result to whichever callback requestPermissions set on it
 * last.
 */
package com.obribex.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Finds the activity of a context and asks the system for permissions through a headless
 * fragment, which receives the result.
 */
class ActivityHelper {

    /**
     * One fragment per activity is found and reused through this tag.
     */
    private static final String TAG = "com.obribex.permission.request";

    interface RequestCallback {
        void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
    }

    static Activity getActivity(Context context) {
        // Unwraps nested context wrappers; a context with no Activity in its chain, such as the
        // application, gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Fragment.requestPermissions exists only from API 23.
     */
    @RequiresApi(api = 23)
    static void requestPermissions(Activity activity, String[] permissions, int requestCode, RequestCallback callback) {
        FragmentManager manager = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            // Runs the add at once so the fragment is attached before requestPermissions is called
            // on it; commitAllowingStateLoss lets this happen even after state was saved.
            manager.executePendingTransactions();
        }
        // Each request replaces the callback, so only the latest caller hears results.
        fragment.callback = callback;
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * Headless fragment that only forwards permission results.
     */
    public static class RequestFragment extends Fragment {
        RequestCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retained instances keep the callback field through configuration changes.
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (callback != null) {
                callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
