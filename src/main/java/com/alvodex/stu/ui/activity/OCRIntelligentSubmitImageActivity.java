/*
 * Shows thumbnails of the photos being submitted, waits for their upload to finish, then sends the
 * uploaded image URLs to a presenter and switches the screen to whichever result comes back.
 * Upload progress is read from the static OcrStatusChecker holder: checkUploadResult polls it
 * every 500 ms until no submission is pending, stopping the submit service and submitting URLs
 * after a 3-second delay when every image succeeded. Results arrive through the
 * IntelligentImageView callbacks, where showIntelligentImage picks a screen state or dialog. All
 * delayed work runs as one-shot timers kept in subscriptions3, which initView creates and
 * onDestroy clears, and isUploading decides whether leaving needs confirmation.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.DensityU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.IntelligentImageBean;
import com.alvodex.stu.model.OCRAiSubmitImage;
import com.alvodex.stu.service.OCRAiSubmitImgService;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.dialog.OCRMoreClassDialog;
import com.alvodex.stu.views.dialog.OCRSubmitSuccessDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import app.adapter.OcrAiSubmitAdapter;
import app.di.component.AppComponent;
import app.event.OcrSubmitImageDestroyEvent;
import app.ui.callback.OcrSubmitBackListener;
import app.ui.callback.OcrSubmitCloseListener;
import app.ui.callback.OcrSubmitCloseListener2;
import app.ui.contract.IntelligentImageView;
import app.presenter.ListView2;
import app.presenter2.WordListPresenter;
import app.util.ClassTimeUtils;
import app.util.EventTracker;
import app.util.Logger;
import app.util.OcrStatusChecker;
import app.common.widget.dialog.CallPhonePopup;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

public class OCRIntelligentSubmitImageActivity extends BaseActivity implements IntelligentImageView {

    @BindView(R.id.rv_all_img)
    public EasyRecyclerView rvAllImg;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.rl_progress)
    public LinearLayout rlProgress;
    public OcrAiSubmitAdapter adapter;
    /**
     * Built lazily on the first delayed submit from the application's AI submit images and reused
     * unchanged by every later retry.
     */
    public List<String> imageUrls;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    public ListView2 presenter;
    @BindView(R.id.ll_foreign_course)
    public LinearLayout llForeignCourse;
    @BindView(R.id.img_foreign_course)
    public RelativeLayout imgForeignCourse;
    @BindView(R.id.tv_foreign_course)
    public TextView tvForeignCourse;
    @BindView(R.id.tv_foreign_course_name)
    public TextView tvFCourseName;
    @BindView(R.id.tv_foreign_course_type)
    public TextView tvFCourseType;
    @BindView(R.id.ll_again_take_pic)
    public LinearLayout llAgainTikePic;
    @BindView(R.id.tv_error_paper_name)
    public TextView tvErrorPaperName;
    @BindView(R.id.tv_error_paper_page)
    public TextView tvErrorPaperPage;
    @BindView(R.id.ll_call_phone)
    public LinearLayout llCallPhone;
    @BindView(R.id.ll_take_picture)
    public LinearLayout llTakePic;
    @BindView(R.id.tv_error_tip)
    public TextView tvErrorTip;
    /**
     * Holds every one-shot timer (poll, busy tip, delayed submit) so that onDestroy can cancel
     * them together; it is null until initView runs, which is why each scheduler checks it before
     * adding.
     */
    public CompositeSubscription subscriptions3;
    /**
     * Last result that did not ask for another submit; openResultPage does nothing while it is
     * still null.
     */
    public IntelligentImageBean intelligentImageBean;


    //正在提交中的图片
    public boolean isUploading = false;

    @Override
    public void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public int setView() {
        return R.layout.act_ocr_in_submit_img;
    }

    @Override
    public void onDestroy() {
        OttoManager.getInstance().post(new OcrSubmitImageDestroyEvent());
        if (subscriptions3 != null) {
            // Unsubscribes all pending timers, so no poll, busy tip or delayed submit fires after
            // the screen is gone.
            subscriptions3.clear();
        }
        super.onDestroy();
    }


    @Override
    public void setListener() {
        // throttleFirst lets only the first click in each 500 ms window through, so a double tap
        // cannot open two pages or popups; subscriber errors go to Logger.reportThrowable.
        RxView
                .clicks(ibHeaderBack)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    onBackPressed();
                }, Logger::reportThrowable);

        RxView
                .clicks(llCallPhone)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    CallPhonePopup callPhonePopup = new CallPhonePopup((BaseActivity) context);
                    callPhonePopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, 0);
                    EventTracker.reportButtonClick("homework_takephone_reupload", "homework_upload");
                }, Logger::reportThrowable);

        //请重新拍照
        RxView
                .clicks(llTakePic)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    goToTakePhoto();
                }, Logger::reportThrowable);

        RxView
                .clicks(imgForeignCourse)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    openResultPage();
                }, Logger::reportThrowable);
    }


    /**
     * 请求结果 （不管失败成功，都会回调到这里）
     */
    @Override
    public void showIntelligentImage(IntelligentImageBean intelligentImageBean) {
        // The callback can arrive after the screen has closed, so it returns early rather than
        // touching views.
        if (!isActivityAlive()) {
            return;
        }
        // A continue flag only schedules another URL submit after 3 seconds; the bean is not
        // stored, so the current screen state stays as it is.
        if (intelligentImageBean.isContinueSchedule()) {
            //重复提交没有成功的图片
            submitImageUrls();
        } else {
            this.intelligentImageBean = intelligentImageBean;
            // An empty emptyType is a normal result; the four named values each take an error
            // path, and any other value leaves the screen unchanged.
            if (StringUtils.isEmpty(intelligentImageBean.getEmptyType())) {
                if (intelligentImageBean.isSubmitIsComplete()) {
                    // WORD results skip the course panel and go straight to the success dialog.
                    if (StringUtils.equals(intelligentImageBean.getCourseTypeV3(), "WORD")) {
                        updateState("STATE_SUCCESS_WORD", intelligentImageBean.getGradeDesc());
                    } else {
                        tvFCourseName.setText(intelligentImageBean.getPaperName());
                        if (StringUtils.equals(intelligentImageBean.getCourseTypeV3(), "KNOWLEDGE")) {
                            tvFCourseType.setText("知识点课");
                            tvForeignCourse.setText("外教讲解运用");
                            tvFCourseType.setBackgroundResource(R.drawable.bg_radius_f8b62d);
                        } else if (StringUtils.equals(intelligentImageBean.getCourseTypeV3(), "READING")) {
                            tvFCourseType.setText("阅读课");
                            tvFCourseType.setBackgroundResource(R.drawable.bg_radius_ff5717);
                            tvForeignCourse.setText("外教阅读讲解");
                        } else {
                            tvFCourseType.setVisibility(View.GONE);
                        }
                        // With notes flagged the course panel stays open for the result page;
                        // otherwise the success dialog is shown.
                        if (intelligentImageBean.isFlagNotes()) {
                            updateState("STATE_SUCCESS_NO_WORD", intelligentImageBean.getGradeDesc());
                        } else {
                            updateState("STATE_SUCCESS_WORD", intelligentImageBean.getGradeDesc());
                        }
                    }
                } else {
                    updateState("STATE_NO_ALL_SUBMIT", "");
                    showUnfinishedPages(intelligentImageBean);
                }
                //设置successImages的pageId
                List<IntelligentImageBean.SuccessImageList> successImages = intelligentImageBean.getSuccessImageList();
                // Replaces each server page id with its 1-based position in totalPageId, e.g.
                // totalPageId [p7, p9, p12] and image id p9 gives "2"; an id not found gives "0",
                // and if an id appears twice the later position wins.
                for (int i = 0; i < successImages.size(); i++) {
                    final IntelligentImageBean.SuccessImageList image = successImages.get(i);
                    int pageId = 0;
                    for (int j = 0; j < intelligentImageBean.getTotalPageId().size(); j++) {
                        if (StringUtils.equals(image.getPageId(), intelligentImageBean.getTotalPageId().get(j))) {
                            pageId = j + 1;
                        }
                    }
                    image.setPageId(pageId + "");
                }
                OcrStatusChecker.setSuccessImages(intelligentImageBean.getSuccessImageList());
                // Cleared first because initView already added the same list, so addAll alone
                // would show each thumbnail twice.
                adapter.clear();
                List<OCRAiSubmitImage> submitImages = OcrStatusChecker.getSubmitImages();
                adapter.addAll(submitImages);

            } else if (StringUtils.equals(intelligentImageBean.getEmptyType(), "PAPER_SUBMIT_ZERO")) {
                // Reuses the retake layout with its own tip, hiding the paper name and page lines
                // that this case has no data for.
                updateState("STATE_NO_ALL_SUBMIT", "");
                tvErrorTip.setText("识别遇到困难");
                tvErrorPaperName.setVisibility(View.GONE);
                tvErrorPaperPage.setVisibility(View.GONE);
            } else if (StringUtils.equals(intelligentImageBean.getEmptyType(), "PAPER_SUBMIT_MULTI")) {
                // The progress panel is hidden before each dialog so the spinner does not stay
                // behind it.
                rlProgress.setVisibility(View.GONE);
                showMoreClassDialog();

            } else if (StringUtils.equals(intelligentImageBean.getEmptyType(), "PAPER_NOT_PAPER_V1")) {
                rlProgress.setVisibility(View.GONE);
                showConfirmTitleDialog(getString(R.string.tip), getString(R.string.text_ocr_scan_course_2),
                        getString(R.string.i_know), new OcrSubmitCloseListener(this));
            } else if (StringUtils.equals(intelligentImageBean.getEmptyType(), "PAPER_NOT_PURCHASE")) {
                rlProgress.setVisibility(View.GONE);
                showConfirmTitleDialog(getString(R.string.tip), getString(R.string.text_ocr_scan_course_not_in),
                        getString(R.string.i_know), new OcrSubmitCloseListener2(this));
            }
        }
    }

    /**
     * Builds the unfinished-pages label as a fixed prefix, the 1-based positions joined by "、",
     * then a fixed suffix; e.g. totalPageId [a, b, c, d] with unfinished [b, d] gives prefix +
     * "2、4" + suffix, and an id missing from totalPageId adds nothing.
     */
    private void showUnfinishedPages(IntelligentImageBean intelligentImageBean) {
        tvErrorPaperName.setText(intelligentImageBean.getPaperName());
        if (ListU.notEmpty(intelligentImageBean.getUnFinishedPageId())) {
            String pages = "练习册第";
            for (int i = 0; i < intelligentImageBean.getUnFinishedPageId().size(); i++) {
                if (i == 0) {
                    for (int j = 0; j < intelligentImageBean.getTotalPageId().size(); j++) {
                        if (StringUtils.equals(intelligentImageBean.getUnFinishedPageId().get(0), intelligentImageBean.getTotalPageId().get(j))) {
                            pages = pages + (j + 1);
                        }
                    }
                } else {
                    for (int j = 0; j < intelligentImageBean.getTotalPageId().size(); j++) {
                        if (StringUtils.equals(intelligentImageBean.getUnFinishedPageId().get(i), intelligentImageBean.getTotalPageId().get(j))) {
                            pages = pages + "、" + (j + 1);
                        }
                    }
                }
            }
            pages = pages + "页";
            tvErrorPaperPage.setText(pages);
        } else {
            // INVISIBLE rather than GONE keeps the line's space in the layout when there are no
            // unfinished pages.
            tvErrorPaperPage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 判断状态 更新界面(开始上传界面,成功但有错题情况,全对或者单词表不需要订正的,失败)
     */
    private void updateState(String state, String msg) {
        // Each state sets the progress, course and retake panels; an unknown state changes
        // nothing, and msg is used only in STATE_SUCCESS_WORD, where it goes to the success
        // dialog.
        switch (state) {
            case "STATE_SUCCESS_NO_WORD":
                rlProgress.setVisibility(View.GONE);
                llForeignCourse.setVisibility(View.VISIBLE);
                llAgainTikePic.setVisibility(View.GONE);
                break;
            case "STATE_SUCCESS_WORD":
                rlProgress.setVisibility(View.GONE);
                llForeignCourse.setVisibility(View.GONE);
                llAgainTikePic.setVisibility(View.GONE);
                showSuccessDialog(msg);
                break;
            case "STATE_NO_ALL_SUBMIT":
                rlProgress.setVisibility(View.GONE);
                llForeignCourse.setVisibility(View.GONE);
                llAgainTikePic.setVisibility(View.VISIBLE);
                break;
            case "STATE_SUBMITING":
                rlProgress.setVisibility(View.VISIBLE);
                llForeignCourse.setVisibility(View.GONE);
                llAgainTikePic.setVisibility(View.GONE);
                break;
        }
    }


    private void openResultPage() {
        if (intelligentImageBean == null) {
            return;
        }
        // When notifications are off nothing opens at all.
        if (ClassTimeUtils.isNotificationEnabled(this)) {
            //已开启
            boolean isCourseExampleShowed = PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean(
                    "NOTFIRSTSHOWKNOWLEDGEINTENSIFYVIDEO" + StudentApplication.getStudentId(), false);
            if (!isCourseExampleShowed) {
                EventTracker.reportDebug("显示微课视频介绍页");
                if (isActivityAlive()) {
                    startActivity(KnowledgeIntensifyVideoActivity.class);
                }
            } else {
                //跳轉到判題結果頁
                Bundle bundle = new Bundle();
                bundle.putString("courseId", intelligentImageBean.getCourseId());
                bundle.putString("courseName", intelligentImageBean.getPaperName());
                bundle.putString("courseType", intelligentImageBean.getCourseTypeV3());
                // The class type sent to the result page is "sv10" for READING, "sv5_lp" for
                // KNOWLEDGE, and an empty string for any other course type.
                String courseType = "";
                if (StringUtils.equals("READING", intelligentImageBean.getCourseTypeV3())) {
                    courseType = "sv10";
                } else if (StringUtils.equals("KNOWLEDGE", intelligentImageBean.getCourseTypeV3())) {
                    courseType = "sv5_lp";
                }
                bundle.putString("clazzType", courseType);
                startActivity(IntelligentResultActivity.class, bundle);
            }
        }
    }


    @Override
    public void initView() {
        presenter = new WordListPresenter(this);
        adapter = new OcrAiSubmitAdapter(this);
        // Three-column grid with 24 dp spacing converted to pixels, applied to edges, headers and
        // footers as well.
        rvAllImg.setLayoutManager(new GridLayoutManager(context, 3));
        int space = DensityU.dip2px(context, 24);
        SpaceDecoration dividerFooter = new SpaceDecoration(space);
        dividerFooter.setPaddingStart(true);
        dividerFooter.setPaddingEdgeSide(true);
        dividerFooter.setPaddingHeaderFooter(true);
        rvAllImg.addItemDecoration(dividerFooter);
        rvAllImg.setAdapter(adapter);
        // Must exist before checkUploadResult and scheduleBusyTip below, since both add timers to
        // it.
        subscriptions3 = new CompositeSubscription();
        //上传图片
        List<OCRAiSubmitImage> submitImages = OcrStatusChecker.getSubmitImages();
        adapter.addAll(submitImages);
        //默认正在提交中
        updateState("STATE_SUBMITING", "");
        // Starts the 500 ms poll loop; the busy tip is armed once, in parallel, for 10 seconds
        // later.
        checkUploadResult();
        scheduleBusyTip();
    }

    /**
     * 如果拍照 还没有上传完成的话  不能返回
     */
    @Override
    public void onBackPressed() {
        // While uploading, leaving needs confirmation; the dialog's action calls
        // super.onBackPressed directly so the upload check is not run again.
        if (isUploading) {
            showSureDialog(getString(R.string.ocr_take_pic_over), v -> {
                super.onBackPressed();
            });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 500毫秒后再次检查上传结果
     */
    private void scheduleCheckUpload() {
        // interval(...).take(1) emits exactly once after 500 ms on the main thread; since
        // checkUploadResult schedules the next check itself, polling continues until nothing is
        // pending or the subscriptions are cleared.
        Subscription subscription = Observable
                .interval(500, TimeUnit.MILLISECONDS)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (!isActivityAlive()) {
                        return;
                    }
                    checkUploadResult();
                });
        if (subscriptions3 != null) {
            subscriptions3.add(subscription);
        }
    }

    /**
     * 10秒内上传不成功提示系统忙
     */
    private void scheduleBusyTip() {
        // Fires once 10 seconds after initView and shows the busy tip only if the upload is still
        // pending then.
        Subscription subscription = Observable
                .interval(10, TimeUnit.SECONDS)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (!isActivityAlive()) {
                        return;
                    }
                    if (isUploading) {
                        onTip("当前提交人数较多，小鱼正在加急处理~");
                    }
                });
        if (subscriptions3 != null) {
            subscriptions3.add(subscription);
        }
    }

    /**
     * 检查成功列表，全部成功后，关闭上传服务，并重新检查图片
     */
    private void checkUploadResult() {
        // A null pending submit means uploading has ended, whether or not it succeeded, so
        // isUploading is cleared in both branches below.
        if (OcrStatusChecker.getPendingSubmit() == null) {
            EventTracker.reportDebug("智能三件套，图片都上传完（有失败的情况）");
            boolean succ = OcrStatusChecker.isAllSuccess();
            if (succ) {
                EventTracker.reportDebug("智能三件套，图片都上传完，成功了");
                // The submit service is stopped before the URLs go out; it is started again only
                // by goToTakePhoto.
                stopSubmitService();
                submitImageUrls();
            } else {
                EventTracker.reportDebug("智能三件套，图片都上传完，但是失败了");
                rlProgress.setVisibility(View.GONE);
                showNetworkErrorDialog();
            }
            isUploading = false;
        } else {
            isUploading = true;
            rlProgress.setVisibility(View.VISIBLE);
            scheduleCheckUpload();
        }
    }

    /**
     * 关闭提交service
     */
    private void stopSubmitService() {
        Intent submitService = new Intent(this, OCRAiSubmitImgService.class);
        stopService(submitService);
    }

    /**
     * 去重拍
     */
    private void goToTakePhoto() {
        // Starts the submit service with type SUBMIT_PAPER_V1 before opening the camera, which is
        // allowed at most 10 photos and told it was opened from this flow.
        startSubmitService();
        Bundle bundle = new Bundle();
        bundle.putInt("ocr_ai_allowphotocountmax", 10);
        bundle.putBoolean("IS_From_Intelligent", true);
        startActivity(OCRCameraNextActivityNew.class, bundle, true);
    }

    /**
     * 启动提交服务
     */
    private void startSubmitService() {
        Bundle bundle = new Bundle();
        bundle.putString("SUBMIT_TYPE_SUBMIT", "SUBMIT_PAPER_V1");
        Intent submitService = new Intent(OCRIntelligentSubmitImageActivity.this, OCRAiSubmitImgService.class);
        submitService.putExtras(bundle);
        startService(submitService);
    }

    /**
     * 提示存在多课程
     */
    private void showMoreClassDialog() {
        // The dialog cannot be dismissed by back or by touching outside, so its button, which
        // leads to a retake, is the only way out.
        OCRMoreClassDialog dialog = new OCRMoreClassDialog(activity);
        dialog.setDismissOnTouchOutside(false);
        dialog.setDismissable(false);
        dialog.setOutsideClickDismiss(false);
        dialog.setClickListener(v -> {
            dialog.dismiss();
            goToTakePhoto();
        });
        dialog.show();
    }

    /**
     * 正确率提示
     */
    private void showSuccessDialog(String msg) {
        // Also cannot be dismissed; its button closes this screen, and the message text is fixed.
        OCRSubmitSuccessDialog dialog = new OCRSubmitSuccessDialog(activity);
        dialog.setDismissOnTouchOutside(false);
        dialog.setDismissable(false);
        dialog.setOutsideClickDismiss(false);
        String tip = "稍后可查看正确率。";
        dialog.setMessage(tip);
        dialog.setClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }


    /**
     * 网络异常提示
     */

    private void showNetworkErrorDialog() {
        showConfirmTitleDialog(
                getString(R.string.tip),
                getString(R.string.text_newtwork_error_tip),
                getString(R.string.i_know),
                new OcrSubmitBackListener(this)
        );
    }

    /**
     * 3秒后提交已上传图片的地址
     */
    private void submitImageUrls() {
        // A single emission 3 seconds later builds imageUrls only if it is null or empty, so every
        // later retry resends the same list.
        Subscription submitBackSubscription = Observable
                .interval(3, TimeUnit.SECONDS)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (!isActivityAlive()) {
                        return;
                    }
                    if (imageUrls == null || imageUrls.size() == 0) {
                        imageUrls = new ArrayList<>();
                        for (OCRAiSubmitImage submitImage : StudentApplication.getInstance().getAiSubmitImages()) {
                            imageUrls.add(submitImage.getOssUrl());
                        }
                    }
                    presenter.showList(imageUrls);
                });
        if (subscriptions3 != null) {
            subscriptions3.add(submitBackSubscription);
        }
    }

    @Override
    public void onImageFailed() {
        if (!isActivityAlive()) {
            return;
        }
        showNetworkErrorDialog();
    }

}
