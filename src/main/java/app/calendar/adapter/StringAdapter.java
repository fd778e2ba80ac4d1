package app.calendar.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.e_2;
import com.obribex.adapter.f_2;

import java.util.List;

/**
 * Describe: Adapter for string list.
 *
 */

public class StringAdapter extends e_2<String> {

    /**
     * The list passed in goes straight to the superclass constructor.
     */
    public StringAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public f_2 u0(ViewGroup parent, int viewType) {
        return null;
    }

}
