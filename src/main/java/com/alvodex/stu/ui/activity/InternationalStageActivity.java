/*
 * Shows the course stages of one international catalog in a list and sends a tapped stage to the
 * course check screen, a lesson flow or an explanatory dialog. getArgs stores the catalog id, name
 * and king flag. initView sets the title, attaches the adapter and asks the injected presenter to
 * load that catalog, and the same request repeats whenever an InternationalCourseRefreshEvent
 * arrives. The presenter answers through showLanguageItems or showLanguageEmpty, which swap
 * between the list and the no-data layout. Taps pass from setListener to handleCourseClick, which
 * picks a path from the stage's channel, finished flag and type code.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.LanguageSingleItemDetail;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.otto.Subscribe;

import app.ui.callback.InternationalStageDialogListener;
import app.ui.contract.LanguageItemView;
import app.presenter.ToggleStateCallback;
import app.util.CourseHelper;
import app.util.MemberUtils;
import app.util.EventTracker;
import app.util.StudentIdentityChecker;
import app.util.LessonReceiver;
import app.animation.AnimationType;
import app.dialog.CustomDialog;
import app.dialog.SingleButtonDialog;
import app.adapter.LanguageSingleDetailAdapter;
import app.config.CourseUpdateManager;
import core.student.app.event.InternationalCourseRefreshEvent;
import app.di.LanguageItemModule;
import app.di.component.AppComponent;
import app.di.component.InternationalStageComponent;
import app.log.CrashReporter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public class InternationalStageActivity extends BaseActivity implements LanguageItemView {

    @BindView(R.id.rv_show_learn_more)
    public EasyRecyclerView recyclerView;
    @BindView(R.id.rl_no_data)
    public RelativeLayout rlNoData;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Filled from the launch bundle in getArgs; catalogId and isKingCatalog are the arguments of
     * every presenter load, and catalogName becomes the title.
     */
    public int catalogId;
    public String catalogName;
    @Inject
    public ToggleStateCallback stagePresenter;
    public boolean isKingCatalog;
    /**
     * Created in initView, so setListener and the show methods need initView to have run first.
     */
    public LanguageSingleDetailAdapter stageAdapter;

    /**
     * 打开课程检查页面
     * @param stagesBean 课程
     */
    public static void openCourse(InternationalStageActivity activity, LanguageSingleItemDetail stagesBean) {
            // Static entry that reaches the private startCourseCheckActivity on the given
            // instance.
            activity.startCourseCheckActivity(stagesBean);

    }

    /**
     * The dialog field is created on first use and reused afterwards; the left button only
     * dismisses, while the right one dismisses and opens the member page with the MEMBER_NO key.
     */
    private void showPurchaseDialog(String leftText, String rightText) {
        if (dialog == null) {
            dialog = new CustomDialog(activity);
        }
        dialog.setTitle(leftText)
            .setMessage(rightText)
            .setLeftText(getString(R.string.got_it))
            .setRightText(getString(R.string.go_buy_course))
            .setLeftClickListener(view -> dialog.dismiss())
            .setRightClickListener(view -> {
                dialog.dismiss();
                MemberUtils.openHtmlPage(activity, "MEMBER_NO");
            })
            .show();
    }

    @Override
    public int setView() {
        return R.layout.aty_international_stage;
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // Builds the screen's component from the app component and a LanguageItemModule bound to
        // this view, then injects stagePresenter; initView needs the presenter in place before it
        // loads data.
        InternationalStageComponent.builder()
            .setDependency(appComponent)
            .setModule(new LanguageItemModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void getArgs(Bundle args) {
        // A missing bundle leaves catalogId 0, catalogName null and isKingCatalog false.
        if (args != null) {
            catalogId = args.getInt("international_catalog_id");
            catalogName = args.getString("international_catalog_name");
            isKingCatalog = args.getBoolean("international_catalog_the_king", false);
        }
    }

    @Override
    public void initView() {
        tvTitle.setText(catalogName);
        stageAdapter = new LanguageSingleDetailAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapterWithProgress(stageAdapter);
        // Starts the first load; results come back through showLanguageItems or showLanguageEmpty.
        stagePresenter.onToggleIndex(catalogId, isKingCatalog);
    }

    @Subscribe
    public void refreshInternationalCourse(InternationalCourseRefreshEvent event) {
        // When isActivityAlive reports false, the reload for this event is skipped.
        if (!isActivityAlive()) {
            return;
        }

        stagePresenter.onToggleIndex(catalogId, isKingCatalog);
    }


    @Override
    public void setListener() {
        // throttleFirst keeps only the first tap in each 1000 ms window, so a double tap calls
        // finish once.
        RxView.clicks(ibBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(r -> finish());
        stageAdapter.setOnItemClickListener(i -> {
            if (!isActivityAlive()) {
                return;
            }

            // Only positions inside the adapter are used: with 3 items, 0 to 2 pass, and -1 or 3
            // are dropped.
            if (i >= 0 && i <= stageAdapter.getCount() - 1) {
                // Wrapping the item in an Observable drops a null item through filter and routes
                // any exception thrown by handleCourseClick to the error callback, which reports
                // it to CrashReporter and EventTracker.
                Observable.just(stageAdapter.getItem(i))
                    .filter(stagesBean -> stagesBean != null)
                    .subscribe(this::handleCourseClick, throwable -> {
                        CrashReporter.reportException(throwable);
                        EventTracker.reportDebug("国际课程列表adapter异常" + throwable);
                    });
            }
        });
    }

    /**
     * Builds a CourseCheck and a CourseInfo for the stage and opens CourseCheckActivity with both
     * serialized to JSON strings under CHECK and INFO.
     */
    private void startCourseCheckActivity(LanguageSingleItemDetail stagesBean) {
        CourseCheck check = new CourseCheck();
        check.setCourseID(stagesBean.getId());
        // lastModified is set to 0 before needsUpdate reads the check, so the update flag is
        // computed for that zero timestamp.
        check.setLastModified(0);
        check.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(check));
        CourseInfo info = new CourseInfo();
        info.setCourseID(stagesBean.getId());
        info.setName(stagesBean.getName());
        info.setCover(stagesBean.getCover());
        info.setPrice(stagesBean.getPrice());
        info.setFinish(stagesBean.isFinished());
        info.setFrom("COURSE_INTERNATIONAL_CATEGORY");

        Bundle bundle = new Bundle();

        // True only for a finished stage that is a review class and has no user review class yet;
        // for example finished, review and a null user review give true, and any other mix gives
        // false.
        info.setShowMicroText(stagesBean.isFinished() && stagesBean.isReview_class() && stagesBean.getUser_review_class() == null);
        bundle.putString("CHECK", GsonU.string(check));
        bundle.putString("INFO", GsonU.string(info));
        startActivity(CourseCheckActivity.class, bundle);
    }

    private void handleCourseClick(LanguageSingleItemDetail stagesBean) {
        // StringUtils.equals is null-safe, so a stage with no channel falls through to the other
        // branches.
        if (StringUtils.equals(stagesBean.getChannel(), "STUDENT")) {
            // Only type code -1 opens a course here; any other code gets the online course dialog.
            if (CourseHelper.getTypeCode(stagesBean) == -1) {
                // If the identity check refuses this stage for this source, LessonReceiver takes
                // over with a dialog listener that holds this activity and the stage.
                if (StudentIdentityChecker.instance.canStartCourseFrom(stagesBean, "COURSE_INTERNATIONAL_CATEGORY")) {
                    startCourseCheckActivity(stagesBean);
                } else {
                    LessonReceiver receiver = new LessonReceiver();
                    InternationalStageDialogListener listener = new InternationalStageDialogListener(this, stagesBean);
                    receiver.receiveLesson((BaseActivity) activity, listener);

                }

            } else {
                if (activity != null) {
                    showSimpleDialog(getString(R.string.online_course_title), getString(R.string.this_online_course));
                }
            }

        } else if (stagesBean.isFinished()) {
            if (CourseHelper.getTypeCode(stagesBean) == -1) {
                // Builds the same CHECK and INFO bundle as startCourseCheckActivity, but without
                // setting the micro text flag.
                CourseCheck check = new CourseCheck();
                check.setCourseID(stagesBean.getId());
                check.setLastModified(0);
                check.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(check));
                CourseInfo info = new CourseInfo();
                info.setCourseID(stagesBean.getId());
                info.setName(stagesBean.getName());
                info.setCover(stagesBean.getCover());
                info.setPrice(stagesBean.getPrice());
                info.setFinish(stagesBean.isFinished());
                info.setFrom("COURSE_INTERNATIONAL_CATEGORY");

                Bundle bundle = new Bundle();
                bundle.putString("CHECK", GsonU.string(check));
                bundle.putString("INFO", GsonU.string(info));
                startActivity(CourseCheckActivity.class, bundle);
            } else {
                if (activity != null) {
                    showSimpleDialog(getString(R.string.online_course_title), getString(R.string.this_online_course));
                }
            }
        } else {
            // Unfinished stages from other channels get a single-button notice. The dialog is
            // created once and reused, click-to-dismiss and touch-outside dismissal are off, and
            // closing is left to its button.
            if (kickOutDialog == null) {
                kickOutDialog = new SingleButtonDialog(activity);
            }

            kickOutDialog.setClickToDismiss(false)
                .setTitleText("国际课程")
                .setMessageText("该课程为外教1对1上课专享课程，上课学习效果更好哟~")
                .setButtonText(getString(R.string.got_it))
                .setDismissOnTouchOutside(false)
                .setAnimationOffset(700)
                .setAnimationType(AnimationType.Slidetop)
                .setButtonClickListener(view -> {
                    if (kickOutDialog != null) {
                        kickOutDialog.dismiss();
                    }
                });
            kickOutDialog.show();
        }
    }

    @Override
    public void showLanguageItems(@NotNull List<? extends LanguageSingleItemDetail> itemDetails) {
        // Results that arrive after the screen is no longer alive are ignored.
        if (!isActivityAlive()) {

            return;
        }

        // An empty list clears the adapter and shows the no-data layout in place of the list, as
        // showLanguageEmpty does.
        if (itemDetails.isEmpty()) {
            stageAdapter.clear();
            recyclerView.showEmpty();
            recyclerView.setVisibility(View.GONE);

            rlNoData.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
            // Clearing before addAll replaces the previous load rather than appending to it, so a
            // refresh event does not duplicate rows.
            stageAdapter.clear();
            stageAdapter.addAll(itemDetails);
        }
    }

    /**
     * Presenter callback for a load with nothing to show; it hides the list and shows rlNoData.
     */
    @Override
    public void showLanguageEmpty() {
        if (!isActivityAlive()) {

            return;
        }

        stageAdapter.clear();
        recyclerView.showEmpty();
        recyclerView.setVisibility(View.GONE);

        rlNoData.setVisibility(View.VISIBLE);
    }
}
