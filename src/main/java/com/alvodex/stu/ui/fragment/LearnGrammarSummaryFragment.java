/*
 * Shows the grammar summary text of a lesson module. buildDiffBeans stores the module JSON in the
 * arguments, getArgs reads it back into moduleJson, and initView parses it into a
 * LearnGrammarSummaryBean and puts its grammar text in tvGrammarSummary. The component, listener
 * and visibility hooks do nothing.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.LearnGrammarSummaryBean;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.di.component.AppComponent;

public class LearnGrammarSummaryFragment extends BaseCourseFragment {
    private static final String ARG_MODULE_JSON = "moduleJson";
    @BindView(R.id.tv_grammar_summary)
    public TextView tvGrammarSummary;

    public String moduleJson;

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        return R.layout.frg_learn_grammar_summary;
    }

    /**
     * Stores the JSON under the same key that getArgs reads, so it survives recreation with the
     * fragment.
     */
    public static LearnGrammarSummaryFragment buildDiffBeans(String moduleStr) {
        LearnGrammarSummaryFragment fragment = new LearnGrammarSummaryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MODULE_JSON, moduleStr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void initView() {
        LearnGrammarSummaryBean learningGrammarSummary = GsonU.convert(moduleJson, LearnGrammarSummaryBean.class);
        // When parsing yields null, the text view keeps the text the layout gave it.
        if (learningGrammarSummary == null) {
            return;
        }
        tvGrammarSummary.setText(learningGrammarSummary.getGrammar());
    }

    @Override
    public void getArgs(final Bundle arguments) {
        if (arguments != null) {
            moduleJson = arguments.getString(ARG_MODULE_JSON);
        }
    }
}
