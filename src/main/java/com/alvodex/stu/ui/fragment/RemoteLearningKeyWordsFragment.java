/*
 * Shows a teacher-driven list of key words in a grid together with their count. getArgs parses the
 * keywordList array out of the JSON argument, falling back to an empty list, and initView builds
 * the adapter from that list and shows its size. A remote "reload" command swaps in the list
 * carried by the message, builds a fresh adapter and updates the count.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.KeyWordsAdapter;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.di.component.AppComponent;
import app.ui.listener.RemoteLearningKeyWordsTypeToken;

import java.util.ArrayList;
import java.util.List;

/*
 * 远程辅导重点单词
 */

public class RemoteLearningKeyWordsFragment extends BaseCourseFragment {

    @BindView(R.id.tv_keywords_num)
    public TextView tvKeywordsNum;
    @BindView(R.id.gv_keywords)
    public GridView gvKeywords;
    @BindView(R.id.ll_learning_key_words)
    public LinearLayout llLearningKeyWords;

    public KeyWordsAdapter keywordsAdapter;

    public List<String> keywordList;

    public String keywordsJson;

    /**
     * 得到RemoteLearningKeyWordsFragment实例
     */
    public static RemoteLearningKeyWordsFragment buildDiffBeans(String json) {
        // Stores the JSON under the key "200", which getArgs reads back, so the two must match.
        RemoteLearningKeyWordsFragment soundColorFragment = new RemoteLearningKeyWordsFragment();
        Bundle args = new Bundle();
        args.putString("200", json);
        soundColorFragment.setArguments(args);
        return soundColorFragment;
    }

    @Override
    public void getArgs(Bundle bundle) {
        keywordsJson = bundle.getString("200");
        // Converts the keywordList field of the JSON into a List<String> using the type from
        // RemoteLearningKeyWordsTypeToken.
        keywordList = GsonU.convert(BaseJson.getString(keywordsJson,
                "keywordList"), new RemoteLearningKeyWordsTypeToken(this).getType());
        // Falls back to an empty list when parsing yields nothing, so initView can call size() and
        // show 0.
        if (ListU.isEmpty(keywordList)){
            keywordList = new ArrayList<>();
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_remote_learn_key_words;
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
        tvKeywordsNum.setText(String.valueOf(keywordList.size()));
        keywordsAdapter = new KeyWordsAdapter(getActivity(),keywordList);
        gvKeywords.setAdapter(keywordsAdapter);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void executeCommandFromTeacher(RemoteActionMsg message) {
        super.executeCommandFromTeacher(message);
        String name = message.getCommand();
        List<String> keywords = message.getKeywordList();
        if (StringUtils.isEmpty(name)){
            return;
        }
        // Only "reload" is handled; any other command is ignored once the base class has seen it.
        switch (name){
            case "reload":
                this.keywordList = keywords;
                // A new adapter is built instead of updating the old one, so the grid is rebuilt
                // from the new list.
                keywordsAdapter = new KeyWordsAdapter(getActivity(), keywordList);
                gvKeywords.setAdapter(keywordsAdapter);
                tvKeywordsNum.setText(String.valueOf(keywordList.size()));
                break;
        }
    }
}
