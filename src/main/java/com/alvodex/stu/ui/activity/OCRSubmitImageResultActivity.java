/*
 * Shows each page's recognition result for a paper and lets the user retake the failed pages.
 * History and an optional status arrive in the bundle. Without a status the presenter fetches it
 * by paper id; with one, only its image URLs are filled. Results come back through
 * showPaperImgStatus, which fills the error-page label and the grid. The retake button first
 * restarts the upload service. It then builds camera items for the error pages, asks for camera
 * permission, and opens the camera screen.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.DensityU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OCRHistory;
import com.alvodex.stu.model.OCRPaperImgStatus;
import com.alvodex.stu.model.OcrCameraPreItem;
import com.alvodex.stu.service.OCRSubmitImgService;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import app.adapter.PaperImgStatusAdapter;
import app.di.component.AppComponent;
import app.ui.contract.OcrStatusView;
import app.presenter2.OcrPaperPresenter2;
import app.presenter.OCRSubmitResultPresenter;
import app.util.EventTracker;
import app.util.Logger;
import app.util.OcrImageStore;
import app.common.widget.dialog.CallPhonePopup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

public class OCRSubmitImageResultActivity extends BaseActivity implements OcrStatusView {

    @BindView(R.id.rv_all_img)
    public EasyRecyclerView rvAllImg;
    @BindView(R.id.tv_paper_name)
    public TextView tvPaperName;
    @BindView(R.id.tv_paper_page)
    public TextView tvPaperPage;
    @BindView(R.id.ll_call_phone)
    public LinearLayout llCallPhone;//拨打电话
    @BindView(R.id.ll_take_picture)
    public LinearLayout llTakePicture;//重新拍照
    @BindView(R.id.tv_error_page)
    public TextView tvErrorPage;//失败页码

    public OCRSubmitResultPresenter presenter;//取状态分页的逻辑
    public PaperImgStatusAdapter adapter;
    public OCRHistory history;
    /**
     * Set from the bundle by the submit screen or by showPaperImgStatus; the retake button reads
     * its error pages.
     */
    public OCRPaperImgStatus paperStatus;

    @Override
    public int setView() {
        return R.layout.act_ocr_submit_img_result;
    }

    @Override
    public void initView() {
        presenter = new OcrPaperPresenter2(this);
        adapter = new PaperImgStatusAdapter(this);
        rvAllImg.setLayoutManager(new GridLayoutManager(context, 3));
        SpaceDecoration decoration = new SpaceDecoration(DensityU.dip2px(context, 24.0F));
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingStart(true);
        decoration.setPaddingHeaderFooter(true);
        rvAllImg.addItemDecoration(decoration);
        // The list shows its progress state until the adapter receives data.
        rvAllImg.setAdapterWithProgress(adapter);
        if (history != null) {
            tvPaperName.setText(history.getPaper_name());
            String pageShow = "";
            if (ListU.notEmpty(history.getTotal_page())) {
                pageShow += "共" + history.getTotal_page().size() + "页";
                if (history.getTotal_page().size() == 1) {
                    pageShow += "（练习册第" + history.getTotal_page().get(0) + "页）";
                } else {
                    pageShow += "（练习册第" + history.getTotal_page().get(0) + "-" + history.getTotal_page().get(history.getTotal_page().size() - 1) + "页）";
                }
                tvPaperPage.setText(pageShow);
            }
            // Without a passed-in status, the presenter fetches one by paper id. With one, it only
            // completes that status's image URLs.
            if (paperStatus == null) {
                presenter.uploadPaper(history.getPaper_id());
            } else {
                presenter.fillImageUrls(paperStatus);
            }
        } else {
            // Without history there is no paper id, so the screen closes.
            onTip("数据错误");
            finish();
        }
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            paperStatus = (OCRPaperImgStatus) bundle.getSerializable("ocr_img_status");
            history = (OCRHistory) bundle.getSerializable("ocr_list_history");
        }
    }

    @Override
    public void setListener() {
        // throttleFirst passes the first click of each 500 ms window and drops the rest; errors go
        // to Logger.
        RxView.clicks(llCallPhone).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            CallPhonePopup popupWindow = new CallPhonePopup((BaseActivity) context);
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, 0);
            EventTracker.reportButtonClick("homework_takephone_reupload", "homework_upload");
        }, Logger::reportThrowable);
        RxView.clicks(llTakePicture).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // The upload service starts before the error-page check, so it also runs when there is
            // nothing to retake.
            startUploadService();
            List<String> errorPage = paperStatus == null ? null : paperStatus.getErrorPageList();
            if (ListU.isEmpty(errorPage)) {
                return;
            }
            EventTracker.reportButtonClick("phone_service", "homework_upload");
            // Store entries not listed in errorPage are marked identified before the camera opens.
            OcrImageStore.markIdentifiedExcept(errorPage);
            ArrayList<OcrCameraPreItem> cameraPreItems = new ArrayList<>();
            for (String pageImg : errorPage) {
                // One camera item per failed page, built from the page string with fixed values 1,
                // "" and true.
                cameraPreItems.add(new OcrCameraPreItem(1, pageImg, "", true));
            }
            AndPermission.with(this)
                    .permission(Permission.Group.CAMERA)
                    .onDenied(permissions -> {
                        // Permission names are joined as "[a, b]"; a limit of -1 means the list is
                        // never cut short.
                        String str = CollectionsKt.joinToString(Permission.transformText(context, permissions), ", ", "[", "]", -1, "...", null);
                        // A permanent denial and a one-time denial are logged differently, but the
                        // user gets the same tip.
                        if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                            EventTracker.reportDebug("永久禁止了" + str + "权限");
                        } else {
                            EventTracker.reportDebug("拒绝了" + str + "权限");
                        }
                        onTip("请授予" + str + "权限");
                    })
                    .onGranted(permissions -> {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ocr_list_history", history);
                        bundle.putSerializable("ocr_camera_item", cameraPreItems);
                        startActivity(OCRCameraNextActivity.class, bundle, true);
                    })
                    .start();
        }, Logger::reportThrowable);
    }

    @Override
    public void showPaperImgStatus(OCRPaperImgStatus status) {
        if (!isActivityAlive()) return;
        // A null status is ignored, so the previous status and grid stay in place.
        if (status == null) {
            return;
        }
        paperStatus = status;
        if (ListU.notEmpty(status.getErrorPageList())) {
            String errorPage = "";
            // Joins the pages with "、" and leaves none after the last, so ["3", "7", "9"] becomes
            // "3、7、9".
            for (int i = 0; i < status.getErrorPageList().size(); i++) {
                String page = status.getErrorPageList().get(i);
                if (i == status.getErrorPageList().size() - 1) {
                    errorPage += page;
                } else {
                    errorPage += page + "、";
                }
            }
            tvErrorPage.setVisibility(View.VISIBLE);
            tvErrorPage.setText(String.format(getString(R.string.text_x_page_resubmit), errorPage));
        } else {
            tvErrorPage.setVisibility(View.GONE);
        }
        // Clearing before addAll replaces the grid contents instead of appending to them.
        adapter.clear();
        adapter.addAll(status.getList());
    }

    private void startUploadService() {
        Intent serviceIntent = new Intent(this, OCRSubmitImgService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ocr_list_history", history);
        serviceIntent.putExtras(bundle);//将参数传递给该Service
        startService(serviceIntent);
    }

    @Override
    public void inject(AppComponent appComponent) {

    }

    /**
     * The back key is ignored, so this screen is left through its buttons or the error finish.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }
}
