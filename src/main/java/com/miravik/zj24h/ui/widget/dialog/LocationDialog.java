/*
 * Asks the user to allow or refuse location access through two buttons. It relays the choice to an
 * optional LocationListener. Both handlers dismiss the dialog before calling the listener.
 */
package com.miravik.zj24h.ui.widget.dialog;

import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseDialog;

public class LocationDialog extends BaseDialog {

    /**
     * Optional; when it is null, the buttons only dismiss.
     */
    private LocationListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_location_layout;
    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.location_request_allow)
    void onAllow() {
        // Dismissing first means the dialog is already closing when onAllowed runs.
        dismiss();
        if (listener != null) {
            listener.onAllowed();
        }
    }

    @OnClick(R.id.location_request_refuse)
    void onRefuse() {
        dismiss();
        if (listener != null) {
            listener.onRefused();
        }
    }

    /**
     * Passes a null context and a theme id of 0 to BaseDialog.
     */
    protected LocationDialog() {
        super(null, 0);
    }

    public void setLocationListener(LocationListener listener) {
        this.listener = listener;
    }

    public interface LocationListener {
        void onAllowed();

        void onRefused();
    }
}
