package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.KnowledgeStrengthenDetailAdapter;
import com.alvodex.stu.model.ThroughProblems;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.callback.KnowledgeStrengthenAdapterLazy;
import app.ui.callback.KnowledgeStrengthenFinishConsumer;
import app.util.Logger;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * 知识点强化详情: the problem passed as "problemData", with its note and video.
 */
public class KnowledgeStrengthenDetailActivity extends BaseActivity {
    private ThroughProblems problem;
    private KnowledgeStrengthenDetailAdapter adapter;

    @Override
    public void getArgs(Bundle bundle) {
        problem = bundle == null ? null : (ThroughProblems) bundle.getSerializable("problemData");
    }

    @Override
    public int setView() {
        return R.layout.aty_knowledge_strengthen_detail;
    }

    @Override
    public void initView() {
        adapter = new KnowledgeStrengthenAdapterLazy(this).invoke();
        if (problem != null) {
            ((TextView) findViewById(R.id.tv_header_title)).setText(problem.getKnowledge());
            adapter.setProblems(Collections.singletonList(problem));
        }
        ((ViewPager) findViewById(R.id.vp_knowledge_detail)).setAdapter(adapter);
    }

    @Override
    public void setListener() {
        RxView.clicks(findViewById(R.id.ib_header_back)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new KnowledgeStrengthenFinishConsumer(this), Logger::reportThrowable);
    }
}
