/*
 * Forwards CallingDialog events to the presenter of the owning CallPhonePopup: while a call is in
 * progress it checks the call state, and when the call ends it cancels the call.
 */
package app.common.widget.dialog;

import app.dialog.CallingDialog;

/**
 * CallingDialog 回调
 *
 */

public class CallDialogCallback implements CallingDialog.CallingListener {

    public final CallPhonePopup owner;

    public CallDialogCallback(CallPhonePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onCalling() {
        CallPhonePopup.getPresenter(owner).checkCallState();
    }

    @Override
    public void onEnded() {
        CallPhonePopup.getPresenter(owner).cancelCall();
    }
}
