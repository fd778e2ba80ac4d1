/*
 * Keeps one Integer and one Long value in LiveData for a column detail screen. The setters push
 * new values with setValue, so they must run on the main thread. Observers receive each change
 * through the getters, which hand out the mutable objects themselves.
 */
package app.column.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class ColumnDetailViewModel extends AndroidViewModel {

    private final MutableLiveData<Long> longData = new MutableLiveData<>();

    private final MutableLiveData<Integer> intData = new MutableLiveData<>();

    public ColumnDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Integer> getIntData() {
        return intData;
    }

    public MutableLiveData<Long> getLongData() {
        return longData;
    }

    public void setIntData(int value) {
        intData.setValue(value);
    }

    public void setLongData(long value) {
        longData.setValue(value);
    }
}
