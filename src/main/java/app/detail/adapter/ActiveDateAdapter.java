package app.detail.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.e_2;
import com.obribex.adapter.f_2;
import com.h24.detail.bean.ActiveDate;

import app.detail.holder.ActiveDateHolder;

import java.util.List;

public class ActiveDateAdapter extends e_2<ActiveDate> {


    public ActiveDateAdapter(List<ActiveDate> activeDateList) {
        super(activeDateList);
    }


    /**
     * Every date item uses the same holder, so viewType is not consulted.
     */
    @Override
    public f_2 u0(ViewGroup parent, int viewType) {
        return new ActiveDateHolder(parent);
    }
}
