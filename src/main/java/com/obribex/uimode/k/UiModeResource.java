package com.obribex.uimode.k;

/**
 * A resource a view attribute was set from: its id and type name ("drawable", "color", ...).
 * Views keep these in a map under the tag {@code R.id.tag_ui_mode}, keyed by attribute name.
 */
public class UiModeResource {
    public final int resId;
    public final String typeName;

    public UiModeResource(int resId, String typeName) {
        this.resId = resId;
        this.typeName = typeName;
    }
}
