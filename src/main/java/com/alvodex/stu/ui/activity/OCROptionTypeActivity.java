/*
 * Shows one homework paper's two marking options, an objective card and a subjective card, and
 * sends a tap on each to the next step. The OCRHistory read from the launch bundle in getArgs
 * drives the whole screen. initView uses it to choose which cards, labels and status icons appear.
 * The subjective click handler uses it to choose between the result screen, an audit notice, or
 * submitting and photographing pages. Otto events for objective finish, subjective finish and
 * subjective half-failure later update the icons and change state that the click handler reads.
 * initView reads ocrHistory without a null check on its first use, so getArgs must have run before
 * it.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.OCRHistory;
import com.alvodex.stu.model.OcrCameraPreItem;
import com.alvodex.stu.service.OCRSubmitImgService;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.dialog.OCRTakePictureDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import app.ui.contract.CourseInfoView;
import app.presenter.MessageView;
import app.presenter2.VerifyCodePresenter2;
import app.util.FilePaths;
import app.util.EventTracker;
import app.di.component.AppComponent;
import app.event.ObjectiveFinishEvent;
import app.event.SubjectiveFinishEvent;
import app.event.SubjectiveHalfEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

/**
 * 拍照批改类型选择页面
 */
public class OCROptionTypeActivity extends BaseActivity implements CourseInfoView {
    @BindView(R.id.ll_type1)
    public LinearLayout btnType1;
    @BindView(R.id.ll_type2)
    public LinearLayout btnType2;
    @BindView(R.id.tv_type1)
    public TextView tvType1;
    @BindView(R.id.tv_type2)
    public TextView tvType2;
    @BindView(R.id.tv_paper_title)
    public TextView tvPaperTitle;//试卷标题
    @BindView(R.id.img_error)
    public ImageView imgError;//错误图
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.rl_header)
    public RelativeLayout rlHeader;
    @BindView(R.id.cv_type2)
    public CardView cvType2;//主观选择框
    @BindView(R.id.cv_type1)
    public CardView cvType1;//客观选择框
    @BindView(R.id.img_objective_error)
    public ImageView imgObjectiveError;//答案状态图标
    @BindView(R.id.tv_paper_page)
    public TextView tvPaperPage;//试卷页码

    /**
     * Declared as MessageView but holds the VerifyCodePresenter2 built in initView; the only call
     * made on it here is showMessage with the paper id.
     */
    public MessageView presenter;
    /**
     * Set only from the launch bundle in getArgs; subjectiveHalf later changes its half-failed
     * flag in place.
     */
    public OCRHistory ocrHistory; //作业信息
    public static final int requestCode = 100;
    public int mode = 0;
    /**
     * 是否主观已经完成
     */
    public boolean subjectiveFinished = false;

    /**
     * 启动服务提交作业
     */
    private void startSubmitService() {
        // Passes the whole OCRHistory to OCRSubmitImgService under the same "ocr_list_history" key
        // that getArgs reads and every hand-off in this file uses.
        Intent intent = new Intent(this, OCRSubmitImgService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ocr_list_history", ocrHistory);
        intent.putExtras(bundle);
        startService(intent);
    }

    @Override
    public int setView() {
        return R.layout.activity_orctype;
    }

    @Override
    public void getArgs(Bundle data) {
        // A null bundle leaves ocrHistory unset, and nothing else in this class assigns it.
        if (data != null) {
            ocrHistory = (OCRHistory) data.getSerializable("ocr_list_history");
        }
    }

    @Override
    public void handleResult(AppComponent appComponent) {
    }

    @Override
    public void initView() {
        // The presenter is built directly here rather than injected, which is why handleResult has
        // nothing to do.
        presenter = new VerifyCodePresenter2(this);
        //创建存储路径
        File file = new File(FilePaths.newOcrImagePath());
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // Each card appears only when the paper has that kind of question. The two checks are
        // independent, so both cards, one card or neither can show.
        if (ocrHistory.isHas_subjective()) {
            cvType2.setVisibility(View.VISIBLE);
        } else {
            cvType2.setVisibility(View.GONE);
        }
        if (ocrHistory.isHas_objective()) {
            cvType1.setVisibility(View.VISIBLE);
        } else {
            cvType1.setVisibility(View.GONE);
        }
        // The subjective label reads look-at-homework once subjective marking is finished and
        // take-picture otherwise, matching the first branch of the subjective click handler.
        if (null != ocrHistory && ocrHistory.isSubjective_has_finished()) {
            tvType2.setText(R.string.ocr_text_look_homework);
        } else {
            tvType2.setText(R.string.ocr_text_take_picture);
        }
        // An empty or null paper name leaves both titles at their layout defaults.
        if(null != ocrHistory && StringUtils.isNoneEmpty(ocrHistory.getPaper_name())){
            tvPaperTitle.setText(ocrHistory.getPaper_name());
            tvHeaderTitle.setText(ocrHistory.getPaper_name());
        }

        // Once either part is finished, the page count is hidden and both icons are shown. For
        // example, objective finished with subjective still supervising shows the finish flag and
        // the in-progress icon. Objective finished with subjective neither finished nor
        // supervising puts the error picture on the subjective side.
        if (ocrHistory.isSubjective_has_finished() || ocrHistory.isObject_has_finished()) {
            tvPaperPage.setVisibility(View.GONE);
            imgObjectiveError.setVisibility(View.VISIBLE);
            imgError.setVisibility(View.VISIBLE);
            if (ocrHistory.isObject_has_finished()) {
                imgObjectiveError.setImageResource(R.drawable.icon_flag_course_finish_small);
            } else {
                imgObjectiveError.setImageResource(R.drawable.img_ocr_pic_error);
            }
            if (ocrHistory.isSubjective_has_finished()) {
                imgError.setImageResource(R.drawable.icon_flag_course_finish_small);
            } else {
                if (ocrHistory.isSubjective_has_supervising()) {
                    imgError.setImageResource(R.drawable.icon_ocr_ing);
                } else {
                    imgError.setImageResource(R.drawable.img_ocr_pic_error);
                }
            }
        } else {
            // With nothing finished, the icons are hidden and the page count shows; a total_page
            // list of 3 entries gives "本作业共3页". A half-failed subjective part is checked before
            // supervising and replaces the count with the error icon.
            imgObjectiveError.setVisibility(View.GONE);
            imgError.setVisibility(View.GONE);
            tvPaperPage.setVisibility(View.VISIBLE);
            tvPaperPage.setText("本作业共"+ocrHistory.getTotal_page().size()+"页");

            if(ocrHistory.isSubjective_has_half()){
                imgError.setVisibility(View.VISIBLE);
                imgError.setImageResource(R.drawable.img_ocr_pic_error);
                tvPaperPage.setVisibility(View.GONE);
            }else if(ocrHistory.isSubjective_has_supervising()){
                imgError.setVisibility(View.VISIBLE);
                imgError.setImageResource(R.drawable.icon_ocr_ing);
                tvPaperPage.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 客观自动批改完成
     */
    @Subscribe
    public void objectiveFinishRefDataOtto(ObjectiveFinishEvent o) {
        // Events can reach an instance that isActivityAlive reports as gone, so its views are left
        // alone then.
        if (!isActivityAlive()) {
            return;
        }
        imgObjectiveError.setImageResource(R.drawable.icon_flag_course_finish_small);
        imgObjectiveError.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListener() {
        // throttleFirst lets the first tap through and drops further taps for the next 1000 ms, so
        // a quick double tap fires only once. The back and subjective buttons use the same window.
        RxView.clicks(btnType1)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid ->
                        presenter.showMessage(ocrHistory.getPaper_id()));

        RxView.clicks(ibHeaderBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    finish();
                });
        // The subjectiveFinished flag is checked before ocrHistory because subjectiveFinish sets
        // only the flag and leaves the stored OCRHistory unchanged. The flag is therefore the only
        // record that the subjective part was just completed.
        RxView.clicks(btnType2)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    //判断是否全部提交了
                    if (subjectiveFinished) {
                        showConfirmDialog(getString(R.string.tip), getString(R.string.ocr_homework_audit), View -> kickOutDialog.dismiss());
                        return;
                    }
                    if (null == ocrHistory) {
                        return;
                    }
                    // A finished subjective part opens OCRResultActivity with the same paper; a
                    // supervising one only shows the audit notice again.
                    if (ocrHistory.isSubjective_has_finished()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ocr_list_history", ocrHistory);
                        Intent intent = new Intent(context, OCRResultActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    } else if (ocrHistory.isSubjective_has_supervising()) {
                        showConfirmDialog(getString(R.string.tip), getString(R.string.ocr_homework_audit), View -> kickOutDialog.dismiss());
                    } else {
                        //提交子有的作业
                        startSubmitService();
                        if (ListU.isEmpty(ocrHistory.getTotal_page())) {
                            onTip("数据有误");
                            return;
                        }
                        //如果其中有小题批改失败的，跳转明细页
                        if (ocrHistory.isSubjective_has_half()) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("ocr_list_history", ocrHistory);
                            startActivity(OCRSubmitImageResultActivity.class,bundle);
                        }else{
                            OCRTakePictureDialog dialog = new OCRTakePictureDialog(activity);
                            // The dialog gets the count of unfinished subjective pages and the
                            // total page count, for example 2 of 5.
                            dialog.showPageInfo(ocrHistory.getSubJectiveNoFinish(), ocrHistory.getTotal_page().size());
                            dialog.setOutsideClickDismiss(true);
                            dialog.setDismissOnTouchOutside(false);
                            dialog.setDismissable(true);
                            // The camera flow starts when the dialog is dismissed, not when it is
                            // shown, and it stops without a message if the page list is empty by
                            // then.
                            dialog.setDismissListener(aVoid1 -> {
                                List<String> paths = ocrHistory.getTotal_page();
                                if (ListU.isEmpty(paths)) {
                                    return;
                                }
                                // The application-wide submit images are cleared before the new
                                // batch of preview items is built.
                                StudentApplication.getInstance().clearSubmitImages();
                                //处理选择的图片
                                final ArrayList<OcrCameraPreItem> images = new ArrayList<>();
                                for (String path : paths) {
                                    // Each page number becomes one preview item, queued
                                    // (status 1) for the camera screen to take.
                                    OcrCameraPreItem item = new OcrCameraPreItem(1, path, "", false);
                                    images.add(item);
                                }
                                // The whole camera permission group is requested. A grant opens
                                // OCRCameraNextActivity with the paper and the queued items. A
                                // denial is reported to EventTracker as permanent or one-time, and
                                // the user is asked to grant it.
                                AndPermission
                                        .with(this)
                                        .permission(Permission.Group.CAMERA)
                                        .onDenied(permissions -> {
                                            // A limit of -1 means no truncation, so every
                                            // permission name is joined, for example names A and B
                                            // become "[A, B]".
                                            String join = CollectionsKt.joinToString(Permission.transformText(context, permissions), ", ",
                                                    "[", "]", -1, "...", null);
                                            if (AndPermission.hasAlwaysDeniedPermission(activity,
                                                    permissions)) {
                                                EventTracker.reportDebug("永久禁止了" + join + "权限");
                                            } else {
                                                EventTracker.reportDebug("拒绝了" + join + "权限");
                                            }
                                            onTip("请授予" + join + "权限");
                                        })
                                        .onGranted(permissions -> {
                                            Bundle bundle =new Bundle();
                                            bundle.putSerializable("ocr_list_history",ocrHistory);
                                            bundle.putSerializable("ocr_camera_item",images);
                                            bundle.putBoolean("ocr_is_not_first_take_pic", true);
                                            startActivity(OCRCameraNextActivity.class,bundle);
                                            // pageNum stays 0 when ListU reports the page list
                                            // empty; otherwise it is the list size, and it is
                                            // reported with the paper name.
                                            int pageNum = 0;
                                            if (!ListU.isEmpty(ocrHistory.getTotal_page())) {
                                                pageNum = ocrHistory.getTotal_page().size();
                                            }
                                            EventTracker.reportHomeworkTakephone(ocrHistory.getPaper_name(), pageNum, true);

                                        })
                                        .start();
                            });
                            dialog.show();
                        }

                    }
                });
    }

    /**
     * 主观部分批改完成
     */
    @Subscribe
    public void subjectiveFinish(SubjectiveFinishEvent o) {
        if (!isActivityAlive()) {
            return;
        }
        subjectiveFinished = true;
        imgError.setImageResource(R.drawable.icon_ocr_ing);
        imgError.setVisibility(View.VISIBLE);
        tvPaperPage.setVisibility(View.GONE);
    }

    /**
     * 主观有抱歉，小题纠错提交错误
     */
    @Subscribe
    public void subjectiveHalf(SubjectiveHalfEvent o) {
        if (!isActivityAlive()) {
            return;
        }
        if(null != ocrHistory){
            ocrHistory.setSubjective_has_half(true);
        }
        imgError.setImageResource(R.drawable.img_ocr_pic_error);
        imgError.setVisibility(View.VISIBLE);
        tvPaperPage.setVisibility(View.GONE);
    }

    @Override
    public void showCourseInfo(CourseInfo info) {
        if (!isActivityAlive()) {
            return;
        }
        if (info != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("INFO", info);
            bundle.putBoolean("is_ocr_jump", true);
            bundle.putBoolean("has_post_data", !ocrHistory.isObject_has_finished());
            bundle.putString("ocr_paper_name", ocrHistory.getPaper_name());
            startActivity(CourseTestActivity.class, bundle);
        }
    }
}
