/*
 * Holds one Boolean LiveData field that components sharing this ViewModel can set and observe.
 */
package com.h24.reporter.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ReporterStateViewModel extends ViewModel {
  public final MutableLiveData<Boolean> resultState = new MutableLiveData<>();
}
