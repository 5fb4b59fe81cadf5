/*
 * Hosts two fragment pages with matching tabs and a back button, giving each page counts and an
 * expiry time taken from the launch bundle. getArgs copies the bundle values into fields. initView
 * builds one page from the first set of values and one from the reading set, wires both to the
 * pager and tab strip, and picks a starting tab from checkFlag. setListener only closes the
 * activity from the back button, and handleResult does no injection.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.CommonTabAdapter;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.MicroClazzFragment;
import com.alvodex.stu.ui.fragment.MicroClazzReadingFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;
import app.log.CrashReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class MicroClazzLogAty extends BaseActivity {
    public int amount;
    public int expiredCount;
    public String expiredTime = "";
    public int readingAmount;
    public int readingExpiredCount;
    public String readingExpiredTime;
    public boolean checkFlag;

    @BindView(R.id.vpKnowledge)
    public ViewPager vpKnowledge;
    @BindView(R.id.tbKnowledge)
    public TabLayout tbKnowledge;
    @BindView(R.id.ibHeaderBack)
    public ImageButton ibHeaderBack;

    @Override
    public void getArgs(Bundle bundle) {
        // With no bundle every field keeps its initial value: counts 0, expiredTime empty,
        // readingExpiredTime null and checkFlag false.
        if (bundle == null) {
            return;
        }
        this.amount = bundle.getInt("micro_clazz_info_amount", 0);
        this.expiredCount = bundle.getInt("micro_clazz_info_expired_count", 0);
        this.expiredTime = bundle.getString("micro_clazz_info_expired_time", "");

        // The fallback is the field's own current value, which is 0 unless something set it
        // earlier.
        this.readingAmount = bundle.getInt("micro_clazz_info_amount_reading", this.readingAmount);
        this.readingExpiredCount = bundle.getInt("micro_clazz_info_expired_count_reading", this.readingExpiredCount);
        this.readingExpiredTime = bundle.getString("micro_clazz_info_expired_time_reading", "");

        this.checkFlag = bundle.getBoolean("micro_clazz_info_check", false);
    }

    @Override
    public int setView() {
        return R.layout.aty_micro_clazz;
    }

    @Override
    public void initView() {

        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        fragmentList.clear();

        // Page order here must match titleList order below, because tab titles are taken from the
        // adapter by position.
        fragmentList.add(MicroClazzFragment.newInstance(this.expiredTime, this.amount, this.expiredCount));
        fragmentList.add(MicroClazzReadingFragment.newInstance(this.readingExpiredTime, this.readingAmount, this.readingExpiredCount));

        titleList.clear();
        titleList.add(getString(R.string.micro_knowledge_tab));
        titleList.add(getString(R.string.micro_knowledge_reading_tab));

        PagerAdapter adapter = new CommonTabAdapter(getSupportFragmentManager(), fragmentList, titleList);
        vpKnowledge.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // A limit equal to the page count, here 2, keeps both fragments alive, so switching tabs
        // never recreates either page.
        vpKnowledge.setOffscreenPageLimit(fragmentList.size());
        tbKnowledge.setTabMode(TabLayout.MODE_FIXED);
        tbKnowledge.setupWithViewPager(vpKnowledge);

        // checked selects the first tab, otherwise the second
        Objects.requireNonNull(tbKnowledge.getTabAt(checkFlag ? 0 : 1)).select();
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void setListener() {
        // throttleFirst lets through only the first click in each 500 ms window, so a double tap
        // finishes once; errors in the stream go to CrashReporter.
        RxView.clicks(ibHeaderBack).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> finish(), CrashReporter::reportException);
    }
}
