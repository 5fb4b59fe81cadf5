/*
 * Repeatedly compresses and submits an OCR image. onCreate builds the OssImageUploadPresenter with
 * this service as its view and starts a 500 ms one-shot timer whose subscriber drives the next
 * step. startSubmit compresses the file at imagePath into a new OCR image path and hands the
 * result to OcrSubmitCallback. showSpinner records a failed submit and showMessage a successful
 * one; each schedules the next timer, so the service keeps cycling until it is destroyed.
 */
package com.alvodex.stu.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import android.support.annotation.Nullable;

import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;

import app.ui.contract.SpinnerView;
import app.presenter2.OssImageUploadPresenter;
import app.util.Logger;
import app.util.FilePaths;
import app.util.OcrStatusChecker;
import app.presenter.ShareView2;
import app.callbacks.OcrAiSubmitTimerSubscriber;

import image.compress.Compressor;
import app.callbacks.OcrSubmitCallback;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

public class OCRAiSubmitImgService extends Service implements SpinnerView {

    public String imagePath;
    /**
     * submitType comes from the SUBMIT_TYPE_SUBMIT extra and is read only when the intent carries
     * extras.
     */
    public String submitId, submitType;
    public CompositeSubscription subscriptions;
    public ShareView2 presenter;
    public Context context;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.logInfo("SubmitOcrImgService  onCreate");
        context = this;
        subscriptions = new CompositeSubscription();
        presenter = new OssImageUploadPresenter(this);
        // The first timer starts from onCreate, not from onStartCommand.
        scheduleSubmit();
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null) {
            // Clearing unsubscribes any pending timer, so no tick reaches a destroyed service.
            subscriptions.clear();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                submitType = intent.getStringExtra("SUBMIT_TYPE_SUBMIT");
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void startSubmit() {
        Logger.logInfo("SubmitOcrImgService  startSubmit");
        // With an empty path nothing is compressed, and this method schedules no further timer.
        if (StringUtils.isNotEmpty(imagePath)) {
            File backFile = new File(imagePath);
            new Compressor.Builder(context)
                    .setSource(backFile)
                    .setOutput(FilePaths.newOcrImagePath())
                    .setListener(new OcrSubmitCallback(this))
                    .start4();
        }
    }

    /**
     * Each call replaces the kept subscription with the new one. subscriptions is null only before
     * onCreate, in which case the subscription is not kept.
     */
    public void scheduleSubmit() {
        // interval with take(1) emits once, 500 ms after subscription.
        Subscription subscription = Observable.interval(500L, TimeUnit.MILLISECONDS).
                take(1).
                subscribe(new OcrAiSubmitTimerSubscriber(this));
        if (subscriptions != null) {
            subscriptions.clear();
            subscriptions.add(subscription);
        }
    }

    @Override
    public void showSpinner() {
        // Treated as the failure signal: the image is marked not submitted with no message before
        // the next attempt is scheduled.
        Logger.logInfo("发送失败");
        OcrStatusChecker.markSubmitted(imagePath, null, false);
        scheduleSubmit();
    }

    @Override
    public void showMessage(String msg) {
        Logger.logInfo("发送成功" + msg);
        // Treated as the success signal: the image is marked submitted along with the returned
        // message.
        OcrStatusChecker.markSubmitted(imagePath, msg, true);
        scheduleSubmit();
    }

    /**
     * The remaining view callbacks do nothing; only showSpinner and showMessage advance the cycle.
     */
    @Override
    public void showLoadingDialog(int resId) {

    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void onError2(Throwable e) {

    }

    @Override
    public void onNetworkError(RetrofitError e) {

    }

    @Override
    public void onTip(int resId) {

    }

    @Override
    public void onTip(String msg) {

    }

    @Override
    public void setPageIndex(int pageIndex) {

    }
}
