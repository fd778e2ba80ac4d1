/*
 * Connects the SettingActivity view fields and click handlers to the views of its inflated layout,
 * and later detaches them. The binder's bind call creates a holder whose constructor looks up each
 * required view by id in the given source through the Finder. It then assigns fourteen fields on
 * the target and attaches click listeners that forward to the target's onFontChecked, onClick or
 * onLongClick. The holder keeps its own references to the eight clickable views, so unbind can
 * remove their listeners after the target fields are nulled. Unbind is meant to run once per
 * holder, and a second call throws.
 */
package com.miravik.zj24h.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.SettingSwitchView;

/**
 * The type is generic over SettingActivity subtypes so the same binding works for any subclass,
 * whose inherited package-private fields are written directly.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T>
{
    @Override
    public Unbinder bind(Finder finder, T target, Object source)
    {
        // All lookups and listener wiring happen eagerly in the holder constructor, and the
        // returned Unbinder is the only handle for undoing them.
        return new ViewBinderHolder<T>(target, finder, source);
    }

    /**
     * Holds the target and each view that received a listener, so unbinding does not depend on the
     * target's fields, which it clears first.
     */
    protected static class ViewBinderHolder<T extends SettingActivity> implements Unbinder
    {
        /**
         * Unbind sets this to null, and a null here marks the bindings as already cleared.
         */
        protected T target;
        /**
         * Views that got listeners are kept here because the locals view and view1 are reused for
         * several ids in the constructor, and unbind needs every one of them.
         */
        private View viewAbout;
        private View viewFontSmall;
        private View viewFontStandard;
        private View viewFontLarge;
        private View viewProtocal;
        private View viewCheckUpdate;
        private View viewClearCache;
        private View viewSplash;

        /**
         * Every lookup is required: a missing id or a wrong view type makes the Finder fail, and
         * the quoted text names the field or method that needed the view in that error.
         */
        protected ViewBinderHolder(final T target, Finder finder, Object source)
        {
            this.target = target;

            target.radioSettingFontSmallIndicator = finder.findRequiredViewAsType(source, R.id.radio_setting_font_small_indicator, "field 'radioSettingFontSmallIndicator'", ImageView.class);
            target.radioSettingFontStandardIndicator = finder.findRequiredViewAsType(source, R.id.radio_setting_font_standard_indicator, "field 'radioSettingFontStandardIndicator'", ImageView.class);
            target.radioSettingFontLargeIndicator = finder.findRequiredViewAsType(source, R.id.radio_setting_font_large_indicator, "field 'radioSettingFontLargeIndicator'", ImageView.class);
            target.panelFontPreview = finder.findRequiredViewAsType(source, R.id.panel_font_preview, "field 'panelFontPreview'", RelativeLayout.class);
            // The three font radio buttons are both fields and click targets, so each one is first
            // found as a plain View, kept for unbind, and then cast for the field.
            viewFontSmall = finder.findRequiredView(source, R.id.radio_setting_font_small, "field 'radioSettingFontSmall' and method 'onFontChecked'");
            target.radioSettingFontSmall = finder.castView(viewFontSmall, R.id.radio_setting_font_small, "field 'radioSettingFontSmall'");
            ((View) viewFontSmall).setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View p0)
                {
                    // All three font radios forward to the same handler, which tells them apart by
                    // view id.
                    target.onFontChecked(p0);
                }
            });
            View view = finder.findRequiredView(source, R.id.radio_setting_font_standard, "field 'radioSettingFontStandard' and method 'onFontChecked'");
            target.radioSettingFontStandard = finder.castView(view, R.id.radio_setting_font_standard, "field 'radioSettingFontStandard'");
            viewFontStandard = view;
            view.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View p0)
                {
                    target.onFontChecked(p0);
                }
            });
            View view1 = finder.findRequiredView(source, R.id.radio_setting_font_large, "field 'radioSettingFontLarge' and method 'onFontChecked'");
            target.radioSettingFontLarge = finder.castView(view1, R.id.radio_setting_font_large, "field 'radioSettingFontLarge'");
            viewFontLarge = view1;
            view1.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View p0)
                {
                    target.onFontChecked(p0);
                }
            });
            target.tvSettingFontPreview = finder.findRequiredViewAsType(source, R.id.tv_setting_font_preview, "field 'tvSettingFontPreview'", TextView.class);
            target.groupFontIndicator = finder.findRequiredViewAsType(source, R.id.group_font_indicator, "field 'groupFontIndicator'", LinearLayout.class);
            target.switchModeNight = finder.findRequiredViewAsType(source, R.id.switch_mode_night, "field 'switchModeNight'", SettingSwitchView.class);
            target.switchMessagePush = finder.findRequiredViewAsType(source, R.id.switch_message_push, "field 'switchMessagePush'", SettingSwitchView.class);
            target.switchModeSaveflow = finder.findRequiredViewAsType(source, R.id.switch_mode_saveflow, "field 'switchModeSaveflow'", SettingSwitchView.class);
            target.tvSettingCacheSize = finder.findRequiredViewAsType(source, R.id.tv_setting_cache_size, "field 'tvSettingCacheSize'", TextView.class);
            target.lySetting = finder.findRequiredViewAsType(source, R.id.ly_setting, "field 'lySetting'", LinearLayout.class);
            // From here on the click targets are not stored on the activity, so only the holder's
            // private fields reference them.
            view1 = finder.findRequiredView(source, R.id.btn_setting_about, "method 'onClick'");
            viewAbout = view1;
            view1.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View p0)
                {
                    target.onClick(p0);
                }
            });
            // The protocol button alone gets both listeners, and its long-click result is passed
            // back unchanged, so the activity's true return consumes the long press.
            view = finder.findRequiredView(source, R.id.btn_setting_protocal, "method 'onClick' and method 'onLongClick'");
            viewProtocal = view;
            view.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View p0)
                {
                    target.onClick(p0);
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View p0)
                {
                    return target.onLongClick(p0);
                }
            });
            view1 = finder.findRequiredView(source, R.id.btn_setting_checkupdate, "method 'onClick'");
            viewCheckUpdate = view1;
            view1.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View p0)
                {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.btn_clear_cache, "method 'onClick'");
            viewClearCache = view;
            view.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View p0)
                {
                    target.onClick(p0);
                }
            });
            view1 = finder.findRequiredView(source, R.id.btn_setting_24hsplash, "method 'onClick'");
            viewSplash = view1;
            view1.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View p0)
                {
                    target.onClick(p0);
                }
            });
        }

        /**
         * Clears the activity's fields first, then detaches listeners from the kept views so their
         * callbacks no longer reach the activity.
         */
        @Override
        public void unbind()
        {
            T target = this.target;
            // A second unbind on the same holder ends here with an IllegalStateException, because
            // the first call nulled target.
            if(target == null)
            {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.radioSettingFontSmallIndicator = null;
            target.radioSettingFontStandardIndicator = null;
            target.radioSettingFontLargeIndicator = null;
            target.panelFontPreview = null;
            target.radioSettingFontSmall = null;
            target.radioSettingFontStandard = null;
            target.radioSettingFontLarge = null;
            target.tvSettingFontPreview = null;
            target.groupFontIndicator = null;
            target.switchModeNight = null;
            target.switchMessagePush = null;
            target.switchModeSaveflow = null;
            target.tvSettingCacheSize = null;
            target.lySetting = null;

            viewFontSmall.setOnClickListener(null);
            viewFontSmall = null;
            viewFontStandard.setOnClickListener(null);
            viewFontStandard = null;
            viewFontLarge.setOnClickListener(null);
            viewFontLarge = null;
            viewAbout.setOnClickListener(null);
            viewAbout = null;
            viewProtocal.setOnClickListener(null);
            // This view also carries a long-click listener, so both listeners must be removed.
            viewProtocal.setOnLongClickListener(null);
            viewProtocal = null;
            viewCheckUpdate.setOnClickListener(null);
            viewCheckUpdate = null;
            viewClearCache.setOnClickListener(null);
            viewClearCache = null;
            viewSplash.setOnClickListener(null);
            viewSplash = null;

            // Target is cleared last, which marks this holder as used.
            this.target = null;
        }
    }
}
