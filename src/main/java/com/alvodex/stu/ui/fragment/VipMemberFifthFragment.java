/*
 * Shows a list of evaluation entries that the user switches between three groups using a radio
 * group. initView builds the list, loads the evaluation data once through StaticResources and
 * fills the adapter with the primary group. The radio listener then swaps the adapter contents for
 * the chosen group. Tapping a row with a non-empty link opens that link in HtmlActivity. The
 * loaded evaluation is kept in a field so every switch reuses it without loading again.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.DensityU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.MemberEvaluationBean;
import com.alvodex.stu.model.MiddleStudentsBean;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import app.adapter.MiddleStudentsAdapter;
import app.util.StaticResources;
import app.di.component.AppComponent;
import app.ui.contract.SimpleView2;

public class VipMemberFifthFragment extends BaseFragment implements SimpleView2 {
    @BindView(R.id.recycler_view)
    public EasyRecyclerView recyclerView;
    @BindView(R.id.rb_primary)
    public RadioButton rbPrimary;
    @BindView(R.id.rb_middle)
    public RadioButton rbMiddle;
    @BindView(R.id.rb_elite)
    public RadioButton rbElite;
    @BindView(R.id.rg_nav)
    public RadioGroup rgNav;

    /**
     * Created in initView. setListener uses it, so initView has to have run first.
     */
    public MiddleStudentsAdapter adapter;
    /**
     * Null when nothing was loaded. In that case the list stays empty and group switches leave it
     * unchanged.
     */
    public MemberEvaluationBean evaluation;

    @Override
    public void getArgs(Bundle args) {
    }

    @Override
    public int setView() {
        return R.layout.vip_member_fifth_fragment;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setProgressView(R.layout.view_progress);
        // A color of 0 with a 13dp height gives transparent spacing between rows rather than a
        // visible line.
        DividerDecoration decoration = new DividerDecoration(0, DensityU.dip2px(activity,13),0, 0);
        recyclerView.addItemDecoration(decoration);
        adapter = new MiddleStudentsAdapter(activity);
        recyclerView.setAdapter(adapter);
        evaluation = StaticResources.loadMemberEvaluation();
        if (evaluation != null) {
            adapter.addAll(evaluation.getPrimaryStudents());
        }
    }

    @Override
    public void setListener() {
        rgNav.setOnCheckedChangeListener((group, checkedId) -> {
            // Each case clears before addAll so the rows are replaced instead of the new group
            // being appended after the old one.
            switch (checkedId) {
                case R.id.rb_primary:
                    if (evaluation != null) {
                        adapter.clear();
                        adapter.addAll(evaluation.getPrimaryStudents());
                    }
                    break;
                case R.id.rb_middle:
                    if (evaluation != null) {
                        adapter.clear();
                        adapter.addAll(evaluation.getMiddleStudents());
                    }
                    break;
                case R.id.rb_elite:
                    if (evaluation != null) {
                        adapter.clear();
                        adapter.addAll(evaluation.getEliteTeachers());
                    }
                    break;
                    default:break;
            }
        });
        adapter.setOnItemClickListener(position -> {
            MiddleStudentsBean bean = adapter.getItem(position);
            // Rows with an empty or missing link do nothing when tapped. Otherwise the link and
            // the row title are passed on as html_url and html_vip_title.
            if (StringUtils.isNotEmpty(bean.getExternaLink())){
                Bundle bundle = new Bundle();
                bundle.putString("html_url", bean.getExternaLink());
                bundle.putString("html_vip_title", bean.getTitle());
                startActivity(HtmlActivity.class, bundle);
            }
        });
    }

}
