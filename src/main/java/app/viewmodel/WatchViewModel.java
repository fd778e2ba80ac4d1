package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r;

public class WatchViewModel extends ViewModel {
    /**
     * Holds one Boolean state; this class never writes to it.
     */
    public final r<Boolean> booleanState = new r<>();
}
