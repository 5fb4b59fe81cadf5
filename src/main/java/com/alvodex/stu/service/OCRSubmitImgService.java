/*
 * Repeatedly compresses and submits an OCR image for the history flow. onCreate builds a
 * PictureOcrUploader with this service as its view and starts a 500 ms one-shot timer handled by
 * OcrSubmitTimerSubscriber. startSubmit compresses the file at imagePath into a new OCR image path
 * and passes the result to OcrHistorySubmitCallback. Of the view callbacks, showInputError records
 * a success and clearInput a failure in OcrImageStore, and both schedule the next timer, so
 * submits keep cycling until the service is destroyed.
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

import com.alvodex.stu.model.OCRHistory;

import app.ui.contract.InputView;
import app.presenter.PictureOcrView;
import app.presenter2.PictureOcrUploader;
import app.util.Logger;
import app.util.FilePaths;
import app.util.OcrImageStore;
import app.callbacks.OcrHistorySubmitCallback;
import app.callbacks.OcrSubmitTimerSubscriber;

import image.compress.Compressor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

public class OCRSubmitImgService extends Service implements InputView {

    public String imagePath;
    public String submitId;
    public CompositeSubscription subscriptions;
    public PictureOcrView presenter;
    public Context context;
    /**
     * Taken from the serializable ocr_list_history extra; it stays null when the intent has no
     * extras.
     */
    public OCRHistory history;

    public OCRSubmitImgService() {
    }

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
        presenter = new PictureOcrUploader(this);
        // The first timer starts from onCreate, before any onStartCommand.
        scheduleSubmit();
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null) {
            // Clearing unsubscribes the pending timer, so no tick runs after teardown.
            subscriptions.clear();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A missing key or an object of another type yields null or a ClassCastException
                // respectively.
                history = (OCRHistory) intent.getExtras()
                        .getSerializable("ocr_list_history");
            }
        }
        Logger.logInfo("SubmitOcrImgService  onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    public void startSubmit() {
        Logger.logInfo("SubmitOcrImgService  startSubmit");
        // With an empty path nothing is compressed and nothing is rescheduled from here.
        if (StringUtils.isNotEmpty(imagePath)) {
            File backFile = new File(imagePath);
            new Compressor.Builder(context)
                    .setSource(backFile)
                    .setOutput(FilePaths.newOcrImagePath())
                    .setListener(new OcrHistorySubmitCallback(this))
                    .start4();
        }
    }

    /**
     * Each call replaces the kept subscription with the new one. subscriptions is null only before
     * onCreate, in which case the subscription is not kept.
     */
    public void scheduleSubmit() {
        // interval with take(1) produces a single tick 500 ms after subscription.
        Subscription subscription = Observable.interval(500L, TimeUnit.MILLISECONDS).
                take(1).
                subscribe(new OcrSubmitTimerSubscriber(this));
        if (subscriptions != null) {
            subscriptions.clear();
            subscriptions.add(subscription);
        }
    }

    @Override
    public void showInputError(String errorMsg) {
        // Despite its name, this callback is the success path: the message is stored and the image
        // is marked submitted.
        Logger.logInfo("发送成功" +errorMsg);
        OcrImageStore.markSubmitted(imagePath, errorMsg, true);
        scheduleSubmit();
    }

    @Override
    public void clearInput() {
        // This callback is the failure path: the image is marked not submitted with no message,
        // then a retry is scheduled.
        Logger.logInfo("发送失败");
        OcrImageStore.markSubmitted(imagePath, null, false);
        scheduleSubmit();
    }

    /**
     * The other view callbacks do nothing; only showInputError and clearInput advance the cycle.
     */
    @Override
    public void onError2(Throwable e) {

    }

    @Override
    public void onNetworkError(RetrofitError e) {

    }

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
    public void onTip(int resId) {

    }

    @Override
    public void onTip(String msg) {

    }

    @Override
    public void setInputLimit(int count) {

    }
}
