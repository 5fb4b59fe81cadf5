/*
 * Lists the papers of one book, named by the bookId argument, and routes each tapped paper by its
 * subjective submission status. initView builds the recycler and adapter, then calls onRefresh,
 * which passes bookId to the presenter. Results come back through showOcrCourse, which fills the
 * adapter, or showOcrEmpty, which reloads and posts an OcrCourseRefreshEvent through OttoManager.
 * A tap may show a tip, a dialog or the result screen, or reach openCameraOrTip, which starts the
 * submit service and then the camera screen. Leaving by the header button or the system back key
 * posts an OcrCourseBackEvent first.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.DensityU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OCRAiCourse;
import com.alvodex.stu.model.PaperInfoListBean;
import com.alvodex.stu.service.OCRAiSubmitImgService;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.dialog.OCRAiUnfinishDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import app.adapter.PaperInfoAdapter;
import app.util.Logger;
import app.di.component.AppComponent;
import app.core.main.event.OcrCourseBackEvent;
import app.core.main.event.OcrCourseRefreshEvent;
import app.ui.contract.OcrCourseView;
import app.presenter2.ConsultPresenter;
import app.presenter.ReviewView2;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.List;

/**
 * AI库课程view
 */
public class OCRAICourseActivity extends BaseActivity implements OcrCourseView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_aty_ocr_history)
    public EasyRecyclerView rcAtyOcrHistory;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;

    /**
     * Declared as ReviewView2 but built as a ConsultPresenter in initView; every list request and
     * tap report goes through it.
     */
    public ReviewView2 presenter;
    public PaperInfoAdapter adapter;
    public String bookId;
    public String bookName;
    /**
     * Replaced by getArgs and forwarded unchanged to the camera screen by openCameraOrTip.
     */
    public int maxPhotoCount = 15;
    public boolean hasPaperPrivilege = false;//判断用户是否有AI库试卷拍照权限

    @Override
    public int setView() {
        return R.layout.aty_ai_course;
    }

    @Override
    public void getArgs(Bundle args) {
        // A missing key leaves bookId null, and then onRefresh never sends a request, so the list
        // stays empty.
        bookId = args.getString("ocr_book_id");
        // Both defaults apply when the caller leaves out these keys: 15 photos and no paper
        // privilege.
        maxPhotoCount = args.getInt("ocr_ai_allowphotocountmax", 15);
        hasPaperPrivilege = args.getBoolean("ocr_ai_userhaspaperprivilege", false); //判断用户是否有AI库试卷拍照权限
        bookName = args.getString("OCR_bookname");
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        // onRefresh at the end of this method relies on presenter and adapter being assigned here
        // first.
        presenter = new ConsultPresenter(this);
        adapter = new PaperInfoAdapter(activity);
        rcAtyOcrHistory.setLayoutManager(new LinearLayoutManager(context));
        DividerDecoration itemDecoration =
                new DividerDecoration(getResources().getColor(R.color.c_b2b2b2),
                        DensityU.dip2px(context, 0.5f), 0, 0);
        // Stops a divider from being drawn under the last row.
        itemDecoration.setDrawLastItem(false);
        rcAtyOcrHistory.addItemDecoration(itemDecoration);
        rcAtyOcrHistory.setAdapter(adapter);
        rcAtyOcrHistory.setRefreshListener(this);
        // String concatenation turns a null bookName into the text "null" instead of throwing.
        tvHeaderTitle.setText(bookName + "");
        tvHeaderTitle.setVisibility(View.VISIBLE);
        // The first load uses the same path as pull-to-refresh.
        onRefresh();
    }


    @Override
    public void onBackPressed() {
        // Runs for the header button too, since its click handler calls this method, so the event
        // is posted on every way out.
        OttoManager.getInstance().post(new OcrCourseBackEvent());
        super.onBackPressed();
    }

    //刷新列表
    @Override
    public void onRefresh() {
        // Skips the request when bookId is null or empty.
        if (StringUtils.isNotEmpty(bookId)) {
            presenter.showReviewError(bookId);
        }
    }

    @Override
    public void setListener() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Ignores taps with no valid row; with 3 items, index 3 and index -1 both return
                // here.
                if (index == -1 || index > adapter.getCount() - 1) {
                    return;
                }
                final PaperInfoListBean paperInfoListBean = adapter.getItem(index);
                // Sent for every valid tap before the status is examined, whatever branch follows.
                presenter.showReviewTime(paperInfoListBean.getPaperId());
                // Stays -1 for any status string other than the four below, and no case of the
                // next switch matches -1, so such a tap shows nothing.
                int subjectiveEnum = -1;
                switch (paperInfoListBean.getSubjectiveStatus()) {
                    case "NO_SUBMIT":
                        subjectiveEnum = 0;
                        break;
                    case "PART_SUBMIT":
                        subjectiveEnum = 1;
                        break;
                    case "SUPERVISING":
                        subjectiveEnum = 2;
                        break;
                    case "SUPERVISING_FINISHED":
                        subjectiveEnum = 3;
                        break;
                }

                // For example "SUPERVISING" maps to 2 and shows the confirm dialog with the
                // ocr_homework_audit2 text.
                switch (subjectiveEnum) {
                    case 0:
                        onTip("还未提交,快去拍照吧~");
                        break;
                    case 1:
                        OCRAiUnfinishDialog dialog = new OCRAiUnfinishDialog(activity);
                        dialog.setOutsideClickDismiss(true);
                        dialog.setDismissOnTouchOutside(true);
                        dialog.setDismissable(true);
                        // The dialog gets the paper's unfinished page ids; its first argument is
                        // passed as null.
                        dialog.updatePageInfo(null, paperInfoListBean.getPageIdUnFinished());
                        dialog.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Closes the dialog before the privilege and version checks, so
                                // any tip dialog those checks show is not stacked on it.
                                openCameraOrTip();

                            }
                        });
                        dialog.show();
                        break;
                    case 2:
                        showConfirmDialog(getString(R.string.tip), getString(R.string.ocr_homework_audit2), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The button only dismisses kickOutDialog and starts nothing.
                                kickOutDialog.dismiss();
                            }
                        });
                        break;
                    case 3:
                        // OCRAiCompletResultActivity builds the same three keys, spelled the same
                        // way, when it opens this result screen.
                        Bundle bundle = new Bundle();
                        bundle.putString("ocr_ai_ppaer_id", paperInfoListBean.getPaperId());
                        bundle.putString("ocr_ai_ppaer_name", paperInfoListBean.getPaperName());
                        bundle.putString("OCR_bookname", bookName);
                        Intent intent = new Intent(context, OCRAiResultActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        break;
                }

            }
        });

        // Routes through onBackPressed so the back event is still posted; subscription errors go
        // to Logger.logError.
        RxView.clicks(ibHeaderBack)
                .subscribe(aVoid -> {
                    onBackPressed();
                }, Logger::logError);
    }

    @Override
    public void showOcrCourse(OCRAiCourse result) {
        // Callbacks that arrive after the activity is gone return here without touching views.
        if (!isActivityAlive()) {
            return;
        }
        List<PaperInfoListBean> list = result.getPaperInfoList();
        // Only a list that ListU.notEmpty accepts replaces the rows; otherwise the rows already
        // shown stay.
        if (ListU.notEmpty(list)) {
            adapter.clear();
            adapter.addAll(list);
        }
    }

    @Override
    public void showOcrLoading() {
        // Only the liveness check runs; no loading view is shown.
        if (!isActivityAlive()) {
            return;
        }
    }

    @Override
    public void showOcrEmpty() {
        if (!isActivityAlive()) {
            return;
        }
        // Reloads this list, then tells other subscribers through OcrCourseRefreshEvent.
        onRefresh();
        OttoManager.getInstance().post(new OcrCourseRefreshEvent());
    }


    /**
     * 判断版本是否大于等于sdk 5.0
     *
     * @return true 大于 false 小于
     */
    private boolean isLollipopOrLater() {
        // LOLLIPOP is API level 21.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    //启动服务开始提交
    private void startSubmitService() {
        // Started with this single extra in openCameraOrTip, just before the camera screen opens.
        Bundle bundle1 = new Bundle();
        bundle1.putString("SUBMIT_TYPE_SUBMIT", "SUBMIT_OPEN_PAPER");
        Intent intent = new Intent(this, OCRAiSubmitImgService.class);
        intent.putExtras(bundle1);
        startService(intent);
    }


    private void openCameraOrTip() {
        // Three outcomes: no privilege shows the ai_exercise_book_msg tip; privilege below API 21
        // shows the sdk_version_low tip; otherwise the service and the camera both start.
        if (hasPaperPrivilege) {
            if (!isLollipopOrLater()) {
                showConfirmTitleDialog(getString(R.string.tip), getString(R.string.sdk_version_low), getString(R.string.i_know), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        kickOutDialog.dismiss();
                    }
                });

            } else {
                startSubmitService();

                //启动拍照
                Bundle bundle = new Bundle();
                //传递参数：当前允许选择的图片的最大数值
                bundle.putInt("ocr_ai_allowphotocountmax", maxPhotoCount);
                //标记来自AI库课程
                bundle.putBoolean("ocr_is_from_course", true);
                // The bundle carries the photo limit and the from-course flag.
                startActivity(OCRCameraNextActivityNew.class, bundle, true);


            }
        } else {
            //不开放试卷权限
            showConfirmTitleDialog(getString(R.string.tip), getString(R.string.ai_exercise_book_msg), getString(R.string.i_know), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    kickOutDialog.dismiss();
                }
            });
        }
    }
}
