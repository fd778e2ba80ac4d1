/*
 * Shows short and long text toasts and a centered toast with an optional icon. Each of them is
 * dropped silently when enabled is false, the text is empty or the context is null. Text toasts
 * come from a small pool: obtainToast reuses a pooled Toast that is still referenced, or makes a
 * new one and attaches detachListener to its view, and records each shown toast in activeToasts
 * under its view's hash code. When that view leaves the window, the listener removes the entry and
 * returns the toast to the pool. Icon toasts are built fresh each time and never enter the pool or
 * activeToasts, so cancel does not reach them.
 */
package com.drabetro.qjwb.utils.toast;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.StringRes;

import com.drabetro.qjwb.R;

import ui.context.util.ContextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class ToastUtils {
    /**
     * While false, every show call returns without doing anything.
     */
    public static boolean enabled = true;

    private static final int MAX_CACHED_TOASTS = 5;
    /**
     * Weak references let idle toasts be reclaimed; cleared entries are purged on detach and
     * skipped when polled.
     */
    private static Queue<WeakReference<Toast>> toastPool = new LinkedList<>();
    /**
     * Keyed by the view's hash code, the same key detachListener uses to find the entry.
     */
    private static SparseArray<Toast> activeToasts = new SparseArray<>();

    private static View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {

        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            Toast activeToast = activeToasts.get(v.hashCode());
            activeToasts.delete(v.hashCode());
            if (activeToast != null) {
                Iterator<WeakReference<Toast>> iterator = toastPool.iterator();
                while (iterator.hasNext()) {
                    Toast checking = iterator.next().get();
                    if (checking == null) {
                        iterator.remove();
                    }
                }

                // Caps the pool at MAX_CACHED_TOASTS live entries after the purge above; a toast
                // that doesn't fit is left for the garbage collector.
                if (toastPool.size() < MAX_CACHED_TOASTS) {
                    toastPool.offer(new WeakReference<>(activeToast));
                }
            }
        }
    };

    private ToastUtils() {

    }

    public static void showDefaultToast(Context context, CharSequence s) {
        showToastInternal(context, s, Toast.LENGTH_SHORT);
    }

    /**
     * 居中toast
     *
     * @param resId   可以为-1
     */
    public static void showCenterToast(Context context, CharSequence s, @DrawableRes int resId) {
        showToastWithGravity(context, s, resId, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showShortToast(Context context, CharSequence s) {
        showToastInternal(context, s, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, CharSequence s) {
        showToastInternal(context, s, Toast.LENGTH_LONG);
    }

    public static void showResourceToast(Context context, @StringRes int stringId) {
        showToastInternal(context, context != null ? context.getString(stringId) : null, Toast.LENGTH_SHORT);
    }

    /**
     * 取消正在显示的提示
     */
    public static void cancel() {
        // Cancels without removing entries; they leave activeToasts only when their view detaches.
        for (int i = 0; i < activeToasts.size(); i++) {
            activeToasts.valueAt(i).cancel();
        }
    }

    private static void showToastInternal(Context context, CharSequence s, @ToastFlag int toastDurationFlag) {
        if (!enabled) {
            return;
        }

        if (TextUtils.isEmpty(s)) {
            return;
        }

        if (context == null) {
            return;
        }

        Toast toast = obtainToast(context, s, toastDurationFlag, Gravity.CENTER);
        toast.show();
    }

    private static void showToastWithGravity(Context context, CharSequence s, @DrawableRes int resId, @ToastFlag int toastDurationFlag, int mGravity) {
        if (!enabled) {
            return;
        }

        if (TextUtils.isEmpty(s)) {
            return;
        }

        if (context == null) {
            return;
        }

        Toast toast = createToast(context, s, resId, toastDurationFlag, mGravity);
        toast.show();
    }

    private static Toast createToast(Context mContext, CharSequence s, @DrawableRes int resId, @ToastFlag int toastDurationFlag, int mGravity) {
        Context wrappedContext = ContextUtils.wrap(mContext);
        Toast toast = new Toast(wrappedContext);
        View view = LayoutInflater.from(wrappedContext).inflate(R.layout.toast_custom, null);
        final ImageView imageView = view.findViewById(R.id.iv_toast);
        final TextView textView = view.findViewById(R.id.tv_toast);
        textView.setText(s);
        // -1 means no icon, and the image view keeps the visibility its layout gives it.
        if (resId != -1) {
            imageView.setImageResource(resId);
            imageView.setVisibility(View.VISIBLE);
        }
        // -1 keeps Toast's default position.
        if (mGravity != -1) {
            toast.setGravity(mGravity, 0, 0);
        }
        toast.setDuration(toastDurationFlag);
        toast.setView(view);
        return toast;
    }

    private static Toast obtainToast(Context context, CharSequence s, @ToastFlag int toastDurationFlag, int gravity) {
        Toast canRecycle = null;
        // Polls until a still-live toast turns up or the pool is empty, dropping cleared
        // references on the way.
        do {
            WeakReference<Toast> weakToast = toastPool.poll();
            if (weakToast == null) {
                break;
            }

            canRecycle = weakToast.get();
        } while (canRecycle == null);

        if (canRecycle == null) {
            canRecycle = Toast.makeText(ContextUtils.wrap(context), null, toastDurationFlag);
            // Only newly made toasts get the listener, so it is added once per toast and a
            // recycled toast is not given a second one.
            canRecycle.getView().addOnAttachStateChangeListener(detachListener);
        }

        canRecycle.setText(s);
        canRecycle.setDuration(toastDurationFlag);
        // Gravity is set on every reuse, so a recycled toast never keeps an earlier position.
        canRecycle.setGravity(gravity, 0, 0);
        // Putting under an existing key replaces that entry when the same toast is shown again.
        activeToasts.put(canRecycle.getView().hashCode(), canRecycle);
        return canRecycle;
    }

    /**
     * Restricts duration arguments to the two Toast constants during lint checks only; SOURCE
     * retention keeps it out of the compiled classes.
     */
    @IntDef({Toast.LENGTH_LONG, Toast.LENGTH_SHORT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToastFlag {

    }
}
