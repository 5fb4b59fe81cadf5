/*
 * Shows a learning-report dialog with a QR image, a submit view and a close icon. Both clicks
 * report to a ReportCallback, throttled to one per second. Whether WeChat is installed decides if
 * the report section is shown and which hint text appears. The QR bitmap is pushed in later
 * through showQrCode from raw image bytes.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.Logger;
import android.graphics.BitmapFactory;
import app.dialog.BaseDialog;

import java.util.concurrent.TimeUnit;

public class LearnReportDialog extends BaseDialog {

    public ReportCallback reportCallback;

    /**
     * isClose is true only for the close icon, which also dismisses; false comes from submit.
     */
    public interface ReportCallback {
        void onResult(boolean isClose);
    }
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.llReport)
    public LinearLayout llReport;
    @BindView(R.id.sdv_qr)
    public SimpleDraweeView sdvQr;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_des)
    public TextView tvDes;

    /**
     * Uses the dialog_shadow theme. reportCallback is called without a null check, so it must be
     * non-null.
     */
    public LearnReportDialog(Context context, ReportCallback reportCallback) {
        super(context, R.style.dialog_shadow);
        this.reportCallback = reportCallback;
    }

    /**
     * Creates a WeChat API instance, registers an app id with it, and asks whether the WeChat app
     * is present.
     */
    private boolean isWeChatInstalled() {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        return api.isWXAppInstalled();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_learn_report;
    }

    @Override
    public void initViews() {
        // Submit only reports false; the dialog stays open.
        RxView.clicks(tvSubmit)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    reportCallback.onResult(false);
                }, Logger::reportThrowable);
        // Reports true before dismissing, so the callback sees the dialog still showing.
        RxView.clicks(ivClose)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    reportCallback.onResult(true);
                    dismiss();
                }, Logger::reportThrowable);
        // When installed, the report section shows and the hint says to scan on another device.
        // Otherwise the section is hidden and the hint asks to scan with WeChat.
        if (isWeChatInstalled()) {
            llReport.setVisibility(View.VISIBLE);
            tvDes.setText("或使用其他设备微信扫码查看");
        } else {
            llReport.setVisibility(View.GONE);
            tvDes.setText("请使用微信扫码查看");
        }
    }

    /**
     * 显示生成的二维码
     */
    public void showQrCode(byte[] reportUrl) {
        // Skipped while views are unbound. reportUrl must be non-null, because its length is read.
        if (sdvQr != null) {
            // decodeByteArray returns null for bytes that are not a decodable image, which leaves
            // the view with no bitmap.
            Bitmap bitmap = BitmapFactory.decodeByteArray(reportUrl, 0, reportUrl.length);
            sdvQr.setImageBitmap(bitmap);
        }

    }
}
