package app.refresh.model;

import android.app.Application;

import androidx.annotation.g0;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.r;

import com.drabetro.qjwb.domain.RefreshMarker;

public class RefreshMarkerViewModel extends AndroidViewModel {
    private r<RefreshMarker> refreshMarker = new r<>();

    public RefreshMarkerViewModel(@g0 Application application) {
        super(application);
    }

    public r<RefreshMarker> getRefreshMarker() {
        return refreshMarker;
    }

    /**
     * Each call builds a new RefreshMarker, so two refreshes never hand over the same instance.
     */
    public void refresh() {
        refreshMarker.p(new RefreshMarker());
    }
}
