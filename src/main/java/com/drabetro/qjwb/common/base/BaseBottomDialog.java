/*
 * Base class for dialogs that show a subclass-supplied layout, either pinned to the bottom of the
 * screen or centred, optionally full screen with a transparent status bar. The layout is inflated
 * in the constructor, and the window is configured in onCreate, which runs when the dialog is
 * first shown. So setBottomStyle and setFullScreen only take effect when called before that first
 * show. After the window setup, onCreate hands over to the subclass through initView, with
 * contentView already attached.
 */
package com.drabetro.qjwb.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 注意此Dialog内部实现了沉浸式布局
 */
public abstract class BaseBottomDialog extends Dialog {

    /**
     * Inflated without a parent, so the root element's own layout_width and layout_height are not
     * applied; the window sizes set in applyCenterStyle and applyBottomStyle decide the dialog's
     * size instead.
     */
    protected final View contentView;
    /**
     * 底部显示还是中间显示
     */
    private boolean bottomStyle;
    /**
     * 是否全屏
     */
    private boolean fullScreen;
    protected Context context;

    public BaseBottomDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        // getLayoutId is called from this constructor, before the subclass's own fields are
        // initialised, so it must return a value that does not depend on them.
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
    }

    public void setBottomStyle(boolean bottomStyle) {
        this.bottomStyle = bottomStyle;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (contentView != null) {
            setContentView(contentView);
            // The status bar is made transparent before the style is applied; applyBottomStyle
            // also reads fullScreen to choose a full-height window and to hide the navigation bar.
            if (fullScreen) {
                applyStatusBarTransparent();
            }
            if (bottomStyle) {
                applyBottomStyle();
            } else {
                applyCenterStyle();
            }
            initView();
        }
    }

    /**
     * 中间风格的Dialog
     */
    private void applyCenterStyle() {
        //点击外部不会消失
        setCanceledOnTouchOutside(false);
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = win.getAttributes();
            // Width is five sixths of the screen's short side, so a 1080-pixel short side gives a
            // 900-pixel dialog in either orientation.
            params.width = AppUtils.getApp().shortSide * 5 / 6;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(params);
            win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * 底部风格的Dialog
     */
    private void applyBottomStyle() {
        //点击外部可以消失
        setCanceledOnTouchOutside(true);
        final Window win = getWindow();
        if (win != null) {
            // The navigation bar is hidden only for full-screen bottom dialogs on devices that
            // report one.
            if (fullScreen && hasNavigationBar(context)) {
                win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                // The system shows the navigation bar again after user interaction, which fires
                // this listener; it then reapplies the hiding flags so the bar disappears again.
                win.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        int flag;
                        // IMMERSIVE_STICKY exists only from API 19; older versions fall back to
                        // LOW_PROFILE, which dims the bars instead.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                            flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                        } else {
                            flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                        }
                        win.getDecorView().setSystemUiVisibility(flag);
                    }
                });
            }
            win.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = win.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            if (fullScreen) {
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            // Slide-in animation from the BottomToTopAnim style, applied only in bottom style;
            // centred dialogs keep the theme's animation.
            params.windowAnimations = R.style.BottomToTopAnim;
            win.setAttributes(params);
            win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * 沉浸式状态栏
     */
    private void applyStatusBarTransparent() {
        Window win = getWindow();
        // Below API 21 this whole step is skipped, and the status bar keeps its default look.
        if (null != win && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            win.setStatusBarColor(Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    // From API 24 the decor view draws its own semi-transparent status-bar colour.
                    // This reflective write to a hidden framework field sets it to transparent,
                    // and any failure leaves that colour as it was.
                    Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                    Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                    field.setAccessible(true);
                    field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                } catch (Exception e) {
                }
            }
        }
    }

    protected abstract void initView();

    /**
     * 是否有导航栏
     */
    private static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        //获取定义的资源ID
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");

        boolean hasNavigation = false;
        // Starts from the framework's config_showNavigationBar value; if that resource is not
        // found (id 0), the result stays false.
        if (resourceId > 0) {
            hasNavigation = res.getBoolean(resourceId);
        }

        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "");
            // A system property read through reflection can override the resource: "1" forces
            // false and "0" forces true, while any other value or a reflection failure keeps the
            // resource's answer.
            if ("1".equals(navBarOverride)) {
                hasNavigation = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigation = true;
            }
        } catch (Exception ignored) {

        }
        return hasNavigation;
    }
}
