package com.calbedor.ta;

/**
 * Marks the SDK's public entry point; TA exposes its calls as static methods.
 */
public interface TAApi {
}
