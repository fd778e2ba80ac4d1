/*
 * ViewModel holding two LiveData values that a fragment shares with views scoped to it: the latest
 * plaza list and the selected post type code from PostType.
 */
package community.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.h24.melrotix.bean.DataPlazaList;

public class PlazaViewModel extends AndroidViewModel {
    final MutableLiveData<DataPlazaList> plazaLiveData = new MutableLiveData<>();
    final MutableLiveData<Integer> remindLiveData = new MutableLiveData<>();

    public PlazaViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Integer> getRemindLiveData() {
        return this.remindLiveData;
    }

    public MutableLiveData<DataPlazaList> getPlazaLiveData() {
        return this.plazaLiveData;
    }

    /**
     * Uses setValue despite its name. It must be called on the main thread, and observers get the
     * value at once.
     */
    public void postRemind(int remind) {
        this.remindLiveData.setValue(Integer.valueOf(remind));
    }

    public void postPlaza(DataPlazaList data) {
        this.plazaLiveData.setValue(data);
    }
}
