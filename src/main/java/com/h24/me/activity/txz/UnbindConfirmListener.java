/*
 * Confirm listener for the unbind dialog: confirming calls the activity's unbindThirdParty with
 * the platform type carried down the callback chain, and cancelling does nothing.
 */
package com.h24.me.activity.txz;

import com.drabetro.qjwb.ui.widget.dialog.ConfirmDialog;

class UnbindConfirmListener implements ConfirmDialog.ConfirmListener {
    private final AccountInfoCallback infoCallback;

    UnbindConfirmListener(AccountInfoCallback infoCallback) {
        this.infoCallback = infoCallback;
    }

    @Override
    public void onConfirm() {
        infoCallback.tokenCallback.activity.unbindThirdParty(infoCallback.tokenCallback.type);
    }

    @Override
    public void onCancel() {

    }
}
