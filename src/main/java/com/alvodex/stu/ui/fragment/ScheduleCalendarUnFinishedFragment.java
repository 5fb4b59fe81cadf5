/*
 * Shows the student's unfinished scheduled courses as a paged, pull-to-refresh list and handles
 * what follows a tap on one course. The injected presenter loads pages of ten through onPlaySeek
 * and answers through the CourseCardView callbacks. The main callback is showCourseLists, which
 * fills the adapter and may offer a pre-download of upcoming courses. A course card sheet then
 * either starts a download for result, which on success opens the remote course for currentItem,
 * or opens the course check page. The page counter is shared by refresh, load-more and the
 * CodeHolder bus event, and presenter is set only by setupComponent, so injection must come before
 * any of these calls.
 */
package com.alvodex.stu.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CourseCardDetail;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.ui.activity.CourseCheckActivity;
import com.alvodex.stu.ui.activity.DownloadMultiResourcesActivity;
import com.alvodex.stu.ui.activity.IntroductionForeignCommentVideoActivity;
import com.alvodex.stu.ui.activity.RemoteCourseActivity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.otto.Subscribe;

import app.adapter.ScheduleAdapter;
import app.util.CourseHelper;
import app.util.Logger;
import app.util.StudentInfoHelper;
import app.di.component.AppComponent;
import app.di.component.ScheduleCalendarComponentImpl;
import app.model.CourseList;
import app.model.UserProfile;
import app.config.CourseListManager;
import app.config.CourseUpdateManager;
import app.config.StudentConfigStore;
import app.event.CodeHolder;
import app.di.ScheduleModule3;
import app.ui.contract.CourseCardView;
import app.ui.listener.ScheduleCalendarUnFinishedPageListener;
import app.presenter.PlayCallback;
import app.common.widget.CourseCardPanel;
import app.dialog.CustomDialog;
import app.dialog.SingleButtonDialog;
import app.animation.AnimationType;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class ScheduleCalendarUnFinishedFragment extends BaseFragment implements CourseCardView, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_class)
    public EasyRecyclerView rvClass;
    @BindView(R.id.schedule_icon)
    public SimpleDraweeView scheduleIcon;
    @BindView(R.id.ll_group)
    public LinearLayout llGroup;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.ll_total)
    public LinearLayout llTotal;

    /**
     * 页码
     */
    public int page = 0;

    /**
     * Created in initView, so setListener and the presenter callbacks that write to it depend on
     * initView running first.
     */
    public ScheduleAdapter adapter;
    /**
     * Last course card sheet shown by showCourseCard; the back-key handler set in onResume closes
     * it while it is attached.
     */
    public CourseCardPanel courseCardDialog;

    /**
     * Course whose class type readArguments passes to RemoteCourseActivity after a finished
     * download.
     */
    public CourseList currentItem;
    /**
     * Item click handler built once with this fragment; setListener attaches it, and onCardsLoaded
     * attaches it again.
     */
    public RecyclerArrayAdapter.OnItemClickListener loadListener = new ScheduleCalendarUnFinishedPageListener(this);

    /**
     * Assigned only by the injection in setupComponent; every paging request and the start-up
     * calls in initView go through it.
     */
    @Inject
    public PlayCallback presenter;

    /**
     * Offers a pre-download of the courses CourseListManager finds for the window bounds 0 and
     * 172800000L, and does nothing when StudentApplication reports no network or the list is
     * empty. The dialog is set with setDismissOnTouchOutside(false) and setDismissable(false). Its
     * button passes the list as JSON under multi_courses, with pre_download set, to
     * DownloadMultiResourcesActivity. It runs after every page in showCourseLists, so each page
     * load can show it again.
     */
    private void downloadPreCourses() {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        final List<CourseList> courses = CourseListManager.getInstance().findInWindow(0, 172800000L);
        // tipDialog is created on first use and then reused, so this prompt, showTitle and
        // showJsonDialog share one instance and each overwrites the texts and button handler of
        // the others.
        if (tipDialog == null) {
            tipDialog = new SingleButtonDialog(activity);
        }
        if (ListU.notEmpty(courses)) {
            tipDialog.setDismissOnTouchOutside(false).setAnimationOffset(700)
                    .setDismissable(false).setTitleText(getString(R.string.pre_download_course))
                    .setMessageText(getString(R.string.pre_download_msg)).setButtonText(getString(R.string.pre_download))
                    .setAnimationType(AnimationType.Slidetop)
                    .setButtonClickListener(v -> {
                        Bundle cmdparams = new Bundle();
                        cmdparams.putString("multi_courses", GsonU.string(courses));
                        cmdparams.putBoolean("pre_download", true);
                        startActivity(DownloadMultiResourcesActivity.class, cmdparams);
                        tipDialog.dismiss();
                    }).show();
        }
    }

    /**
     * Builds a level tag from the current student's course level, e.g. level "3" gives "LEVEL3";
     * with no current student or a null level it falls back to "LEVEL2".
     */
    public String buildLevelTag() {
        UserProfile student = StudentInfoHelper.getCurrentStudent();
        if (null != student) {
            String level = student.getCourseLevel();
            if (null != level) {
                return "LEVEL" + level;
            }
        }
        return "LEVEL2";
    }

    /**
     * Keeps comboType in the arguments bundle so it survives fragment re-creation; getArgs in this
     * class does not read it.
     */
    public static ScheduleCalendarUnFinishedFragment newInstance(String comboType) {
        ScheduleCalendarUnFinishedFragment fragment = new ScheduleCalendarUnFinishedFragment();
        Bundle args = new Bundle();
        args.putString("comboType", comboType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the call prompt only when the stored contact tag equals "PLAY". It clears the tag
     * right after show(), whatever the user picks, so the prompt stays away until the tag is set
     * again. The right button uses ACTION_DIAL, which opens the dialer with tel:number filled in
     * rather than placing the call.
     */
    private void callCustomerService(final String number) {
        if (StringUtils.equals(StudentConfigStore.getInstance().getWhetherContactCustomerServiceTag(), "PLAY")) {
            if (confirmDialog == null) {
                confirmDialog = new CustomDialog(activity);
            }
            confirmDialog.setTitle(getString(R.string.contact_customer_service))
                    .setMessage(getString(R.string.service_telephone_tipdes) + number)
                    .setLeftText(getString(R.string.no_thanks))
                    .setRightText(getString(R.string.Immediately_call))
                    .setLeftClickListener(v -> confirmDialog.dismiss())
                    .setRightClickListener(v -> {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }).show();
            StudentConfigStore.getInstance().setWhetherContactCustomerServiceTag("");
        }
    }

    @Override
    public void onCardsLoaded() {
        // Reattaches loadListener after the presenter finishes loading cards; skipped when
        // initView has not yet created the adapter.
        if (adapter != null) {
            adapter.setOnItemClickListener(loadListener);
        }
    }

    @Override
    public void onCardsLoading() {
        showLoadingDialog("");
    }

    @Override
    public void onCardSelected(String cardId) {
    }

    @Override
    public void showCardType(String type) {
        showTitle(type);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void showCustomerService(String number) {
        // Ignores the request once the host activity is gone, because the dialog needs a live
        // activity.
        if (!isActivityAlive()) return;
        callCustomerService(number);
    }

    @Override
    public void showLoadFailure() {
        showOptionDialog(getString(R.string.tip), getString(R.string.get_course_source_failure), (view) -> {
        });
    }

    @Override
    public void showJsonDialog(String errorMsg) {
        // errorMsg is expected as a JSON object with title and message strings, e.g.
        // {"title":"A","message":"B"}. If parsing fails or a key is missing, the exception is only
        // printed and any field not yet read keeps its empty default, so the dialog still shows.
        String message = "", title = "";
        try {
            JSONObject object = new JSONObject(errorMsg);
            title = object.getString("title");
            message = object.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (tipDialog == null) tipDialog = new SingleButtonDialog(activity);
        tipDialog.setTitleText(title)
                .setMessageText(message)
                .setButtonText(getResources().getString(R.string.got_it))
                .setButtonClickListener(v -> {
                    tipDialog.dismiss();
                })
                .show();
    }

    @Override
    public void onCardsEmpty() {
        // Adding an empty list appends no items, so the existing count decides the outcome:
        // earlier pages left items, so the load-more footer stops; no items, so the recycler
        // switches to its empty view.
        if (!isActivityAlive()) return;
        adapter.addAll(new ArrayList<CourseList>());
        if (adapter.getCount() > 0) {
            adapter.stopMore();
        } else {
            rvClass.showEmpty();
        }
    }

    @Override
    public void onCardsRefreshed() {
        // Same handling as onCardsEmpty: with items already listed the load-more footer stops, and
        // with none the empty view shows.
        if (!isActivityAlive()) return;
        adapter.addAll(new ArrayList<CourseList>());
        if (adapter.getCount() > 0) {
            adapter.stopMore();
        } else {
            rvClass.showEmpty();
        }
    }

    /**
     * Receives CodeHolder events from the Otto bus and reloads from page 0 as a refresh, the same
     * request onRefresh makes.
     */
    @Subscribe
    public void finishPage(CodeHolder codeHolder) {
        page = 0;
        presenter.onPlaySeek(page, 10, true);
    }

    @Override
    public void showTitle(String tip) {
        // Shows tip in the shared tipDialog under the generic tip title; showCardType routes here
        // too.
        if (tipDialog == null) {
            tipDialog = new SingleButtonDialog(activity);
        }
        tipDialog.setTitleText(getString(R.string.tip)).setMessageText(tip).
                setButtonText(getString(R.string.good)).setButtonClickListener(v -> {
            tipDialog.dismiss();
        }).show();
    }

    @Override
    public int setView() {
        return R.layout.frg_schedule_calendar;
    }

    @Override
    public void initView() {
        presenter.onPlayShow();
        presenter.onPlayHide();
        // The adapter must exist before the first onPlaySeek(0, 10, true), since its results
        // arrive in showCourseLists, which writes to the adapter.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvClass.setLayoutManager(manager);
        adapter = new ScheduleAdapter(context);
        rvClass.setAdapterWithProgress(adapter);
        rvClass.setRefreshListener(this);
        scheduleIcon.setImageURI(Uri.parse("res://com.alvodex.stu/" + R.drawable.svg_icon_introduction));
        // The load-more footer calls onLoadMore on this fragment; the no-more footer shows once
        // stopMore is called.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        presenter.onPlaySeek(page, 10, true);
        presenter.onPlayIndex(1001);
    }

    /**
     * @notes 启动引导
     */
    @Override
    public void openIntroductionIfLoggedOut() {
        // Launches the introduction video with product code 1001 only while no online-course
        // introduction value is stored.
        if (!isActivityAlive()) {
            return;
        }
        if (StudentConfigStore.getInstance().getVideoIntroduceOnlineCourse() == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("product_code", 1001);
            startActivity(IntroductionForeignCommentVideoActivity.class, bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10010 must match the request code in restoreState. Only a finished download opens the
        // course; a result code 0 (RESULT_CANCELED) shows the download failure dialog.
        if (requestCode == 10010 && resultCode == DownloadMultiResourcesActivity.RESULT_DOWNLOADED) {
            // An empty bundle is enough because readArguments adds the class type of currentItem
            // itself.
            readArguments(new Bundle());
        } else {
            if (resultCode == 0) {
                showOptionDialog(getString(R.string.download_failed), getString(R.string.got_it), null);
            }
        }
    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 0 with the refresh flag, so showCourseLists clears the
        // adapter before adding the new page.
        page = 0;
        presenter.onPlaySeek(page, 10, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive the back key through this
        // listener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // On back release, an attached course card sheet is hidden and the key consumed;
            // returning false otherwise lets normal back handling go on.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (courseCardDialog != null && courseCardDialog.isAttached()) {
                    courseCardDialog.hideSheet();
                    return true;
                }

            }
            return false;
        });
    }

    @Override
    public void setListener() {
        adapter.setOnItemClickListener(loadListener);
        // Errors from the icon click stream are passed to Logger.reportThrowable.
        RxView.clicks(scheduleIcon)
                .filter((aVoid) -> false)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                }, (Action1<Throwable>) Logger::reportThrowable);
    }

    @Override
    public void setupComponent(AppComponent component) {
        // Builds the schedule component from the app component and a ScheduleModule3 bound to this
        // fragment, then injects presenter.
        ScheduleCalendarComponentImpl.builder()
                .setComponent(component)
                .setDependency(new ScheduleModule3(this))
                .build()
                .inject(this);
    }

    @Override
    public void onLoadMore() {
        // Load-more advances the page before asking, e.g. after page 0 it requests page 1 with the
        // refresh flag off, so the results are appended rather than replacing the list.
        page++;
        presenter.onPlaySeek(page, 10, false);
    }

    /**
     * M层获取课程成功
     */
    @Override
    public void showCourseLists(List<CourseList> courses, boolean isRefresh, long total) throws Exception {
        // The total row is updated first: a total of 25 shows "25", zero or less hides it. Then,
        // with a live activity, a refresh clears the adapter before the page is appended, and the
        // pre-download offer is checked after every page.
        if (total > 0) {
            llTotal.setVisibility(View.VISIBLE);
            tvTotal.setText(String.valueOf(total));
        } else {
            llTotal.setVisibility(View.GONE);
        }
        if (!isActivityAlive()) {
            return;
        }
        if (isRefresh) {
            adapter.clear();
        }
        adapter.addAll(courses);
        //下载预备课程
        downloadPreCourses();
        if (ListU.isEmpty(courses)) {

        }
    }

    /**
     * 打开课程卡包
     *
     * @param value 课程卡详情
     * @param item  课程卡展示的信息
     */
    @Override
    public void showCourseCard(CourseCardDetail value, CourseList item) {
        // Each time a card opens, the panel is bound to this course and given a new listener: true
        // from the panel downloads the course resources, false opens the course check page.
        courseCardDialog = CourseCardPanel.getInstance();
        courseCardDialog.bindCourse((BaseActivity) activity, value, item, true);
        courseCardDialog.showSheet();
        courseCardDialog.setListener(data -> {
            if (data) {
                downloadCourseResource(item);
            } else {
                openCourseCheck(item);
            }
        });
    }

    @Override
    public void readArguments(Bundle bundle) {
        // Reached after a finished download through onActivityResult; skipped once the activity is
        // gone.
        if (!isActivityAlive()) {
            return;
        }
        bundle.putString("class_type", currentItem.getClassType());
        startActivity(RemoteCourseActivity.class, bundle);
    }

    /**
     * @notes: 打开课程检查页面
     */
    private void openCourseCheck(CourseList course) {
        // Builds a CourseCheck and a CourseInfo for the course and hands both to
        // CourseCheckActivity as JSON under CHECK and INFO. A null last-modified time becomes 0L,
        // and needsUpdate is asked only after the ID, time and type are set on the check.
        String courseType = CourseHelper.getCourseTypeDisplay(course);

        CourseCheck check = new CourseCheck();
        check.setCourseID(course.getCourseId());
        if (null != course.getLastModified()) {
            check.setLastModified(course.getLastModified());
        } else {
            check.setLastModified(0L);
        }
        check.setType(courseType);
        check.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(check));

        CourseInfo courseInfo = new CourseInfo();
        courseInfo.setCourseID(check.getCourseID());
        courseInfo.setName(course.getCourseName());
        courseInfo.setType(courseType);
        // Keeps only the file name of the thumbnail path, e.g. "img/a.png" gives "a.png".
        courseInfo.setCover(StringUtils.substringAfterLast(course.getThumbnail(), "/"));
        courseInfo.setDiff(course.getDifficulty());
        courseInfo.setPrice(0D);
        courseInfo.setFrom("prepare_course");
        courseInfo.setFinish(true);

        Bundle cmdparams = new Bundle();
        cmdparams.putString("CHECK", GsonU.string(check));
        cmdparams.putString("INFO", GsonU.string(courseInfo));
        startActivity(CourseCheckActivity.class, cmdparams);
    }

    /**
     * Wraps the single course in a list so it uses the same multi_courses JSON as a batch
     * download, with dont_need_insert_db set; restoreState then starts the download for result.
     */
    public void downloadCourseResource(CourseList item) {
        List<CourseList> courses = new ArrayList<>();
        courses.add(item);
        Bundle bundle = new Bundle();
        bundle.putString("multi_courses", GsonU.string(courses));
        bundle.putBoolean("dont_need_insert_db", true);
        restoreState(bundle);
    }

    @Override
    public void restoreState(Bundle bundle) {
        // Request code 10010 is the code onActivityResult checks before opening the course.
        startActivityForResult(new Intent(getActivity(), DownloadMultiResourcesActivity.class).putExtras(bundle)
                , 10010);
    }
}
