/*
 * Lists the course details of an ability term and lets a tapped item either open a course check or
 * show a dialog. getArgs fills the list, the title and the flags. initView sets up the
 * RecyclerView and creates the adapter, so it must run before setListener, which attaches the
 * click listener to that adapter. An Otto PracticeCourseInfo event with a non-empty code redraws
 * the list. openCourseCheck turns one detail item into JSON CourseInfo and CourseCheck strings and
 * starts CourseCheckActivity with them.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.TermCombosAbilityCourseDetailAdapter;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.TermCourseAbilityCourseDetail;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.common.widget.FloatView;
import app.common.widget.ItemDecorationBuilder;
import app.di.component.AppComponent;
import app.config.CourseUpdateManager;
import app.event.PracticeCourseInfo;
import app.ui.callback.AbilityQualityDialogCallback;
import app.util.CourseHelper;
import app.util.LessonReceiver;
import app.util.StudentIdentityChecker;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class AbilityQualityShowDetailActivity extends BaseActivity {
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;

    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;

    @BindView(R.id.rv_show_content)
    public RecyclerView rvShowContent;

    @BindView(R.id.rl_no_data)
    public RelativeLayout rlNoData;

    /**
     * Null when no Bundle or list entry was passed; the adapter still receives it.
     */
    public ArrayList<TermCourseAbilityCourseDetail> abilityList;

    public String title;
    /**
     * When false, item clicks are received but ignored.
     */
    public boolean allowClick;
    /**
     * Chooses whether an empty list shows the no-data panel.
     */
    public boolean critical;
    public boolean fromReporter;
    public boolean showPhoneCall;
    /**
     * Created in initAdapter; setListener and onRefreshLearned dereference it without a null
     * check.
     */
    public TermCombosAbilityCourseDetailAdapter adapter;


    @Override
    public void getArgs(Bundle args) {
        if (args != null) {
            abilityList = (ArrayList<TermCourseAbilityCourseDetail>) args.getSerializable("TERM_ABILITY_LIST");
            title = args.getString("TERM_ABILITY_TITLE", "");
            allowClick = args.getBoolean("ITEM_ALLOW_TO_CLICK", false);
            critical = args.getBoolean("TERM_ISCRITICAL", false);
            showPhoneCall = args.getBoolean("TERM_DATA_SHOW_PHONE_CALL", false);
            fromReporter = args.getBoolean("TERM_FROM_REPORTER", false);
        }
    }

    @Override
    public void initView() {
        if (showPhoneCall) {
            new FloatView(this);
        }
        // The layout manager and divider are installed before the adapter is attached.
        initRecyclerView();
        initAdapter();
        // A non-empty list adds a course count to the title: "Speaking" with 3 items becomes
        // "Speaking / 3课".
        if (ListU.notEmpty(abilityList)) {
            if (StringUtils.isNotEmpty(title)) {
                tvHeaderTitle.setText(String.valueOf(title + " / " + abilityList.size() + "课"));
            }
            rlNoData.setVisibility(View.GONE);
        } else if (critical) {
            if (StringUtils.isNotEmpty(title)) {
                tvHeaderTitle.setText(String.valueOf(title));
            }
            rlNoData.setVisibility(View.VISIBLE);
            rvShowContent.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        // Passes true as the second flag, unlike the list screen, which passes false.
        adapter = new TermCombosAbilityCourseDetailAdapter(this, true, fromReporter);
        adapter.setItems(abilityList);
        rvShowContent.setAdapter(adapter);
    }

    @Subscribe
    public void onRefreshLearned(PracticeCourseInfo info) {
        // The event can arrive after the screen has gone, so it is dropped then.
        if (!isActivityAlive()) return;
        if (StringUtils.isNotEmpty(info.getCode())) {
            // The whole list is redrawn rather than the changed row, and only when the event
            // carries a non-empty code.
            adapter.notifyDataSetChanged();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShowContent.setLayoutManager(layoutManager);

        // Adds a divider of size d1, margins d16 and 0, and colour c_33000000 between rows.
        rvShowContent.addItemDecoration(new ItemDecorationBuilder.Builder(this)
                .sizeResId(R.dimen.d1)
                .margin(getResources().getDimensionPixelOffset(R.dimen.d16), 0)
                .color(getResources().getColor(R.color.c_33000000))
                .build());
    }

    @Override
    public void setListener() {
        RxView.clicks(ibHeaderBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> finish());
        adapter.setOnDetailClickListener(courseDetail -> {
            if (allowClick) {
                // -1 is the only value that leads toward opening the course. 0 shows the
                // online-course dialog, and any other value shows the tip with the oral-course
                // text.
                int typeCode = CourseHelper.getTypeCode(courseDetail);
                if (typeCode == -1) {
                    // Uses the same "catalog_history" source string that openCourseCheck stores as
                    // the CourseInfo origin.
                    if (StudentIdentityChecker.instance.canStartCourseFrom(courseDetail, "catalog_history")) {
                        openCourseCheck(courseDetail);
                    } else {
                        // When the identity check fails, the item and this activity go to a dialog
                        // callback through LessonReceiver instead of opening directly.
                        LessonReceiver lessonReceiver = new LessonReceiver();
                        lessonReceiver.receiveLesson((BaseActivity) activity, new AbilityQualityDialogCallback(AbilityQualityShowDetailActivity.this, courseDetail));
                    }
                } else {
                    // Skips the dialog when the activity field is null.
                    if (activity != null)
                        showSimpleDialog(getString(typeCode == 0 ? R.string.online_course_title : R.string.tip),
                                getString(typeCode == 0 ? R.string.this_online_course : R.string.start_new_oral_course));
                }
            }
        });
    }

    /**
     * Static entry point that lets code holding this activity start a course check; it only
     * forwards to the private method.
     */
    public static void openCourse(AbilityQualityShowDetailActivity activity, TermCourseAbilityCourseDetail courseDetail) {
        activity.openCourseCheck(courseDetail);
    }

    private void openCourseCheck(TermCourseAbilityCourseDetail courseDetail) {
        // The type is read once so CourseInfo and CourseCheck carry the same value.
        final String finalType = courseDetail.getType();
        CourseInfo courseInfo = new CourseInfo();
        Bundle bundle = new Bundle();
        courseInfo.setCourseID(courseDetail.getCourseId());
        courseInfo.setName(courseDetail.getCourseName());
        courseInfo.setCover(courseDetail.getCover());
        courseInfo.setPrice(courseDetail.getPrice());
        courseInfo.setFrom("catalog_history");
        courseInfo.setFinish(true);
        courseInfo.setType(finalType);
        // The receiver gets JSON strings under "INFO" and "CHECK", not Parcelable objects.
        bundle.putString("INFO", GsonU.string(courseInfo));
        CourseCheck courseCheck = new CourseCheck();
        courseCheck.setCourseID(courseDetail.getCourseId());
        courseCheck.setType(finalType);
        // The id and type must be set before this call, because needsUpdate receives the same
        // courseCheck object.
        courseCheck.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(courseCheck));
        bundle.putString("CHECK", GsonU.string(courseCheck));
        startActivity(CourseCheckActivity.class, bundle);
    }

    @Override
    public void handleResult(AppComponent component) {

    }

    @Override
    public int setView() {
        // This screen uses its own layout, aty_ability_show_list, not the list screen's layout.
        return R.layout.aty_ability_show_list;
    }
}
