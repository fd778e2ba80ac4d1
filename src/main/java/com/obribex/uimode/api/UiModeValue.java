package com.obribex.uimode.api;

/**
 * A registered mode parameter value.
 */
public interface UiModeValue {
    boolean matches(String targetValue);
}
