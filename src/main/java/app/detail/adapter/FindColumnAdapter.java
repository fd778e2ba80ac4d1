package app.detail.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.e_2;
import com.obribex.adapter.f_2;
import com.drabetro.qjwb.domain.FindColumnItemBean;

import app.detail.holder.SearchColumnHolder;

import java.util.List;

public class FindColumnAdapter extends e_2<FindColumnItemBean> {
    private final int pageLimit = 100;

    public FindColumnAdapter(List<FindColumnItemBean> columns) {
        super(columns);
    }


    /**
     * Every column result uses one holder type, so viewType is ignored.
     */
    @Override
    public f_2 u0(ViewGroup parent, int viewType) {
        return new SearchColumnHolder(parent);
    }

}
