/*
 * Shows the course tied to a scanned QR code and lets the user claim it or ask for a refund. The
 * appointment button sends the QR content to the injected QRCallback presenter. When an order
 * comes back through showOrder, the course-time screen opens and this one finishes. The header's
 * right button opens an ApplyRewardPopup whose callback starts ApplyRefundAlipayActivity with the
 * same QR content and course info. A CloseExchangeCashEvent, which the refund screen posts when it
 * is done, also closes this screen.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.common.widget.dialog.ApplyRewardPopup;
import app.di.ExchangeCourseModule;
import app.di.component.ApplyExchangeInjector;
import app.di.component.AppComponent;
import app.event.CloseExchangeCashEvent;
import app.presenter.QRCallback;
import app.ui.contract.OrderView2;
import app.util.Logger;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.QRCode;
import com.alvodex.stu.model.QRCourseInfo;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ApplyExchangeCourseActivity extends BaseActivity
        implements OrderView2 {

    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.ib_header_right)
    public ImageButton ibHeaderRight;
    @BindView(R.id.tv_scan_qr_exchange_course_dex)
    public TextView tvScanQrExchangeCourseDex;
    @BindView(R.id.tv_exchange_course_count)
    public TextView tvExchangeCourseCount;
    @BindView(R.id.bt_appointment_immediately)
    public Button btAppointmentImmediately;
    /**
     * Raw QR content, passed unchanged both to the presenter and to the refund screen.
     */
    public String scanQrContent;
    public QRCourseInfo qrCourseInfo;
    public ApplyRewardPopup popupWindow;
    @Inject
    public QRCallback presenter;

    @Override
    public void getArgs(Bundle savedInstanceState) {
        // Both values come only from saved instance state, under the same keys this class writes
        // into the refund screen's arguments.
        if (savedInstanceState != null) {
            scanQrContent = savedInstanceState.getString("SCANQR_CONTENT");
            qrCourseInfo = (QRCourseInfo) savedInstanceState.getSerializable("qr_course_info");
        }
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // Injects presenter through a module built around this activity as its view, so results
        // come back through showOrder; this must happen before the appointment button is clicked.
        ApplyExchangeInjector.newBuilder()
                .setAppComponent(appComponent)
                .setApplyExchangeModule(new ExchangeCourseModule(this))
                .build().inject(this);
    }

    @Override
    public int setView() {
        return R.layout.aty_apply_exchange_course;
    }

    @Override
    public void initView() {
        setStyle(true, true);
        tvHeaderTitle.setText(R.string.get_free_course);
        // Without course info, the two text views keep their layout text.
        if (qrCourseInfo != null) {
            tvScanQrExchangeCourseDex.setText(qrCourseInfo.getTitle());
            tvExchangeCourseCount.setText(qrCourseInfo.getCourseDescription());
        }
        // The callback reads scanQrContent and qrCourseInfo when it fires, not when the popup is
        // built, so later field values are the ones sent.
        popupWindow = new ApplyRewardPopup((BaseActivity) activity, v -> {
            Bundle args = new Bundle();
            args.putString("SCANQR_CONTENT", scanQrContent);
            args.putSerializable("qr_course_info", qrCourseInfo);
            startActivity(ApplyRefundAlipayActivity.class, args);
        });

    }

    @Override
    public void setListener() {
        RxView.clicks(ibHeaderBack).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> finish(), Logger::reportThrowable);
        // popupWindow is created in initView, so this listener relies on initView having run
        // before the first click.
        RxView.clicks(ibHeaderRight).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, 0),
                        Logger::reportThrowable);
        // Each claim builds a new QRCode with the scanned content and source "ANDROID"; the 500 ms
        // throttle keeps a double tap from sending two requests.
        RxView.clicks(btAppointmentImmediately).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    QRCode qrCode = new QRCode();
                    qrCode.setQrCode(scanQrContent);
                    qrCode.setSource("ANDROID");
                    presenter.showQRCode(qrCode);
                }, Logger::reportThrowable);
    }

    @Override
    public void showOrder(OrderData orderData) {
        // finish after starting the next screen removes this one from the back stack, so Back from
        // course-time selection skips it.
        startActivity(SelectCourseTimeActivity.class, buildOrderBundle(orderData));
        finish();
    }

    @Subscribe
    public void closeExchangeCashActivity(CloseExchangeCashEvent closeExchangeCashEvent) {
        finish();
    }
}
