/*
 * Lists the user's graded homework papers and opens the matching screen when one is tapped.
 * setupComponent injects a presenter with this fragment as its view; onRefresh asks it to load,
 * and it answers through showOcrPaper or hideOcrPaper. Pull to refresh, the first initView, and
 * three bus events (objective finished, subjective finished, subjective half done) all trigger
 * onRefresh. A separate link opens an explanatory web page.
 */
package com.alvodex.stu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.DensityU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OCRHistory;
import com.alvodex.stu.model.OCRPaperList;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.activity.OCRCompletResultActivity;
import com.alvodex.stu.ui.activity.OCROptionTypeActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.squareup.otto.Subscribe;

import app.ui.contract.OcrPaperView;
import app.presenter.LessonContract;
import app.util.Logger;
import app.util.EventTracker;
import app.adapter.OcrHistoryAdapter;
import app.di.component.AppComponent;
import app.di.ui.OcrHistoryComponent;
import app.di.factory.OcrPaperModule;
import app.event.ObjectiveFinishEvent;
import app.event.SubjectiveFinishEvent;
import app.event.SubjectiveHalfEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 批改作业历史页面
 */

public class OCRHistoryFragment extends BaseFragment implements OcrPaperView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_aty_ocr_history)
    public EasyRecyclerView rcAtyOcrHistory;
    @BindView(R.id.tv_look_detail)
    public TextView tvlookDetail;
    /**
     * Injected in setupComponent; onRefresh calls it, so setupComponent must run before any
     * refresh.
     */
    @Inject
    public LessonContract presenter;


    public OcrHistoryAdapter adapter;

    /**
     * No arguments are needed; the bundle is left empty.
     */
    public static OCRHistoryFragment newInstance() {
        Bundle args = new Bundle();
        OCRHistoryFragment fragment = new OCRHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads the list when an objective part is finished, but only while the activity is still
     * alive.
     */
    @Subscribe
    public void objectiveFinishRefDataOtto(ObjectiveFinishEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        onRefresh();
    }

    @Override
    public int setView() {
        return R.layout.aty_ocr_history;
    }


    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // The module receives this fragment as the OcrPaperView, which is how loaded data reaches
        // showOcrPaper and hideOcrPaper.
        OcrHistoryComponent.builder().setComponent(new OcrPaperModule(this)).build().inject(this);
    }

    @Override
    public void initView() {
        adapter = new OcrHistoryAdapter(activity);
        rcAtyOcrHistory.setLayoutManager(new LinearLayoutManager(context));
        // Dividers are 0.5 dp thick and inset 25 dp on the left and right.
        DividerDecoration ilv = new DividerDecoration(getResources().getColor(R.color.c_b2b2b2),
                DensityU.dip2px(context, 0.5f), DensityU.dip2px(context, 25),
                DensityU.dip2px(context, 25));
        // No divider is drawn after the last row.
        ilv.setDrawLastItem(false);
        rcAtyOcrHistory.addItemDecoration(ilv);
        // Shows a progress view until data or an empty state is set.
        rcAtyOcrHistory.setAdapterWithProgress(adapter);
        rcAtyOcrHistory.setRefreshListener(this);
        onRefresh();

    }

    @Override
    public void setListener() {
        // throttleFirst keeps the first tap and drops further taps within 500 ms, so one burst
        // opens one page; errors are passed to Logger.
        RxView.clicks(tvlookDetail).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            Intent intent = new Intent(activity, HtmlActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("html_url", "https://www.learning.example/advertise" +
                    "/paper_work/?from=singlemessage&isappinstalled=0");
            intent.putExtras(bundle);
            startActivity(intent);
        }, (Action1<Throwable>) Logger::reportThrowable);
        adapter.setOnItemClickListener(position -> {
            // Accepts only positions from 0 to count minus 1.
            if (position != -1 && position <= adapter.getCount() - 1) {
                OCRHistory ocrHistory = adapter.getItem(position);
                // 埋点
                EventTracker.reportPaperHomeworkCourse(ocrHistory.getPaper_name(),
                        GsonU.string(ocrHistory));

                Bundle bundle = new Bundle();
                bundle.putSerializable("ocr_list_history", ocrHistory);

                Intent intent;
                // Both parts: the result screen opens only when both are finished, otherwise the
                // option screen. Subjective only: its own finished flag decides. Every other case,
                // including neither part flagged, is decided by the objective finished flag.
                // Example: both parts, subjective done, objective not, so OCROptionTypeActivity
                // opens.
                if (ocrHistory.isHas_objective() && ocrHistory.isHas_subjective()) {
                    if (ocrHistory.isSubjective_has_finished() &&
                            ocrHistory.isObject_has_finished()) {
                        intent = new Intent(context, OCRCompletResultActivity.class);
                    } else {
                        intent = new Intent(context, OCROptionTypeActivity.class);
                    }
                } else if (ocrHistory.isHas_subjective()) {
                    if (ocrHistory.isSubjective_has_finished()) {
                        intent = new Intent(context, OCRCompletResultActivity.class);
                    } else {
                        intent = new Intent(context, OCROptionTypeActivity.class);
                    }
                } else {
                    if (ocrHistory.isObject_has_finished()) {
                        intent = new Intent(context, OCRCompletResultActivity.class);
                    } else {
                        intent = new Intent(context, OCROptionTypeActivity.class);
                    }
                }
                // The chosen screen receives the tapped history item under "ocr_list_history".
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Same reload as for the objective event, triggered when a subjective part is finished.
     */
    @Subscribe
    public void subjectiveFinishRefDataOtto(SubjectiveFinishEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        onRefresh();
    }

    /**
     * Reloads when a subjective part is half done.
     */
    @Subscribe
    public void subjectiveHalfRefDataOtto(SubjectiveHalfEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        onRefresh();
    }

    @Override
    public void showOcrPaper(OCRPaperList ocrPaperList) {
        if (!isActivityAlive()) {
            return;
        }
        // A non-empty list replaces the adapter contents. A null or empty list leaves the adapter
        // untouched and shows the empty view.
        List<OCRHistory> ocrHistoryList = ocrPaperList.getOcrHistoryList();
        if (ListU.notEmpty(ocrHistoryList)) {
            adapter.clear();
            adapter.addAll(ocrHistoryList);
        } else {
            if (StringUtils.equals(ocrPaperList.getPaperEmptyType(), "GROUP_NO_PAPER")) {
                rcAtyOcrHistory.showEmpty();
            } else {
                rcAtyOcrHistory.showEmpty();
            }
        }
    }

    /**
     * Called when there is no data to show; it shows the same empty view.
     */
    @Override
    public void hideOcrPaper() {
        if (!isActivityAlive()) {
            return;
        }
        rcAtyOcrHistory.showEmpty();
    }

    /**
     * Every reload goes through the presenter; results come back later through showOcrPaper or
     * hideOcrPaper.
     */
    @Override
    public void onRefresh() {
        presenter.loadData();
    }

}
