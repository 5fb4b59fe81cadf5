/*
 * Shows the captured paper images in a three-column grid, then submits them and waits for the
 * recognition result. A button click locks the button and chooses a path. It can show a failure
 * dialog, stop the upload service and ask the presenter for the paper's status, or poll again
 * after 3 s. Status replies come back through showPaperImgStatus. "RECOGNIZING" schedules another
 * check 2 s later. No error pages ends in a success dialog. Error pages hand off to
 * OCRSubmitImageResultActivity. Every timer is kept in one CompositeSubscription, which onDestroy
 * cancels.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.DensityU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OCRHistory;
import com.alvodex.stu.model.OCRPaperImgStatus;
import com.alvodex.stu.model.OCRSubmitImage;
import com.alvodex.stu.service.OCRSubmitImgService;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.dialog.OCRSubmitImgTIpDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;

import app.adapter.OcrSubmitImageAdapter;
import app.di.component.AppComponent;
import app.student.core.event.OcrSubmitFailEvent;
import app.student.core.event.OcrSubmitSuccessEvent;
import app.ui.callback.FinishOnClickListener;
import app.ui.callback.OCRSubmitImageSubscriber;
import app.ui.callback.OcrSubmitObserver;
import app.ui.contract.OcrProgressView;
import app.presenter2.OcrPaperPresenter;
import app.presenter.OCRSubmitPresenter;
import app.util.EventTracker;
import app.util.OcrImageStore;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class OCRSubmitImageActivity extends BaseActivity implements OcrProgressView {

    @BindView(R.id.rv_all_img)
    public EasyRecyclerView rvAllImg;
    @BindView(R.id.btn_status)
    public Button btnStatus;
    @BindView(R.id.tv_paper_name)
    public TextView tvPaperName;
    @BindView(R.id.tv_paper_page)
    public TextView tvPaperPage;
    @BindView(R.id.preview_view)
    public ProgressBar progressBar;


    /**
     * Collects each polling timer so onDestroy can cancel them all together; it is created in
     * initView.
     */
    public CompositeSubscription subscription;
    public OcrSubmitImageAdapter adapter;
    /**
     * Paper record read from the launching bundle under "ocr_list_history"; it may be null, so
     * code here checks it before reading its fields.
     */
    public OCRHistory history;
    public OCRSubmitPresenter presenter;

    @Override
    public int setView() {
        return R.layout.act_ocr_submit_img;
    }

    @Override
    public void initView() {
        presenter = new OcrPaperPresenter(this);
        adapter = new OcrSubmitImageAdapter(this);
        // Grid of 3 columns with 24 dp gaps, applied on the edges, the start and around headers
        // and footers.
        rvAllImg.setLayoutManager(new GridLayoutManager(context, 3));
        SpaceDecoration decoration = new SpaceDecoration(DensityU.dip2px(context, 24.0F));
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingStart(true);
        decoration.setPaddingHeaderFooter(true);
        rvAllImg.addItemDecoration(decoration);
        rvAllImg.setAdapter(adapter);
        subscription = new CompositeSubscription();
        // The grid is filled once from the image store's sorted list; nothing here reloads it
        // later.
        List<OCRSubmitImage> images = OcrImageStore.getSortedImages();
        adapter.addAll(images);
        if (history != null) {
            tvPaperName.setText(history.getPaper_name());
            String pageShow = "";
            // The page label is set only when there are pages. For pages [5] it reads 共1页（练习册第5页）.
            if (ListU.notEmpty(history.getTotal_page())) {
                pageShow += "共" + history.getTotal_page().size() + "页";
                if (history.getTotal_page().size() == 1) {
                    pageShow += "（练习册第" + history.getTotal_page().get(0) + "页）";
                } else {
                    // Uses the first and last entries as stored, so pages [12, 13, 14] give
                    // 共3页（练习册第12-14页）.
                    pageShow += "（练习册第" + history.getTotal_page().get(0) + "-" + history.getTotal_page().get(history.getTotal_page().size() - 1) + "页）";
                }
                tvPaperPage.setText(pageShow);
            }
        }
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            history = (OCRHistory) bundle.getSerializable("ocr_list_history");
        }
    }

    @Override
    public void updateProgress(int code) {
        // Any code other than 401 is treated as a failed query: a network tip is shown and the
        // status check is scheduled again in 2 s. A 401 is not acted on here.
        if (code != 401) {
            onTip("获取数据失败请检查网络连接");
            retryStatusPolling();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the pending timers keeps their subscribers from calling back into an activity
        // that is already destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void setListener() {
        btnStatus.setOnClickListener(view -> {
            if (history != null) {
                int num = 0;
                if (!ListU.isEmpty(history.getTotal_page())) {
                    num = history.getTotal_page().size();
                }
                EventTracker.reportHomeworkTakephoneUpload(history.getPaper_name(), num, "upload");
            }
            // The button is disabled and the progress bar shown before the path is chosen, and
            // nothing in this class enables it again.
            btnStatus.setEnabled(false);
            btnStatus.setText(R.string.text_submiting);
            progressBar.setVisibility(View.VISIBLE);
            // With no image pending, the store's allSubmitted flag picks between the failure
            // dialog and the status query; otherwise the wait-and-poll path runs.
            if (OcrImageStore.nextPending() == null) {
                if (OcrImageStore.allSubmitted()) {
                    showUploadFailDialog();
                } else {
                    // The upload service is stopped before the server is asked for status. A
                    // missing history cannot supply a paper id, so the screen closes.
                    stopUploadService();
                    if (history != null) {
                        presenter.queryPaperStatus(history.getPaper_id());
                    } else {
                        onTip("数据错误");
                        finish();
                    }
                }
            } else {
                // Images are still pending: after 3 s OCRSubmitImageSubscriber takes over, and it
                // is given this activity.
                startStatusPolling();
            }
        });
    }

    @Override
    public void showPaperImgStatus(OCRPaperImgStatus status) {
        // Replies that arrive after the activity is gone are dropped.
        if (!isActivityAlive()) return;
        // StringUtils.equals is null-safe, so a null recognition status falls through to the
        // finished branch rather than polling again.
        if (StringUtils.equals(status.getRecognitionStatus(), "RECOGNIZING")) {
            retryStatusPolling();
        } else {
            // No error pages means every page was recognized, and this leads to the success path.
            if (ListU.isEmpty(status.getErrorPageList())) {
                int num = 0;
                if (history != null) {
                    if (!ListU.isEmpty(history.getTotal_page())) {
                        num = history.getTotal_page().size();
                    }
                    EventTracker.reportHomeworkTakephoneUpload(history.getPaper_name(), num, "uploadok");
                }
                // The dialog can't be dismissed by touch, so its click listener is the only way
                // out here. It posts the success event and then finishes.
                OCRSubmitImgTIpDialog aurcCharge = new OCRSubmitImgTIpDialog(activity);
                aurcCharge.setOutsideClickDismiss(false);
                aurcCharge.setDismissOnTouchOutside(false);
                aurcCharge.setDismissable(false);
                aurcCharge.setClickListener(view -> {
                    OttoManager.getInstance().post(new OcrSubmitSuccessEvent());
                    finish();
                });
                aurcCharge.show();
            } else {
                int num = 0;
                if (history != null) {
                    if (!ListU.isEmpty(history.getTotal_page())) {
                        num = history.getTotal_page().size();
                    }
                    EventTracker.reportHomeworkTakephoneUpload(history.getPaper_name(), num, "uploadfail");
                }
                // On the failure path the fail event is posted. The status is then passed along
                // with its error pages, so the result screen can show them without querying again.
                OttoManager.getInstance().post(new OcrSubmitFailEvent());
                Bundle bundle = new Bundle();
                bundle.putSerializable("ocr_list_history", history);
                bundle.putSerializable("ocr_img_status", status);
                startActivity(OCRSubmitImageResultActivity.class, bundle, true);
            }
        }
    }

    private void showUploadFailDialog() {
        showTipDialog("图片全部上传失败请检查网络重新拍照", getString(R.string.confirm), new FinishOnClickListener(this));
    }

    /**
     * A single-shot 3 s timer, delivered on the main thread to OCRSubmitImageSubscriber.
     */
    private void startStatusPolling() {
        Subscription subscription1 = Observable
                .timer(3000, TimeUnit.MILLISECONDS)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OCRSubmitImageSubscriber(OCRSubmitImageActivity.this));
        if (subscription != null) {
            subscription.add(subscription1);
        }
    }

    /**
     * A single-shot 2 s timer that re-checks status through OcrSubmitObserver on the main thread.
     */
    private void retryStatusPolling() {
        Subscription subscription1 = Observable
                .timer(2000, TimeUnit.MILLISECONDS)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OcrSubmitObserver(OCRSubmitImageActivity.this));
        if (subscription != null) {
            subscription.add(subscription1);
        }
    }

    private void stopUploadService() {
        Intent retentIntent = new Intent(this, OCRSubmitImgService.class);
        stopService(retentIntent);
    }

    /**
     * These static helpers let code outside the class, given an instance, reach this activity's
     * private members.
     */
    public static void callShowUploadFailDialog(OCRSubmitImageActivity activity) {
        activity.showUploadFailDialog();
    }

    public static void callStopUploadService(OCRSubmitImageActivity activity) {
        activity.stopUploadService();
    }

    public static OCRHistory getHistory(OCRSubmitImageActivity activity) {
        return activity.history;
    }

    public static void callStartStatusPolling(OCRSubmitImageActivity activity) {
        activity.startStatusPolling();
    }

    @Override
    public void inject(AppComponent appComponent) {
        //do nothing
    }

    /**
     * The back key is ignored, so the screen is left through one of its finish() paths instead.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }


}
