/*
 * Holds one observable Boolean flag for the components that share this ViewModel.
 */
package com.drabetro.qjwb;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BooleanViewModel extends ViewModel {
    public final MutableLiveData<Boolean> flag = new MutableLiveData<>();
}
