/*
 * Answers UiModeCheck queries from UiModeRegistry's static data: a mode passes when it is in
 * allowedModes, and a key matches when its registered value matches the target.
 */
package com.obribex.uimode;

import com.obribex.uimode.api.UiModeCheck;
import com.obribex.uimode.api.UiModeValue;

import java.util.Set;

public class UiModeFilter implements UiModeCheck {

    @Override
    public boolean isAllowed(Integer mode) {
        Set<Integer> allowedModes = UiModeRegistry.allowedModes;
        // A null allowedModes set means no restriction, so every mode passes.
        return allowedModes == null || allowedModes.contains(mode);
    }

    @Override
    public boolean matchesValue(String paramKey, String targetValue) {
        UiModeValue value = UiModeRegistry.values.get(paramKey);
        return value != null && value.matches(targetValue);
    }

    @Override
    public boolean hasKey(String obj) {
        return UiModeRegistry.values.containsKey(obj);
    }
}
