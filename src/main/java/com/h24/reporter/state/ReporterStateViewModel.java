package com.h24.reporter.state;

import androidx.lifecycle.b0;
import androidx.lifecycle.r;

/**
 * Holds one Boolean result state for observers to share.
 */
public class ReporterStateViewModel extends b0 {
  public final r<Boolean> resultState = new r<>();
}
