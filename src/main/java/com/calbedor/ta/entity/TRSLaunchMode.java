package com.calbedor.ta.entity;

/**
 * How a session started. Reported by ordinal, so the order of the constants is part of the data.
 */
public enum TRSLaunchMode {
  DEFAULT,
  FROM_BACKGROUND
}
