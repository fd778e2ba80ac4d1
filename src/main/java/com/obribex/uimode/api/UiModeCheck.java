package com.obribex.uimode.api;

/**
 * Decides which ui modes and mode parameters apply.
 */
public interface UiModeCheck {
    boolean isAllowed(Integer mode);

    boolean matchesValue(String paramKey, String targetValue);

    boolean hasKey(String key);
}
