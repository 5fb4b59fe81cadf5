package com.alvodex.stu.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.callback.OcrBackAction;
import app.ui.callback.OcrCameraCountCheckAction;
import app.ui.callback.OcrCameraStopAction;
import app.ui.callback.OcrCameraSubmitAction;
import app.ui.callback.OcrRetryAction;
import app.ui.callback.OcrSubmitAction;
import app.util.Logger;

import java.util.concurrent.TimeUnit;

/**
 * 拍照作业: photographs paper pages one by one (at most "ocr_ai_allowphotocountmax"), then submits them.
 */
public class OCRCameraNextActivityNew extends BaseActivity implements SurfaceHolder.Callback {
    private int allowPhotoCountMax = 10;
    private boolean fromIntelligent;
    private int ocrCount;
    private Bitmap currentImage;
    private final CameraHolder cameraHolder = new CameraHolder();
    private SurfaceView svCamera;
    private ImageView ivPreview;
    private View llPhotoActions;

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            allowPhotoCountMax = bundle.getInt("ocr_ai_allowphotocountmax", 10);
            fromIntelligent = bundle.getBoolean("IS_From_Intelligent", false);
        }
    }

    @Override
    public int setView() {
        return R.layout.aty_ocr_camera_next_new;
    }

    @Override
    public void initView() {
        svCamera = findViewById(R.id.sv_ocr_camera);
        ivPreview = findViewById(R.id.iv_ocr_camera_preview);
        llPhotoActions = findViewById(R.id.ll_ocr_photo_actions);
        svCamera.getHolder().addCallback(this);
        showSubmitCount();
    }

    @Override
    public void setListener() {
        RxView.clicks(findViewById(R.id.ib_header_back)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new OcrBackAction(this), Logger::reportThrowable);
        RxView.clicks(findViewById(R.id.iv_ocr_camera_take)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new OcrCameraCountCheckAction<Void>(this), Logger::reportThrowable);
        RxView.clicks(findViewById(R.id.btn_ocr_retry)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new OcrRetryAction(this), Logger::reportThrowable);
        RxView.clicks(findViewById(R.id.btn_ocr_confirm)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new OcrSubmitAction(this), Logger::reportThrowable);
        RxView.clicks(findViewById(R.id.btn_submit)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new OcrCameraSubmitAction<Void>(this), Logger::reportThrowable);
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraHolder.start(svCamera.getHolder());
    }

    @Override
    public void onPause() {
        super.onPause();
        new OcrCameraStopAction<Void>(this).call(null);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        cameraHolder.start(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        cameraHolder.stop();
    }

    public int getAllowPhotoCountMax() {
        return allowPhotoCountMax;
    }

    public CameraHolder getCamera() {
        return cameraHolder;
    }

    public Bitmap getCurrentImage() {
        return currentImage;
    }

    public View findCachedViewById(int id) {
        return findViewById(id);
    }

    public boolean isSubmitTipShown() {
        return PreferenceU.getInstance(context).getBoolean("ocr_submit_tip" + StudentApplication.getStudentId(), false);
    }

    public void takePicture(boolean focus) {
        cameraHolder.takePicture(bitmap -> {
            currentImage = bitmap;
            ivPreview.setImageBitmap(bitmap);
            ivPreview.setVisibility(View.VISIBLE);
            llPhotoActions.setVisibility(View.VISIBLE);
        });
    }

    public static void retry(OCRCameraNextActivityNew activity) {
        activity.currentImage = null;
        activity.ivPreview.setVisibility(View.GONE);
        activity.llPhotoActions.setVisibility(View.GONE);
        activity.cameraHolder.start(activity.svCamera.getHolder());
    }

    public static int getTakenCount(OCRCameraNextActivityNew activity) {
        return activity.ocrCount;
    }

    public static int getOcrCount(OCRCameraNextActivityNew activity) {
        return activity.ocrCount;
    }

    public static void setOcrCount(OCRCameraNextActivityNew activity, int count) {
        activity.ocrCount = count;
    }

    public static void updateSubmitState(OCRCameraNextActivityNew activity) {
        activity.showSubmitCount();
        retry(activity);
    }

    private void showSubmitCount() {
        Button btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setText("提交(" + ocrCount + "/" + allowPhotoCountMax + ")");
        btnSubmit.setEnabled(ocrCount > 0);
    }

    public static void submitImages(OCRCameraNextActivityNew activity) {
        PreferenceU.getInstance(activity.context).saveBoolean("ocr_submit_tip" + StudentApplication.getStudentId(), true);
        startPage(activity, OCRIntelligentSubmitImageActivity.class, true);
    }

    public static void startPage(OCRCameraNextActivityNew activity, Class<?> clazz, boolean finish) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_From_Intelligent", activity.fromIntelligent);
        activity.startActivity(clazz, bundle, finish);
    }

    /**
     * The back camera shown in the surface.
     */
    public static class CameraHolder {
        private Camera camera;

        public interface PictureCallback {
            void onPicture(Bitmap bitmap);
        }

        public void start(SurfaceHolder holder) {
            try {
                if (camera == null) {
                    camera = Camera.open();
                }
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (Exception e) {
                Logger.reportThrowable(e);
            }
        }

        public void takePicture(PictureCallback callback) {
            if (camera == null) {
                return;
            }
            camera.takePicture(null, null, (data, cam) ->
                    callback.onPicture(BitmapFactory.decodeByteArray(data, 0, data.length)));
        }

        public void stop() {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
    }
}
