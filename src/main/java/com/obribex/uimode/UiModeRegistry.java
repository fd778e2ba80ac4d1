/*
 * Records which resource ids a view's src, background and textColor came from, so the view can be
 * set again from the same ids when the ui mode changes. install puts a Factory2 on an activity's
 * inflater that creates each view, through the AppCompat delegate when the host is an
 * AppCompatActivity and otherwise by class name, and then records its attribute references. record
 * keeps them per view in a HashMap tag keyed by attribute name, and apply sets one attribute back
 * from an id. allowedModes and values are shared static state for the mode settings.
 */
package com.obribex.uimode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.obribex.uimode.api.UiModeValue;
import com.obribex.uimode.k.UiModeResource;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the ui mode settings and records, for each inflated view, the resources its "src",
 * "background" and "textColor" attributes came from (a map under the tag R.id.tag_ui_mode), so
 * they can be applied again in another mode.
 */
public final class UiModeRegistry {

    /**
     * Attributes are read only in the android namespace, so app: or custom attributes aren't
     * recorded.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final String[] ATTRS = {"src", "background", "textColor"};
    /**
     * Tried in order for a bare tag name such as "TextView"; a name with a dot is taken as a full
     * class name instead.
     */
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    /**
     * Modes allowed; null allows all.
     */
    public static Set<Integer> allowedModes;
    public static final Map<String, UiModeValue> values = new HashMap<>();

    private UiModeRegistry() {
    }

    /**
     * Installs the recording view factory on an activity's inflater; call before
     * super.onCreate. AppCompat still creates its own widgets through its delegate.
     */
    public static void install(LayoutInflater inflater) {
        // A LayoutInflater takes only one factory, so an inflater that already has one is left as
        // it is and nothing is recorded for its views.
        if (inflater.getFactory2() != null || inflater.getFactory() != null) {
            return;
        }
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                View view = null;
                Context host = inflater.getContext();
                if (host instanceof AppCompatActivity) {
                    view = ((AppCompatActivity) host).getDelegate().createView(parent, name, context, attrs);
                }
                if (view == null) {
                    // Used when the host isn't an AppCompatActivity or its delegate returned null
                    // for this tag.
                    view = createView(inflater, name, context, attrs);
                }
                // When both attempts give null, the inflater creates the view itself and that view
                // is not recorded.
                if (view != null) {
                    recordAttributes(view, attrs);
                }
                return view;
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return onCreateView(null, name, context, attrs);
            }
        });
    }

    private static View createView(LayoutInflater inflater, String name, Context context, AttributeSet attrs) {
        // Cloned into the context passed for this view, so the view is built with that context,
        // for example a themed one.
        LayoutInflater contextInflater = inflater.cloneInContext(context);
        try {
            if (name.indexOf('.') >= 0) {
                return contextInflater.createView(name, null, attrs);
            }
            for (String prefix : PREFIXES) {
                try {
                    // A ClassNotFoundException for one prefix moves on to the next; an
                    // InflateException ends the search and the method returns null.
                    return contextInflater.createView(name, prefix, attrs);
                } catch (ClassNotFoundException ignored) {
                }
            }
        } catch (ClassNotFoundException | InflateException e) {
            // Left to the inflater's own creation.
        }
        return null;
    }

    private static void recordAttributes(View view, AttributeSet attrs) {
        for (String attr : ATTRS) {
            // Gives 0 unless the attribute is a resource reference, so a literal value such as
            // "#ff0000" is skipped.
            int resId = attrs.getAttributeResourceValue(ANDROID_NS, attr, 0);
            if (resId != 0) {
                record(view, attr, resId);
            }
        }
    }

    /**
     * Records the resource of a view attribute.
     */
    @SuppressWarnings("unchecked")
    public static void record(View view, String attr, int resId) {
        Object tag = view.getTag(R.id.tag_ui_mode);
        Map<String, UiModeResource> map;
        // Reuses the map already tagged on the view, so all records for one view share it; a
        // second record for the same attribute replaces the first.
        if (tag instanceof HashMap) {
            map = (HashMap<String, UiModeResource>) tag;
        } else {
            map = new HashMap<>();
            // The map is tagged before the type lookup, so a view can keep an empty map when the
            // id isn't found.
            view.setTag(R.id.tag_ui_mode, map);
        }
        String type;
        try {
            // Gives the type name of the id, e.g. "drawable" for a @drawable reference; an id
            // missing from the resources records nothing.
            type = view.getResources().getResourceTypeName(resId);
        } catch (android.content.res.Resources.NotFoundException e) {
            return;
        }
        map.put(attr, new UiModeResource(resId, type));
    }

    /**
     * Sets a view attribute from a resource.
     */
    public static void apply(View view, String attr, int resId) {
        // An unknown attribute name does nothing, as does src on a view that isn't an ImageView or
        // textColor on one that isn't a TextView.
        switch (attr) {
            case "src":
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageResource(resId);
                }
                break;
            case "background":
                view.setBackgroundResource(resId);
                break;
            case "textColor":
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(ContextCompat.getColorStateList(view.getContext(), resId));
                }
                break;
        }
    }
}
