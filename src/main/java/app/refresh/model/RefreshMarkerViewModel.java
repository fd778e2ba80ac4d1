/*
 * Holds a LiveData that observers watch for refresh signals. Each refresh() call sets a new
 * RefreshMarker with setValue, so it must run on the main thread, and every call notifies active
 * observers.
 */
package app.refresh.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.drabetro.qjwb.domain.RefreshMarker;

public class RefreshMarkerViewModel extends AndroidViewModel {
    private MutableLiveData<RefreshMarker> refreshMarker = new MutableLiveData<>();

    public RefreshMarkerViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<RefreshMarker> getRefreshMarker() {
        return refreshMarker;
    }

    public void refresh() {
        refreshMarker.setValue(new RefreshMarker());
    }
}
