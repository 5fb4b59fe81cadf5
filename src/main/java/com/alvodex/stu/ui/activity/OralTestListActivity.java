/*
 * Shows the oral English tests for one chosen city and lets the student start them. The injected
 * presenter does the loading and calls back through the OralTestView methods. The activity keeps
 * the city list, the current city id and the current test list in fields that those callbacks and
 * the click listeners share. Picking a city stores its id and requests that city's tests. Tapping
 * a test opens CourseCheckActivity, or, for a locked test, spends a credit through the presenter
 * or shows a purchase dialog. An Otto subscriber marks a test learned once its result arrives.
 */
package com.alvodex.stu.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.viewholder.OralEnglishAdapter;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.OralEnglishCity;
import com.alvodex.stu.model.OralTestEnglish;
import com.alvodex.stu.model.StudentIdentityInfo;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.utils.config.KeyMaps;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.util.CitySelectSheet;
import app.util.CourseHelper;
import app.util.EventTracker;
import app.util.LearnProgressStore2;
import app.util.Logger;
import app.util.MemberUtils;
import app.util.StudentIdentityChecker;
import app.di.component.AppComponent;
import app.di.component.DaggerOralTestListComponent;
import app.config.StudentConfigStore;
import app.event.OralTestHolder;
import app.shared.core.event.OralTestUpdatedEvent;
import app.log.CrashReporter;
import app.di.OralTestListModule;
import app.ui.contract.OralTestView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * 英语口语测试界面
 */
public class OralTestListActivity extends BaseActivity implements OralTestView {

    /**
     * Filled in by handleResult through the Dagger component. Every load, fetch and submit goes
     * through it, so it must be injected before initView runs.
     */
    @Inject
    public app.presenter.OralTestView presenter;

    @BindView(R.id.sdv_oral_english)
    public SimpleDraweeView sdvOralEnglish;
    @BindView(R.id.bt_select_city)
    public TextView btSelectCity;
    @BindView(R.id.rv_oral_english_evalation)
    public RecyclerView rvOralEnglishEvalation;
    @BindView(R.id.sr_text_refresh)
    public SwipeRefreshLayout srTextRefresh;
    @BindView(R.id.tv_rukou)
    public TextView tvRukou;
    @BindView(R.id.tv_nodata)
    public TextView tvNodata;
    @BindView(R.id.tv_konowmore)
    public TextView tvKnowMore;
    @BindView(R.id.rl_nodata)
    public RelativeLayout rlNodata;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_head_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    public TextView tvHeaderRight;
    @BindView(R.id.tv_oral_test_time)
    public TextView tvOralTestTime;
    @BindView(R.id.tv_oral_test_num)
    public TextView tvOralTestNum;
    @BindView(R.id.tv_oral_test_num_pre)
    public TextView tvOralTestNumPre;
    @BindView(R.id.tv_oral_test_num_last)
    public TextView tvOralTestNumLast;

    public OralEnglishAdapter adapter;
    public CitySelectSheet cityPicker;
    /**
     * Tests of the current city, replaced whole by showOralTests. onSubmitResult and showOralItem
     * search it by id to change flags, then refresh the adapter.
     */
    public List<OralTestEnglish> oralTests;
    /**
     * Stays empty until showOralCities delivers the presenter's list, which is why the picker's
     * dismiss handler can find nothing to fall back on.
     */
    public List<OralEnglishCity> cities;
    /**
     * Id of the city whose tests are shown. It is empty until showOralTitle or a picker choice
     * sets it, and selectCityAt compares against it to skip a reload.
     */
    public String cityId;

    @Override
    public int setView() {
        return R.layout.frg_oral_english_evaluation;
    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        tvHeaderTitle.setText(R.string.main_speak_guide_exam);
        tvHeaderRight.setText(getString(R.string.reservation));
        tvHeaderRight.setVisibility(View.VISIBLE);
        styleTextButton(tvHeaderRight);

        // Both lists exist before the presenter calls below, so callbacks and listeners never meet
        // a null list even when loading fails.
        oralTests = new ArrayList<>();
        cities = new ArrayList<>();

        initRecyclerView();
        initAdapter();
        initCityPicker();

        // Same pair of calls as loadOralData, which the pull-to-refresh path uses.
        presenter.loadCityData();
        presenter.fetchCityData();

        // May show a dialog offering to resume an unfinished oral module. refreshExamInfo then
        // shows the remaining test credits.
        resetActivityOrientation();
        refreshExamInfo();
    }

    @Override
    public void setListener() {
        // Each button takes only the first click in any 500 ms window, so a double tap does not
        // open two screens. Errors go to the reporters instead of crashing the stream.
        RxView.clicks(tvHeaderRight)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        v -> {
                            EventTracker.reportCriticalPath("oral_test", "senior_member_info");
                            BuyIntelligentCourseActivity.start2(activity, 100, KeyMaps.HtmlUrlToBuy.ORAL());
                        },
                        Logger::reportThrowable
                );
        RxView.clicks(ibHeaderBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        v -> finish(),
                        CrashReporter::reportException
                );
        // Opens the city picker with the loaded cities and the current id.
        RxView.clicks(btSelectCity)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        v -> startEyeProtectTimer(),
                        CrashReporter::reportException
                );
        RxView.clicks(tvKnowMore)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        v -> {
                            Bundle bundle = new Bundle();
                            bundle.putInt("html_type", 4);
                            bundle.putBoolean("not_show_html5_button", true);
                            startActivity(HtmlActivity.class, bundle);
                        },
                        CrashReporter::reportException
                );
        RxView.clicks(tvRukou)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        v -> {
                        },
                        CrashReporter::reportException
                );
        // The spinner is stopped straight after the requests are issued, not when their data comes
        // back.
        srTextRefresh.setOnRefreshListener(() -> {
            loadOralData();
            srTextRefresh.setRefreshing(false);
        });

        // Position -1 only acts when no city is chosen yet. It falls back to the first city, or
        // shows a failure tip if there are no cities. Example: dismissing with cityId null and
        // cities [A, B] leads to selectCityAt(0), which selects A and requests A's tests. With a
        // city already set, dismissing does nothing.
        cityPicker.setListener(position -> {
            // -1: the picker closed without a selection
            if (position == -1) {
                if (StringUtils.isEmpty(cityId)) {
                    if (ListU.isEmpty(cities)) {
                        onTip(getString(R.string.get_citydata_fail));
                    } else {
                        selectCityAt(0);
                    }
                }
            } else {
                selectCityAt(position);
            }
        });
        // Unlocked tests open directly. For a locked test, a positive credit count (say 3) brings
        // a confirm dialog showing the count and the test name before submitting. A count of 0
        // submits at once when isMemberOldPaid is true, and otherwise shows the purchase dialog.
        adapter.setListener((english, unlocked) -> {
            if (english != null) {
                if (unlocked) {
                    openCourseCheck(english);
                } else {
                    int amount = StudentIdentityChecker.instance.getExamOralAmount(null);
                    boolean isNewMember = StudentIdentityChecker.instance.isMemberOldPaid(null);

                    if (amount > 0) {
                        showTwoButtonDialog(
                                "确认开始",
                                String.format(
                                        getString(R.string.consume_the_number_of_oral_tests),
                                        amount,
                                        english.getName()),
                                "取消",
                                "开始",
                                view -> dismissDialog(),
                                view -> {
                                    dismissDialog();
                                    presenter.submitOralTest(english);
                                });
                    } else {
                        if (isNewMember) {
                            presenter.submitOralTest(english);
                        } else {
                            MemberUtils.showBuyDialog(activity,
                                    getString(R.string.oral_test_buy_title),
                                    getString(R.string.go_bug_oral_exam),
                                    getString(R.string.cancel),
                                    getString(R.string.member_open_go_soon)
                            );
                        }
                    }
                }
            }
        });
    }

    @Subscribe
    public void onSubmitResult(OralTestHolder oc) {
        // Without a result there is no lesson id to match, so only a debug report is sent.
        if (oc == null) {
            EventTracker.reportDebug(getString(R.string.oral_debug) + ";" + "评测完的数据为空");
            return;
        }
        String lesson_id = oc.getOralAllTestRecordBean().getLesson_id();
        // Every item whose id equals the lesson id is marked learned, duplicates included.
        // OralTestUpdatedEvent is then posted for other subscribers.
        for (OralTestEnglish english : oralTests) {
            if (StringUtils.equals(lesson_id, english.getId())) {
                english.setLearned(true);
            }
        }
        adapter.notifyDataSetChanged();
        OttoManager.getInstance().post(new OralTestUpdatedEvent());
    }


    /**
     * Builds the screen's component from the app component, with a module holding this view, and
     * injects presenter.
     */
    @Override
    public void handleResult(AppComponent initialize) {
        DaggerOralTestListComponent.builder()
                .dependencies(initialize)
                .module(new OralTestListModule(this))
                .build()
                .inject(this);
    }

    /**
     * The argument is used as a city id. When the name lookup returns empty, the label keeps its
     * old text, but the tests are still requested for that id.
     */
    @Override
    public void showOralTitle(String title) {
        cityId = title;
        String cityName = presenter.findCityName(cityId, cities);

        if (StringUtils.isNotEmpty(cityName)) {
            setCityName(cityName);
        }

        requestTests();
    }

    @Override
    public void showOralTests(List<OralTestEnglish> oralTestEnglish) {
        // Results that arrive after the screen is gone are dropped.
        if (!isActivityAlive()) return;

        oralTests = oralTestEnglish;
        // true shows the list layout and hides the no-data layout.
        setContentVisible(true);
        adapter.replaceData(oralTestEnglish);
    }

    /**
     * Opens the given test, clears the lock flag on each item with its id, redraws, and asks the
     * presenter about whether tests can be played.
     */
    @Override
    public void showOralItem(String title, OralTestEnglish oralTestEnglish) {
        openCourseCheck(oralTestEnglish);
        String id = oralTestEnglish.getId();
        for (OralTestEnglish english : oralTests) {
            if (StringUtils.equals(id, english.getId())) {
                english.setLock(false);
            }
        }
        adapter.notifyDataSetChanged();
        presenter.getCanPlayOralTest();
    }

    @Override
    public void showOralCities(List<OralEnglishCity> list) {
        this.cities = list;
    }

    @Override
    public void showOralIdentity(StudentIdentityInfo identityInfo) {
        refreshExamInfo();
    }

    @Override
    public void showOralLoading() {
        // Hides the list and shows the no-data layout until showOralTests reverses it.
        setContentVisible(false);
    }

    @Override
    public void hideOralLoading() {
        // Opens the city picker, the same action as tapping the city button.
        startEyeProtectTimer();
    }

    private void initAdapter() {
        adapter = new OralEnglishAdapter(context);
        rvOralEnglishEvalation.setAdapter(adapter);
    }

    private void initCityPicker() {
        cityPicker = CitySelectSheet.getInstance();
        cityPicker.attach((BaseActivity) activity);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOralEnglishEvalation.setLayoutManager(linearLayoutManager);
    }

    private void loadOralData() {
        presenter.loadCityData();
        presenter.fetchCityData();
    }

    private void requestTests() {
        presenter.fetchOralBooks(cityId);
    }

    /**
     * Credit info is hidden for isMemberOldPaid students, when no identity is stored, or when the
     * credit count is 0. Any other count, negative included, shows the count and the expiry date.
     */
    private void refreshExamInfo() {
        if (StudentIdentityChecker.instance.isMemberOldPaid(null)) {
            setExamInfoVisible(View.GONE);
        } else {
            StudentIdentityInfo origin = StudentIdentityChecker.instance.loadStudentIdentity();
            if (origin == null) {
                setExamInfoVisible(View.GONE);
            } else {
                int amount = origin.getAmountExamOral();
                long expiredTime = origin.getExpireTimeExamOral();
                if (amount == 0) {
                    setExamInfoVisible(View.GONE);
                } else {
                    // Joda reads the expiry as epoch milliseconds in the default time zone. Month
                    // and day are not zero-padded.
                    DateTime expiredDate = new DateTime(expiredTime);
                    setExamInfoVisible(View.VISIBLE);
                    tvOralTestNum.setText(amount + "");
                    String validDate = "有效期至" + expiredDate.getYear() + "." + expiredDate.getMonthOfYear() + "." + expiredDate.getDayOfMonth();
                    tvOralTestTime.setText(validDate);
                }
            }
        }
    }

    /**
     * Only acts while the screen is alive and the saved progress is an oral module that is not
     * finished. Choosing continue goes to openCourseCheckFromCache.
     */
    public void resetActivityOrientation() {
        if (!isActivityAlive())
            return;
        if (LearnProgressStore2.getInstance().isOralModule() && !LearnProgressStore2.getInstance().isFinishAll()) {
            String courseName = LearnProgressStore2.getInstance().getCourseName();
            String content = String.format(getString(R.string.continue_studying_dialog4), courseName);
            showTwoButtonDialog(
                    getString(R.string.learning_record),
                    content,
                    getString(R.string.cancel),
                    getString(R.string.continue_test),
                    view -> dismissDialog(),
                    view -> openCourseCheckFromCache());
        }
    }

    /**
     * The dialog is dismissed first, so it closes even when no CourseInfo is saved and nothing
     * opens. Otherwise the saved course id goes into a CourseCheck with isUpdated false, and both
     * objects travel as JSON with from_cache set.
     */
    private void openCourseCheckFromCache() {
        dismissDialog();
        CourseInfo info = LearnProgressStore2.getInstance().getCourseInfo();
        Bundle bundle = new Bundle();
        if (info == null) return;
        EventTracker.reportDebug("从保存的学习进度进入口语考试：" + GsonU.string(info));
        bundle.putSerializable("INFO", info);
        CourseCheck check = new CourseCheck();
        check.setCourseID(LearnProgressStore2.getInstance().getCourseId());
        check.setIsUpdated(false);
        bundle.putString("CHECK", GsonU.string(check));
        bundle.putString("INFO", GsonU.string(info));
        bundle.putBoolean("from_cache", true);
        startActivity(CourseCheckActivity.class, bundle);
    }

    /**
     * Builds a CourseCheck and a CourseInfo from the test's id, name, cover and display type. Both
     * are passed to CourseCheckActivity as JSON strings under "CHECK" and "INFO".
     */
    private void openCourseCheck(OralTestEnglish english) {
        CourseInfo info = new CourseInfo();
        Bundle bundle = new Bundle();

        if (english == null) {
            return;
        }

        CourseCheck check = new CourseCheck();
        check.setCourseID(english.getId());
        bundle.putString("CHECK", GsonU.string(check));

        info.setCourseID(check.getCourseID());
        info.setCourseID(english.getId());
        info.setName(english.getName());
        info.setType(CourseHelper.getCourseTypeDisplay(english));
        info.setCover(english.getCover());
        bundle.putString("INFO", GsonU.string(info));

        startActivity(CourseCheckActivity.class, bundle);
    }


    /**
     * Fills the picker with the cities and the current id before showing it.
     */
    public void startEyeProtectTimer() {
        cityPicker.populate(cities, cityId);
        cityPicker.show();
    }

    /**
     * Records the id in StudentConfigStore, then updates the label and requests that city's tests.
     */
    private void selectCity(String name, String id) {
        cityId = id;
        StudentConfigStore.getInstance().setWhetherSetOralEnglishCity(cityId);
        setCityName(name);
        requestTests();
    }

    private void setCityName(String name) {
        btSelectCity.setVisibility(View.VISIBLE);
        btSelectCity.setText(name);
    }

    /**
     * The index must lie within cities. Picking the city already shown returns early, so it does
     * not refetch the same tests.
     */
    private void selectCityAt(int index) {
        OralEnglishCity city = cities.get(index);
        if (city != null) {
            String id = city.getId();
            if (StringUtils.equals(cityId, id)) {
                return;
            }
            selectCity(city.getName(), id);
            Logger.logInfo("-----" + index + " :" + id);
        }
    }

    /**
     * true shows the refresh layout with the list and hides the no-data layout; false does the
     * opposite.
     */
    private void setContentVisible(boolean isLoading) {
        srTextRefresh.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        rlNodata.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    /**
     * The four credit views always share one visibility.
     */
    private void setExamInfoVisible(int visible) {
        tvOralTestTime.setVisibility(visible);
        tvOralTestNum.setVisibility(visible);
        tvOralTestNumPre.setVisibility(visible);
        tvOralTestNumLast.setVisibility(visible);
    }
}
