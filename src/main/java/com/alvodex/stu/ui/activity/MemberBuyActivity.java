/*
 * Hosts the member purchase flow in a single fragment container. getArgs reads whether the user is
 * not yet a member, and initView reads the theme's activity-close animations before placing a
 * MemberBuyOnlyPayFragment built from that flag. Back presses replay the close animations, and a
 * CloseMemberBuyEvent delivered through the Otto bus finishes the screen.
 */
package com.alvodex.stu.ui.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.MemberBuyBaseFragment;
import com.alvodex.stu.ui.fragment.MemberBuyOnlyPayFragment;
import com.squareup.otto.Subscribe;

import app.di.component.AppComponent;
import app.event.CloseMemberBuyEvent;

/**
 * 选购会员
 */
public class MemberBuyActivity extends BaseActivity {
    @BindView(R.id.fl_fragment)
    public FrameLayout flFragment;

    public MemberBuyBaseFragment fragment;

    public FragmentManager fragmentManager;

    public int count;

    /**
     * Read from the "not_member" key and passed to the fragment; false when there is no bundle.
     */
    public boolean notMember;

    /**
     * Resource ids of the theme's close enter and exit animations, used on back press; 0 if the
     * theme lookup fails.
     */
    public int enterAnimRes;
    public int exitAnimRes;

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            notMember = bundle.getBoolean("not_member");
        }
    }

    @Override
    public void initView() {
        try {
            // Reads which animation style the theme uses; the default 0 is returned when the
            // attribute is absent.
            TypedArray a = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
            int windowAnimationStyleId = a.getResourceId(0, 0);
            a.recycle();
            // Reads both close animations from that style in one TypedArray, with index 0 as enter
            // and index 1 as exit; each array is recycled once read.
            a = getTheme().obtainStyledAttributes(windowAnimationStyleId,
                    new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
            enterAnimRes = a.getResourceId(0, 0);
            exitAnimRes = a.getResourceId(1, 0);
            a.recycle();
        } catch (Exception e) {
        }

        //默认进入到只购买会员界面
        fragment = MemberBuyOnlyPayFragment.newInstance(notMember);
        fragmentManager = getSupportFragmentManager();
        // Adds the fragment only when the container is empty, so a restored fragment is not
        // stacked on top of a new one.
        if (fragmentManager.findFragmentById(R.id.fl_fragment) == null) {
            fragmentManager.beginTransaction().add(R.id.fl_fragment, fragment).commit();
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the close animation replaces the default transition
        // for this finish.
        this.overridePendingTransition(enterAnimRes, exitAnimRes);
    }

    /**
     * Called when a CloseMemberBuyEvent is posted on the Otto bus, if this activity is registered
     * there.
     */
    @Subscribe
    public void finishActivity(CloseMemberBuyEvent event) {
        finish();
    }

    @Override
    public int setView() {
        return R.layout.activity_member_buy;
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }
}
