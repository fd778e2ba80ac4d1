package app.column.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.r;

/**
 * Holds one long and one int value. The two setters are the only writes this class makes to them.
 */
public class ColumnDetailViewModel extends AndroidViewModel {

    private final r<Long> longData = new r<>();

    private final r<Integer> intData = new r<>();

    public ColumnDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public r<Integer> getIntData() {
        return intData;
    }

    public r<Long> getLongData() {
        return longData;
    }

    public void setIntData(int value) {
        intData.p(value);
    }

    public void setLongData(long value) {
        longData.p(value);
    }
}
