/*
 * Lists course achievements inside a remote-course page. A static builder places JSON text in the
 * arguments. getArgs extracts its "achievementList" member and parses it with Gson into
 * Achievements objects. initView marks the view ready and, when the list is non-empty, shows its
 * count and fills the ListView through AchievementsAdapter. onDestroyView clears the ready flag.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.AchievementsAdapter;
import com.alvodex.stu.model.Achievements;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.ui.listener.RemoteAchievementsTypeToken;
import app.util.Logger;
import app.di.component.AppComponent;

import java.util.List;

public class RemoteCourseAchievementsFragment extends BaseCourseFragment {
    @BindView(R.id.lv_words_wanted)
    public ListView lvWordsWanted;
    @BindView(R.id.tv_word_wanted_num)
    public TextView tvWordWantedNum;

    public AchievementsAdapter adapter;

    /**
     * 是否初始化完成
     */
    public boolean isViewReady;

    /**
     * Null unless getArgs finds non-empty JSON, and whatever GsonU returns for that JSON
     * otherwise.
     */
    public List<Achievements> achievements;

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void onPageHidden() {
        if (!isViewReady) {
            return;
        }
    }

    @Override
    public void onPageVisible() {
        if (isViewReady && !visibleToUser) {
            return;
        }
    }

    /**
     * Stores the whole JSON text under "achievementList". getArgs then reads a member with the
     * same name from inside that text.
     */
    public static RemoteCourseAchievementsFragment buildDiffBeans( String text) {
        RemoteCourseAchievementsFragment fragment = new RemoteCourseAchievementsFragment();
        Bundle args = new Bundle();
        args.putString("achievementList", text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        String value = bundle.getString("achievementList");
        // Null or empty text leaves achievements unset, so nothing is listed later.
        if (StringUtils.isEmpty(value)) {
            return;
        }
        Logger.logInfo(value);
        String achievementsData = BaseJson.getString(value, "achievementList");
        // The type token supplies the generic List type that Gson needs for parsing.
        achievements = GsonU.convert(achievementsData, new RemoteAchievementsTypeToken(this).getType());
    }

    @Override
    public void initView() {
        // Set before the list is shown, so the page callbacks can tell that views exist.
        isViewReady = true;
        defaultTextColor();
    }

    public void defaultTextColor() {
        // With a null or empty list, the count and the list keep the visibility they have in the
        // layout.
        if (ListU.notEmpty(achievements)) {
            tvWordWantedNum.setText(String.valueOf(achievements.size()));
            lvWordsWanted.setVisibility(View.VISIBLE);
            tvWordWantedNum.setVisibility(View.VISIBLE);
            adapter = new AchievementsAdapter(activity, achievements);
            lvWordsWanted.setAdapter(adapter);
        }
    }

    @Override
    public void setListener() {

    }


    @Override
    public int setView() {
        return R.layout.remote_frg_course_achievements;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass tears the view down.
        isViewReady = false;
        super.onDestroyView();
    }
}
