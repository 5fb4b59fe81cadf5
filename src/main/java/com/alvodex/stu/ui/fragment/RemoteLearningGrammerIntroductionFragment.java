/*
 * Shows a grammar lesson's title and introduction text, both parsed from a JSON string, and reacts
 * to remote commands from the teacher. buildDiffBeans puts the JSON into the argument bundle,
 * getArgs copies it into grammerJson, and initView fills both text views and pushes the title down
 * into introduction position. A teacher's SummaryButton command then shows the introduction text
 * and moves the title back to a zero top margin.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.di.component.AppComponent;
import app.util.FontLoader;

public class RemoteLearningGrammerIntroductionFragment extends BaseCourseFragment {

    @BindView(R.id.tv_learning_grammer_template_title)
    public TextView tvLearningGrammerTemplateTitle;

    @BindView(R.id.tv_fra_learning_grammer_template_introduction)
    public TextView tvFraLearningGrammerTemplateIntroduction;

    @BindView(R.id.ll_whole)
    public LinearLayout llWhole;

    public String grammerJson;

    public static RemoteLearningGrammerIntroductionFragment buildDiffBeans(String json) {
        // Stores the JSON under the key that getArgs reads, so the two key strings must stay
        // equal.
        RemoteLearningGrammerIntroductionFragment grammerIntroductionFragment = new RemoteLearningGrammerIntroductionFragment();
        Bundle args = new Bundle();
        args.putString("grammerintroductionjson", json);
        grammerIntroductionFragment.setArguments(args);
        return grammerIntroductionFragment;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // Reads from getArguments() rather than the passed bundle; a missing JSON value is
        // tolerated later by initView.
        grammerJson = getArguments().getString("grammerintroductionjson");
    }

    @Override
    public int setView() {
        return R.layout.frg_remote_learning_grammer_introduction;
    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void initView() {
        // The font is applied before the null check, so the introduction view keeps it even when
        // no JSON was supplied.
        tvFraLearningGrammerTemplateIntroduction.setTypeface(FontLoader.getArialFont());
        if (grammerJson == null) return;
        String title = BaseJson.getString(grammerJson, "title");
        String introduction = BaseJson.getString(grammerJson, "introduction");
        updateTitleLayout(true);
        tvFraLearningGrammerTemplateIntroduction.setText(introduction);
        tvLearningGrammerTemplateTitle.setText(title);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void executeCommandFromTeacher(RemoteActionMsg data) {
        super.executeCommandFromTeacher(data);
        if (data == null || StringUtils.isEmpty(data.getControlId()))
            return;
        switch (data.getControlId()) {
            // Recognised but has no effect; any other control id is also ignored.
            case "RemarksButton":
                break;
            case "SummaryButton":
                tvFraLearningGrammerTemplateIntroduction.setVisibility(View.VISIBLE);
                updateTitleLayout(false);
                break;
        }
    }

    public void updateTitleLayout(boolean isIntroduce) {
        // Replaces the title's layout params with a full-width, wrap-height set. With isIntroduce
        // true the top margin is half the screen width minus the d60 dimension: for example, 1080
        // px wide with d60 at 120 px gives 540 − 120 = 420 px. Otherwise all margins are zero.
        RelativeLayout.LayoutParams titleLayoutparams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        if (isIntroduce) {
            titleLayoutparams.setMargins(0, StudentApplication.getScreenWidth() / 2 -
                    getResources().getDimensionPixelSize(R.dimen.d60), 0, 0);
        } else {
            titleLayoutparams.setMargins(0, 0, 0, 0);
        }
        tvLearningGrammerTemplateTitle.setLayoutParams(titleLayoutparams);
    }
}
