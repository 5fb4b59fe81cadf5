/*
 * Shows a term's multi-word content as a vertical list. getArgs reads the serialized
 * TermCourseMultiword and a phone-call flag from the launch bundle. initView flattens the word
 * groups into one mixed list for TermCombosMulitComplexAdapter and puts the word count in the
 * header. setListener wires the back button. getArgs must run before initView, since initView
 * reads both fields it sets.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.TermCombosMulitComplexAdapter;
import com.alvodex.stu.model.TermCourseContent;
import com.alvodex.stu.model.TermCourseMultiword;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.common.widget.FloatView;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ShowTermContentWordActivity extends BaseActivity {

    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.rv_show_content)
    public RecyclerView rvShowContent;
    /**
     * Null when no bundle was passed; initView then leaves both the title and the list untouched.
     */
    public TermCourseMultiword termMultiword;
    /**
     * Defaults to false when the key is absent.
     */
    public boolean phoneCall;

    @Override
    public int setView() {
        return R.layout.activity_show_term_word_content;
    }

    @Override
    public void getArgs(Bundle data) {
        if (null != data) {
            termMultiword = (TermCourseMultiword) data.getSerializable("TERM_DATA_WORD_CONTENT");
            phoneCall = data.getBoolean("TERM_DATA_SHOW_PHONE_CALL",false);
        }
    }


    @Override
    public void initView() {
        if (phoneCall){
           // The FloatView is only constructed here; no reference to it is kept.
           new FloatView(this);
        }
        if (null != termMultiword) {
            List<String> type = termMultiword.getType();
            Map<String, List<String>> list = termMultiword.getList();
            // Holds TermCourseContent, Map and String items side by side, so the adapter has to
            // tell rows apart by their class.
            List<Object> dataLisT = new ArrayList<>();
            if (ListU.notEmpty(type)) {
                // Example: types [A, B] with list {A:[x,y], B:[z]} give [item(A,2),
                // {item(A):[x,y]}, item(B,1), {item(B):[z]}, "footer"].
                for (String s : type) {
                    List<String> bean = list.get(s);
                    TermCourseContent termItem = new TermCourseContent();
                    termItem.setTermTypeName(s);
                    termItem.setTermTypeNum(bean.size());
                    dataLisT.add(termItem);
                    // Each type gets a fresh single-entry map that pairs its header item with that
                    // type's words.
                    Map<TermCourseContent, List<String>> maps = new HashMap<>();
                    maps.put(termItem, bean);
                    dataLisT.add(maps);
                }
                // The footer is appended only when at least one type exists, so an empty type list
                // gives an adapter with no rows.
                dataLisT.add("footer");
            }
            // The title joins the string resource, " / ", the count and the 个 suffix.
            tvHeaderTitle.setText(getString(R.string.term_mult_count_desc)+" / "+termMultiword.getCount()+"个");
            TermCombosMulitComplexAdapter adapter = new TermCombosMulitComplexAdapter(this,false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvShowContent.setLayoutManager(layoutManager);
            adapter.setData(dataLisT);
            rvShowContent.setAdapter(adapter);
        }
    }

    @Override
    public void setListener() {
        RxView.clicks(ibHeaderBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> finish());

    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }
}
