/*
 * Shows a list of term ability courses passed in through a Bundle, or a no-data panel when the
 * list is empty. getArgs copies the list, the title and two flags into fields. initView then reads
 * those fields to set the header, optionally create a FloatView, and fill the RecyclerView.
 * setListener wires only the back button.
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
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.TermCombosAbilityCourseAdapter;
import com.alvodex.stu.model.TermCourseAbilityCourse;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.common.widget.FloatView;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class AbilityQualityShowActivity extends BaseActivity {
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;

    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;

    @BindView(R.id.rv_show_content)
    public RecyclerView rvShowContent;

    @BindView(R.id.rl_no_data)
    public RelativeLayout rlNoData;

    /**
     * Stays null when no Bundle or no list entry was passed.
     */
    public ArrayList<TermCourseAbilityCourse> abilityList;

    public String title;
    public boolean fromReporter;
    public boolean showPhoneCall;

    @Override
    public void getArgs(Bundle args) {
        // With a null Bundle every field keeps its Java default: a null list and title, and false
        // flags.
        if (args != null) {
            abilityList = (ArrayList<TermCourseAbilityCourse>) args.getSerializable("TERM_ABILITY_LIST");
            // The empty default makes the isNotEmpty check below fail, so the header keeps its
            // layout text.
            title = args.getString("TERM_ABILITY_TITLE", "");
            fromReporter = args.getBoolean("TERM_FROM_REPORTER", false);
            showPhoneCall = args.getBoolean("TERM_DATA_SHOW_PHONE_CALL", false);
        }
    }

    @Override
    public void initView() {
        if (showPhoneCall) {
            // The FloatView is not stored; anything it does must happen inside its constructor,
            // with this activity passed in.
            new FloatView(this);
        }
        if (StringUtils.isNotEmpty(title)) {
            tvHeaderTitle.setText(title);
        }
        // Exactly one of the list and the no-data panel ends up visible.
        if (ListU.notEmpty(abilityList)) {
            rlNoData.setVisibility(View.GONE);
            rvShowContent.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvShowContent.setLayoutManager(layoutManager);
            // The second argument is false here, while the detail screen passes true; fromReporter
            // is passed through unchanged.
            TermCombosAbilityCourseAdapter adapter = new TermCombosAbilityCourseAdapter(this, false, fromReporter);
            adapter.setCourses(abilityList);
            rvShowContent.setAdapter(adapter);
        } else {
            rlNoData.setVisibility(View.VISIBLE);
            rvShowContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        // throttleFirst lets only the first click in each 1000 ms window through, so two taps 200
        // ms apart call finish once.
        RxView.clicks(ibHeaderBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> finish());
    }

    @Override
    public void handleResult(AppComponent component) {

    }

    @Override
    public int setView() {
        return R.layout.aty_ability_quality_show;
    }

}
