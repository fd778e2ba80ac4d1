/*
 * Deprecated base fragment that keeps its root view when its view is recreated. The first
 * onCreateView calls initContent, where subclasses set the root through setContentLayout or
 * setRootView, and later calls reuse that view after detaching it. The container is tagged with
 * the fragment so code holding only the container can find it, and the tag is cleared in
 * onDestroy, which also cancels requests through CallRegistry. Helpers build LoadLayout wrappers,
 * apply window insets stored on App and show toasts.
 */
package com.drabetro.qjwb.common.base;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import app.network.request.CallRegistry;

import java.lang.reflect.Method;

/**
 * 基类Fragment
 *
 */
@Deprecated
public class BaseFragment extends Fragment {

    /**
     * 子Fragment的内容
     */
    private View rootView;

    private Object data;

    protected LayoutInflater inflater;

    @Nullable
    private ViewGroup container;

    protected void initContent(Bundle savedInstanceState) {

    }

    /**
     * Returns null until a root view has been set, so it cannot be used in initContent before
     * setContentLayout or setRootView.
     */
    public <T extends View> T findView(int viewId) {
        if (rootView != null) {
            return rootView.findViewById(viewId);
        }
        return null;
    }

    /**
     * 获取ApplicationContext
     */
    public Context getAppContext() {
        // Only valid while the fragment is attached, since it dereferences getActivity() directly.
        return getActivity().getApplicationContext();
    }

    /**
     * Fragment容器根节点
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * 获取传进来的数据
     */
    public Object getData() {
        return data;
    }

    /**
     * 复用已有的rootView时先将其从原父布局中移除
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        if (container != null) {
            container.setTag(R.id.tag_fragment, this);
        }
        if (rootView == null) {
            // If initContent sets no root view, rootView stays null and the fragment has no view;
            // the next onCreateView then calls initContent again.
            initContent(savedInstanceState);
        } else {
            onRootViewReused();
            // A view that still has a parent cannot be added to a new container, so the reused
            // root is detached from its old parent before being returned.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    /**
     * 复用rootView时调用，此时会跳过initContent
     */
    protected void onRootViewReused() {
    }


    @Override
    public void onDestroy() {
        if (container != null) {
            container.setTag(R.id.tag_fragment, null);
        }
        super.onDestroy();
        CallRegistry.getInstance().cancelAll(this);
    }

    public LoadLayout getLoadLayout(@IdRes int contentId) {
        return createLoadLayout(findView(contentId));
    }

    public LoadLayout createLoadLayout(View contentView) {
        // Uses the container captured in onCreateView, so the container is null if this is called
        // before the view is first created.
        return new LoadLayout(contentView, container);
    }

    public void setContentLayout(int layout) {
        // Needs the inflater and container from onCreateView, so it must be called from
        // initContent or later; the view gets the container's layout params but is not attached to
        // it.
        setRootView(inflater.inflate(layout, container, false));
    }

    public void setRootView(View view) {
        this.rootView = view;
    }

    public void applyWindowInsets() {
        if (rootView == null) {
            return;
        }

        App app = AppUtils.getApp();
        if (app == null) {
            return;
        }

        // Only API 19 uses the reflective fitSystemWindows(Rect) path, each time with a fresh copy
        // of App's insets rectangle; later versions dispatch the stored WindowInsets instead, and
        // earlier versions do nothing.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            if (app.getInsetsRect() != null) {
                try {
                    Method declaredMethod = View.class.getDeclaredMethod("fitSystemWindows", Rect.class);
                    declaredMethod.setAccessible(true);
                    declaredMethod.invoke(rootView, app.getInsetsRect());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            if (app.getWindowInsets() != null) {
                rootView.dispatchApplyWindowInsets(app.getWindowInsets());
            }
        }
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void showToast(CharSequence message) {
        ToastUtils.showShortToast(getActivity(), message);
    }

    public Fragment asFragment() {
        return this;
    }
}
