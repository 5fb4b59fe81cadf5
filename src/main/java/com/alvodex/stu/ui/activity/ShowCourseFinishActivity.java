/*
 * Lists the finished courses of a term, read as JSON from preferences under a key made of the
 * student id plus a suffix chosen by termType. Each stored group maps a JSON-encoded
 * TermCourseContent to its course details. initView splits every entry into its own one-entry map
 * keyed by the decoded content and gives the list to a TermCombosCourseComplexAdapter. initView
 * depends on termType and termCourseCount, which getArgs fills from the bundle.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.TermCombosCourseComplexAdapter;
import com.alvodex.stu.model.TermCourseClassListTypeCourseDetail;
import com.alvodex.stu.model.TermCourseContent;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.callback.ShowCourseFinishTypeToken;
import app.ui.callback.ShowCourseFinishTypeToken2;
import app.ui.callback.ShowCourseFinishRecordTypeToken;
import app.common.widget.FloatView;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ShowCourseFinishActivity extends BaseActivity {

    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.rv_show_content)
    public RecyclerView rvShowContent;

    /**
     * Comes from "TERM_CONTENT". "term_month" and "term_every" select their own preference keys,
     * and any other value, null included, reads the "term_all_finish" key.
     */
    public String termType;
    /**
     * Shown after " / " in the title. It is 0 when the bundle lacks the key.
     */
    public int termCourseCount;
    public List<Map<String, List<TermCourseClassListTypeCourseDetail>>> finishedGroups;
    public TermCombosCourseComplexAdapter adapter;

    @Override
    public int setView() {
        return R.layout.aty_show_course_finish;
    }

    @Override
    public void initView() {
        //获取数据
        if (StringUtils.equals(termType, "term_month")) {
            // Prefixing the student id keeps the stored lists of different students apart.
            finishedGroups = GsonU.convert(PreferenceU.getInstance(context).getString(StudentApplication.getStudentId() + "term_month_finish"), new ShowCourseFinishTypeToken(this).getType());
        } else if (StringUtils.equals(termType, "term_every")) {
            finishedGroups = GsonU.convert(PreferenceU.getInstance(context).getString(StudentApplication.getStudentId() + "term_every_finish"), new ShowCourseFinishTypeToken2(this).getType());
        } else {
            finishedGroups = GsonU.convert(PreferenceU.getInstance(context).getString(StudentApplication.getStudentId() + "term_all_finish"), new ShowCourseFinishRecordTypeToken(this).getType());
        }
        // A null conversion result becomes an empty list, so the loop below runs zero times.
        if (finishedGroups == null) finishedGroups = new ArrayList<>();
        List<Map<TermCourseContent, List<TermCourseClassListTypeCourseDetail>>> updateList = new ArrayList<>();
        for (int i = 0; i < finishedGroups.size(); i++) {
            Map<String, List<TermCourseClassListTypeCourseDetail>> groupsData = finishedGroups.get(i);
            // Example: a group with two entries produces two one-entry maps in updateList, in that
            // group's iteration order.
            for (Map.Entry<String, List<TermCourseClassListTypeCourseDetail>> entry : groupsData.entrySet()) {
                Map<TermCourseContent, List<TermCourseClassListTypeCourseDetail>> map = new HashMap<>();
                // The key is itself JSON and is decoded back into the TermCourseContent it
                // describes.
                TermCourseContent item = GsonU.convert(entry.getKey(), TermCourseContent.class);
                map.put(item, entry.getValue());
                updateList.add(map);
            }
        }

        //初始化展示界面
        adapter = new TermCombosCourseComplexAdapter(activity, false, true, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShowContent.setLayoutManager(layoutManager);
        rvShowContent.setAdapter(adapter);
        // With nothing finished, the title keeps its layout text and the adapter stays empty.
        // Otherwise the title is the finish label, " / ", the count and 课, so a count of 12 ends
        // in "/ 12课".
        if (ListU.notEmpty(updateList)) {
            tvHeaderTitle.setText(getString(R.string.term_course_count_desc_finish) + " / " + termCourseCount + "课");
            List<Object> adapterList = new ArrayList<>();
            // Widened to a List<Object> for setItems.
            adapterList.addAll(updateList);
            adapter.setItems(adapterList);
        }

        //显示悬浮窗
        new FloatView(this);
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            termType = bundle.getString("TERM_CONTENT");
            termCourseCount = bundle.getInt("TERM_COURSE_COUNT");
        }

    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void setListener() {
        // The back button finishes the screen, and only the first tap in each second counts.
        RxView.clicks(ibHeaderBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe((aVoid) -> {
                    finish();
                });
    }
}
