/*
 * Holds one observable Boolean value inside a ViewModel.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class WatchViewModel extends ViewModel {
    public final MutableLiveData<Boolean> booleanState = new MutableLiveData<>();
}
