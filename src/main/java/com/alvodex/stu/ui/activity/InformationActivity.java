package com.alvodex.stu.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.RankFragment;

import app.ui.callback.InformationPageChangeListener;
import app.ui.callback.InformationTabListener;

/**
 * 排行与消息: the ranking page; the header's right button opens contacts once messages are shown.
 */
public class InformationActivity extends BaseActivity {
    public ImageButton ibRight;
    public TextView tvBuySemester;
    private String currentTitle = "ranking";
    private int unreadCount;
    private int tag;

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            unreadCount = bundle.getInt("UN_READ_CONVERSATION_COUNT", 0);
            tag = bundle.getInt("rank_or_conversation", 0);
        }
    }

    @Override
    public int setView() {
        return R.layout.aty_information;
    }

    @Override
    public void initView() {
        ibRight = findViewById(R.id.ib_header_right);
        tvBuySemester = findViewById(R.id.tv_buy_semester);
        ibRight.setVisibility(View.GONE);
        TabLayout tabLayout = findViewById(R.id.tab_view);
        ViewPager viewPager = findViewById(R.id.vp_information);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new RankFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "排行榜";
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new InformationTabListener(this));
        viewPager.addOnPageChangeListener(new InformationPageChangeListener(this));
        viewPager.setCurrentItem(Math.min(tag, viewPager.getAdapter().getCount() - 1));
    }

    @Override
    public void setListener() {
        findViewById(R.id.ib_header_back).setOnClickListener(v -> finish());
    }

    public static String getCurrentTitle(InformationActivity activity) {
        return activity.currentTitle;
    }

    public static void setCurrentTitle(InformationActivity activity, String title) {
        activity.currentTitle = title;
    }

    public static void refreshContactButton(InformationActivity activity) {
        activity.ibRight.setVisibility(View.VISIBLE);
    }

    public static void highlightTab(InformationActivity activity, TabLayout.Tab tab) {
        activity.setTabColor(tab, Color.BLACK);
    }

    public static void dimTab(InformationActivity activity, TabLayout.Tab tab) {
        activity.setTabColor(tab, Color.GRAY);
    }

    private void setTabColor(TabLayout.Tab tab, int color) {
        if (tab.getCustomView() instanceof TextView) {
            ((TextView) tab.getCustomView()).setTextColor(color);
        }
    }
}
