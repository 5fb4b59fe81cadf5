package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.CourseHistoryDateFragment;
import com.alvodex.stu.ui.fragment.MyAchievementFragment;
import com.alvodex.stu.ui.fragment.MyCourseScoreFragment;

import app.ui.callback.AchievementPageChangeListener;

/**
 * 我的成就: the achievement, score and history pages (the pages the legacy Me page opened one by one); the
 * pager reports page changes by name.
 */
public class AchievementActivity extends BaseActivity {
    private String pageName = "achievement";

    @Override
    public void getArgs(Bundle bundle) {
    }

    @Override
    public int setView() {
        return R.layout.aty_achievement;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_header_title)).setText(R.string.person_my_achievement);
        ViewPager viewPager = findViewById(R.id.vp_achievement);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? MyAchievementFragment.newInstance()
                        : position == 1 ? MyCourseScoreFragment.newInstance() : CourseHistoryDateFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        viewPager.addOnPageChangeListener(new AchievementPageChangeListener(this));
    }

    @Override
    public void setListener() {
        findViewById(R.id.ib_header_back).setOnClickListener(v -> finish());
    }

    public static String getPageName(AchievementActivity activity) {
        return activity.pageName;
    }

    public static void setPageName(AchievementActivity activity, String pageName) {
        activity.pageName = pageName;
    }
}
