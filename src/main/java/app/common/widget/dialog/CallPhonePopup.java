/*
 * Shows a full-screen popup with a phone number and service hours, and opens the dialer when the
 * number is tapped. It is the view for a CallStudentPresenter that the constructor creates and
 * asks at once to load the number. The popup appears only when the presenter answers through
 * showMessage. Other presenter callbacks drive a CallingDialog: showResource creates and shows it,
 * and the progress, success and failure callbacks update it, returning early while it is still
 * null. showContent and hideProgress use it without that check, so they need showResource to have
 * run first.
 */
package app.common.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.DialogView2;
import app.presenter2.CallStudentPresenter;
import app.util.Logger;
import app.util.EventTracker;
import app.dialog.CallingDialog;

import java.util.concurrent.TimeUnit;

public class CallPhonePopup extends PopupWindow implements DialogView2 {
    /**
     * Null until showResource runs; each later call to showResource replaces it with a new dialog.
     */
    public CallingDialog dialog;
    public View contentView;
    public final TextView phoneNumberView;
    public final TextView serviceTimeView;
    public final CallStudentPresenter presenter;
    public final BaseActivity activity;
    /**
     * Stays empty until showMessage stores the loaded number, which the dial intent then uses.
     */
    public String phoneNumber = "";
    public CallPhonePopup( BaseActivity activity) {
        super(activity);
        this.activity=activity;
        this.presenter=new CallStudentPresenter(this);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView= inflater.inflate(R.layout.popwindow_call_phone, null);
        TextView cancelCallView = (TextView) contentView.findViewById(R.id.tv_cancel_call_phone);
        serviceTimeView= (TextView) contentView.findViewById(R.id.mTvServiceTime);
        phoneNumberView = (TextView) contentView.findViewById(R.id.tv_telephone_number);
        cancelCallView.setOnClickListener(view -> {
            dismiss();
            EventTracker.reportButtonClick("tel_cancel", "");
        });
        contentView.setOnClickListener(view -> dismiss());
        setContentView(contentView);
        setFocusable(true);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent40)));
        // The request starts before the click subscription is set up; the reply reaches
        // showMessage, which fills the views and shows the popup.
        presenter.loadPhoneNum();
        // 防止重复点击
        RxView.clicks(phoneNumberView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    dismiss();
                    EventTracker.reportButtonClick("tel_call", "");
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself; for example, 12345 becomes the URI tel:12345.
                    Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phoneNumber));
                    // NEW_TASK lets the dialer start as its own task from this activity context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }, Logger::reportThrowable);

    }

    /**
     * Static accessor that CallDialogCallback uses to reach this popup's presenter.
     */
    public static CallStudentPresenter getPresenter(CallPhonePopup popup) {
        return popup.presenter;
    }

    @Override
    public void showProgress() {

        if(dialog==null){
            return;
        }
        dialog.showCalling();
    }

    @Override
    public void showFailure() {
        if(dialog==null){
            return;
        }
        dialog.clearState();
    }

    @Override
    public void onTip(String message) {
        activity.onTip(message);
    }

    @Override
    public void showResource(String callerName) {
        dialog=CallingDialog.create(activity, callerName);
        dialog.show();
        dialog.startTimer();
        // The listener is attached after the dialog is shown and its timer has started; from then
        // on, dialog events go to this popup's presenter.
        dialog.setListener(new CallDialogCallback(this));
    }

    @Override
    public void showSuccess() {
        if (dialog == null) {
            return;
        }
        dialog.showEnded();
    }

    @Override
    public void showMessage(final String phoneNumber,String serviceTime) {
        // The number is stored before the liveness check, so it is kept even when the activity is
        // gone and nothing is shown.
        this.phoneNumber=phoneNumber;
        if(!activity.isActivityAlive()){
            return;
        }
        // Anchored to the activity's decor view; because the popup matches its parent in both
        // directions, it covers the window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL,0,0);
        phoneNumberView.setText("呼叫 "+phoneNumber);
        serviceTimeView.setText(serviceTime);

    }

    @Override
    public void showContent(String message) {
        // Needs the dialog that showResource created.
        dialog.setCallerName(message);
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }
}
