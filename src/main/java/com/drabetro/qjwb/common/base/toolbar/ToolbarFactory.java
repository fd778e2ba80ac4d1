package com.drabetro.qjwb.common.base.toolbar;

import android.app.Activity;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.drabetro.qjwb.common.base.toolbar.styles.ButtonToolbar;
import com.drabetro.qjwb.common.base.toolbar.styles.CustomViewToolbar;
import com.drabetro.qjwb.common.base.toolbar.styles.ImageButtonToolbar;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;

/**
 * Toolbar工厂类
 */
public final class ToolbarFactory {

    /**
     * 返回一个TitleToolbar
     *
     * @param activity 界面
     * @param toolbar  要设置的Toolbar
     * @param titleRes 标题
     * @return TitleToolbar
     */
    public static TitleToolbar newTitleToolbarRes(Activity activity, Toolbar toolbar
            , @StringRes int titleRes) {

        // The string is resolved before anything is built, so an unknown id throws
        // Resources.NotFoundException and no layout is inflated into the toolbar.
        return newTitleToolbar(activity, toolbar, activity.getString(titleRes));
    }

    /**
     * 返回一个TitleToolbar
     *
     * @param activity 界面
     * @param toolbar  要设置的Toolbar
     * @param title    标题
     * @return TitleToolbar
     */
    public static TitleToolbar newTitleToolbar(Activity activity, Toolbar toolbar, String title) {

        // Each call inflates the style's layout into toolbar as another child, so one Toolbar
        // should back only one of these objects.
        return new TitleToolbar(activity, toolbar, title);
    }

    /**
     * 返回一个ButtonToolbar
     *
     * @param activity 界面
     * @param toolbar  要设置的Toolbar
     * @param title    标题
     * @param rightRes 右侧按钮文字
     * @return ButtonToolbar
     */
    public static ButtonToolbar newButtonToolbarRes(Activity activity, Toolbar toolbar,
                                                    @StringRes int title, @StringRes int rightRes) {

        // Both ids are resolved here; if either is unknown, the call throws before the
        // ButtonToolbar is constructed.
        return newButtonToolbar(activity, toolbar, activity.getString(title), activity.getString(rightRes));
    }

    /**
     * 返回一个ButtonToolbar
     *
     * @param activity 界面
     * @param toolbar  要设置的Toolbar
     * @param title    标题
     * @param right    右侧按钮文字
     * @return ButtonToolbar
     */
    public static ButtonToolbar newButtonToolbar(Activity activity, Toolbar toolbar,
                                                 String title, String right) {

        return new ButtonToolbar(activity, toolbar, title, right);
    }

    /**
     * 返回一个ImageButtonToolbar
     *
     * @param activity 界面
     * @param toolbar  要设置的Toolbar
     * @param title    标题
     * @param rightRes 右侧按钮图片
     * @return ImageButtonToolbar
     */
    public static ImageButtonToolbar newImageButtonToolbarRes(Activity activity, Toolbar toolbar,
                                                              @StringRes int title, int rightRes) {

        // Only the title is resolved. rightRes is passed on as a drawable id, and 0 leaves the
        // button with the layout's own image.
        return newImageButtonToolbar(activity, toolbar, activity.getString(title), rightRes);
    }

    /**
     * 返回一个ImageButtonToolbar
     *
     * @param activity 界面
     * @param toolbar  要设置的Toolbar
     * @param title    标题
     * @param rightRes 右侧按钮图片
     * @return ImageButtonToolbar
     */
    public static ImageButtonToolbar newImageButtonToolbar(Activity activity, Toolbar toolbar,
                                                           String title, int rightRes) {

        return new ImageButtonToolbar(activity, toolbar, title, rightRes);
    }

    /**
     * 返回一个CustomViewToolbar
     *
     * @param activity 界面
     * @param toolbar  要设置的Toolbar
     * @param title    标题
     * @param rightRes 右侧view
     * @return CustomViewToolbar
     */
    public static CustomViewToolbar newCustomViewToolbar(Activity activity, Toolbar toolbar,
                                                         String title, View rightRes) {
        // Despite its name, rightRes is a View that is added as a child, so it must not already
        // have a parent.
        return new CustomViewToolbar(activity, toolbar, title, rightRes);
    }
}
