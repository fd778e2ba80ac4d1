/*
 * Bottom sheet that shows a list of activity dates in a custom dialog widget. newInstance wraps
 * the list in a serializable ActiveDateWrap inside the arguments bundle. onCreate unwraps it into
 * dates, onCreateDialog builds the widget in bottom style, and onStart pushes dates into that
 * widget.
 */
package app.detail.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.detail.bean.ActiveDate;
import com.h24.detail.bean.ActiveDateWrap;

import java.util.List;

public class ActiveDateDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    private static final String ARG_ACTIVE_DATE = "ACTIVE_DATE";

    private com.drabetro.qjwb.ui.widget.dialog.ActiveDateDialog dialog;
    List<ActiveDate> dates;

    public static ActiveDateDialog newInstance(List<ActiveDate> activeDates) {
        ActiveDateDialog dialog = new ActiveDateDialog();
        Bundle args = new Bundle();
        // The list is wrapped so the bundle can store it as one Serializable. A null list gives a
        // wrap whose dateList is null.
        ActiveDateWrap wrap = new ActiveDateWrap();
        wrap.dateList = activeDates;
        args.putSerializable(ARG_ACTIVE_DATE, wrap);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Any exception is caught and ignored, so no sheet appears. This covers a top activity that is
     * null or is not an AppCompatActivity.
     */
    public static void showOnTopActivity(List<ActiveDate> activeDate) {
        try {
            newInstance(activeDate)
                    .show(((AppCompatActivity) AppUtils.getTopActivity()).getSupportFragmentManager(), "DetailActiveFragment");
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, which holds for instances created by newInstance.
        ActiveDateWrap activeDateWrap = (ActiveDateWrap) getArguments().getSerializable(ARG_ACTIVE_DATE);
        if (activeDateWrap != null) {
            dates = activeDateWrap.dateList;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new com.drabetro.qjwb.ui.widget.dialog.ActiveDateDialog(getActivity());
        dialog.setBottomStyle(true);
        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The data is set on every start, so a restarted sheet shows the same dates again.
        dialog.setData(dates);
    }
}
