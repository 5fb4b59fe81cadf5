/*
 * Runs the learning home screen, a pager of course pages where the pages before index historyCount
 * are history, the page at historyCount is the current lesson and later pages are upcoming. The
 * injected presenter loads data and calls back into showCourses, prependCourses, showProgress,
 * showMessage and hideLoading, which rebuild the shared fragments list and update the adapter and
 * pager. Swipe-to-refresh, results from launched activities and bus events (RefreshEvent,
 * RefrenceHistory) start reloads. Scroll-state callbacks track whether the user is at the first or
 * last page, so that an idle drag at the first page loads older history and one at the last page
 * shows a help popup.
 */
package com.alvodex.stu.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.IndexPagerAdapter;
import app.di.component.AppComponent;
import com.alvodex.stu.event.BackgroundImageEvent;
import com.alvodex.stu.event.NetEvent;
import app.event.RefreshEvent;
import com.alvodex.stu.event.ShowPopEvent;
import com.alvodex.stu.model.AdvertisementInfo;
import com.alvodex.stu.model.RefrenceHistory;
import com.alvodex.stu.ui.activity.AdvertisementActivity;
import com.alvodex.stu.ui.activity.GoldGiftActivity;
import com.alvodex.stu.ui.activity.MainActivity;
import com.alvodex.stu.ui.activity.PreferenceSettingActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.ui.commons.BaseIndexFragment;
import com.alvodex.stu.ui.presenter.IndexPresenter;
import com.alvodex.stu.ui.view.IndexView;
import com.alvodex.stu.utils.tools.ImageRequestUtils;
import cn.selvonia.commons.tools.ListU;
import org.apache.commons.lang3.StringUtils;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;
import com.alvodex.stu.views.viewpager.MultiViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class IndexFragment extends BaseIndexFragment implements ViewPager.OnPageChangeListener, IndexView {

    @Inject
    IndexPresenter presenter;

    @BindView(R.id.iv_index_bg)
    SimpleDraweeView ivIndexBg;
    @BindView(R.id.tv_index_myrote)
    TextView tvIndexMyrote;
    @BindView(R.id.pbd_index)
    RoundCornerProgressBar pbdIndex;
    @BindView(R.id.tv_index_havafinish)
    TextView tvIndexHavafinish;
    @BindView(R.id.tv_index_goal)
    TextView tvIndexGoal;
    @BindView(R.id.ll_index_finish_and_goal)
    LinearLayout llIndexFinishAndGoal;
    @BindView(R.id.ll_index_myrote)
    LinearLayout llIndexMyrote;
    @BindView(R.id.ll_index_recommend)
    LinearLayout llIndexRecommend;
    @BindView(R.id.iv_history_load)
    ImageView ivHistoryLoad;
    @BindView(R.id.vp_index)
    MultiViewPager vpIndex;
    @BindView(R.id.tv_index_recommend_tip)
    TextView tvIndexRecommendTip;
    @BindView(R.id.tv_index_error_tip)
    TextView tvIndexErrorTip;
    @BindView(R.id.tv_index_recommend_back)
    TextView tvIndexRecommendBack;
    @BindView(R.id.rl_middle)
    RelativeLayout rlMiddle;
    @BindView(R.id.rv_index_2)
    RelativeLayout rvIndex2;
    ValueAnimator progressAnimator;

    /**
     * Pages in pager order; every change here is followed by pagerAdapter.notifyDataSetChanged().
     */
    List<BaseIndexFragment> fragments = new ArrayList<>();
    IndexPagerAdapter pagerAdapter;
    /**
     * True while no progress animation has started or after the last one ended; showProgress
     * cancels the running animator only when this is false.
     */
    boolean first = true;
    /**
     * Number of history pages before the current lesson, which is also the current lesson's page
     * index.
     */
    int historyCount = 0;
    /**
     * Passed to presenter.loadHistory when the user overscrolls the first page; zero blocks that
     * request.
     */
    int loadCount = 1;
    /**
     * Holds the previous positionOffsetPixels, not a page index, so onPageScrolled can compare
     * offsets.
     */
    int lastPosition = 0;
    boolean atEnd = false;
    boolean atStart = false;
    boolean scrollingForward = false;
    boolean scrollingBackward = false;
    boolean dragging = false;
    RotateAnimation loadingAnimation;
    int currentPage = 0;
    PopupWindow popupWindow;
    /**
     * Previous ViewPager scroll state, compared in onPageScrollStateChanged to catch a drag that
     * ends without settling.
     */
    int lastScrollState;
    @BindView(R.id.ib_header_back)
    ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    View rootView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    private int statusBarHeight = 0;

    public IndexFragment() {

    }

    @Override
    public void setListener() {

        ivIndexBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so it still reaches the views
                // beneath.
                return false;
            }
        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadCourses();
            }
        });
    }

    @Override
    protected void parseArguments() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.frg_index, null);
        return rootView;
    }

    @Override
    public void initViews() {
        swipeContainer.setColorSchemeResources(android.R.color.holo_purple,
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        ibHeaderBack.setVisibility(View.INVISIBLE);
        tvHeaderTitle.setText(getString(R.string.module_learn));
        tvHeaderTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        pagerAdapter = new IndexPagerAdapter(getChildFragmentManager(), fragments);
        // Widths are adjusted before the adapter is attached, so the first layout pass already
        // uses them.
        adjustLayoutWidths();
        vpIndex.setAdapter(pagerAdapter);
        vpIndex.setOnPageChangeListener(this);
        vpIndex.setCanSlide(true);
        pbdIndex.setVisibility(View.VISIBLE);
        tvIndexHavafinish.setVisibility(View.VISIBLE);
        tvIndexGoal.setVisibility(View.VISIBLE);

        presenter.loadCourses();
        tvIndexRecommendBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps back to the current lesson, whose index equals historyCount.
                vpIndex.setCurrentItem(historyCount);
            }
        });

        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The top of the visible frame is the status bar height; showHelpPopup adds it to the
        // popup height.
        statusBarHeight = rect.top;   //状态栏高度
    }

    @Override
    public void hideProgress() {
        pbdIndex.setVisibility(View.INVISIBLE);
        tvIndexHavafinish.setVisibility(View.INVISIBLE);
        tvIndexGoal.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showErrorTip() {
        tvIndexErrorTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void openAdvertisement(AdvertisementInfo adInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ad_info", adInfo);
        openActivity(AdvertisementActivity.class, bundle);
    }

    @Override
    public void showProgress(float recordProgress, String currentLessonName, String amountDone) {
        pbdIndex.setVisibility(View.VISIBLE);
        tvIndexHavafinish.setVisibility(View.VISIBLE);
        tvIndexGoal.setVisibility(View.VISIBLE);
        tvIndexHavafinish.setText(String.format(getString(R.string.recomment_finish), amountDone));
        tvIndexGoal.setText(currentLessonName);
        pbdIndex.setMax(100);
        // If an earlier animation is still running, it is cancelled so two animators don't write
        // to the bar at once.
        if (!first) {
            progressAnimator.cancel();
        }
        // Duration is 1000 ms for values of 1 or less and 5000 ms above 100; between them it is
        // whole quarters of 100 times one second, e.g. 60 gives (int)(2.4)=2, so 2000 ms, while
        // anything under 25 truncates to 0 ms.
        int duration = 1000;
        // Animation starts from the bar's current value, so a new value moves the bar from where
        // it is now, not from zero.
        float currentProgress = pbdIndex.getProgress();
        if (recordProgress > 100) {
            duration = 5000;
        } else if (recordProgress > 1) {
            duration = (int) (recordProgress / 25) * 1000;
        }

        progressAnimator = ValueAnimator.ofFloat(currentProgress, recordProgress);
        progressAnimator.setDuration(duration);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                pbdIndex.setProgress((float) valueAnimator.getAnimatedValue());
            }
        });

        progressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                first = true;
            }

            @Override
            public void onAnimationStart(Animator animator) {
                first = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        progressAnimator.start();
    }

    /**
     * Sets both rows to 11/20 of the screen width; integer division runs first, e.g. 1080 px gives
     * 1080/20=54, then 54*11=594.
     */
    private void adjustLayoutWidths() {
        ViewGroup.LayoutParams layoutParams = llIndexMyrote.getLayoutParams();
        layoutParams.width = StudentApplication.getScreenWidth() / 20 * 11;
        llIndexMyrote.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = llIndexFinishAndGoal.getLayoutParams();
        layoutParams1.width = StudentApplication.getScreenWidth() / 20 * 11;
        llIndexFinishAndGoal.setLayoutParams(layoutParams1);
    }

    @Override
    public void inject(AppComponent activityComponent) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Direction is taken only while the user drags; settling scrolls just update lastPosition.
        if (dragging) {
            if (lastPosition > positionOffsetPixels) {
                scrollingBackward = true;
                scrollingForward = false;
            } else if (lastPosition < positionOffsetPixels) {
                scrollingBackward = false;
                scrollingForward = true;
            } else if (lastPosition == positionOffsetPixels) {
                scrollingForward = false;
                scrollingBackward = false;
            }
        }
        lastPosition = positionOffsetPixels;
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // Sliding is locked for 300 ms after each selection; delayPageSettle turns it back on.
        vpIndex.setCanSlide(false);
        delayPageSettle();
        if (historyCount == position) {
            tvIndexRecommendTip.setText("正在学习");
        } else if (position > historyCount) {
            tvIndexRecommendTip.setText("即将学习");
        } else {
            tvIndexRecommendTip.setText("学习历史");
        }

        // Back button appears only when more than five pages behind the current lesson, e.g. with
        // historyCount 8 it shows at page 2 but not at page 3.
        if (position < historyCount - 5) tvIndexRecommendBack.setVisibility(View.VISIBLE);
        else {
            tvIndexRecommendBack.setVisibility(View.INVISIBLE);
        }
        // With a single page, index 0 equals size-1, so this branch wins and atEnd is set, not
        // atStart.
        if (position == fragments.size() - 1) {
            atStart = false;
            atEnd = true;
        } else if (position == 0) {
            atStart = true;
            atEnd = false;
        } else {
            atStart = false;
            atEnd = false;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING)
            dragging = true;
        else
            dragging = false;
        // Going from dragging (1) straight to idle means the drag never started a settle, which
        // happens when pulling past the first or last page.
        if (1 == lastScrollState && state == ViewPager.SCROLL_STATE_IDLE) {
            // 拖到第一页时加载更早的课程
            if (atStart && loadCount != 0) {
                ivHistoryLoad.setVisibility(View.VISIBLE);
                // Spins the loading icon forever around its centre; hideLoading or showMessage
                // clears it when the presenter answers.
                loadingAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                loadingAnimation.setInterpolator(new LinearInterpolator());
                loadingAnimation.setDuration(1000);
                loadingAnimation.setRepeatCount(RotateAnimation.INFINITE);
                ivHistoryLoad.setAnimation(loadingAnimation);
                presenter.loadHistory(loadCount);
            }
            if (atEnd) {
                // Parity of the application's tip counter picks one of two help images.
                if (StudentApplication.getTipCounter() % 2 == 0) {
                    showHelpPopup(R.drawable.tip_next_help_1_0);
                } else {
                    showHelpPopup(R.drawable.tip_next_help_1_1);
                }
            }
            // Direction flags reset only on this drag-to-idle transition.
            scrollingForward = false;
            scrollingBackward = false;
        }
        lastScrollState = state;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result reloads, whether from the preference screen (request 1) or the gold gift
        // screen (request 3).
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadCourses();
        }
    }

    void delayPageSettle() {
        // Handler is created on the calling thread, the UI thread for pager callbacks, so the
        // re-enable runs there after 300 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                vpIndex.setCanSlide(true);
            }
        }, 300);
    }

    @Override
    public void showCourses(int historyCount, List<BaseIndexFragment> courses, int loadCount) {
        swipeContainer.setRefreshing(false);
        ((MainActivity) activity).netChanged(new NetEvent(true));
        ((MainActivity) activity).refreshCourseState();

        this.loadCount = loadCount;
        this.historyCount = historyCount;
        // On an empty list the current pages stay and only a message is shown; onCoursesShown is
        // still called.
        if (ListU.isEmpty(courses)) {
            showMessage(getString(R.string.learn_all_course));
        } else {
            // Notifies once with an empty list before adding, so the adapter drops every old page
            // before the new ones arrive.
            fragments.clear();
            pagerAdapter.notifyDataSetChanged();
            vpIndex.invalidate();
            fragments.addAll(courses);
            pagerAdapter.notifyDataSetChanged();
            // Opens on the current lesson, whose index is the history count.
            vpIndex.setCurrentItem(this.historyCount);
        }
        presenter.onCoursesShown();
    }

    @Subscribe
    public void referenceHistory(RefrenceHistory refrenceHistory) {
        for (int i = 0; i < historyCount; i++) {
            fragments.remove(0);
        }

        historyCount = 0;

        pagerAdapter.notifyDataSetChanged();
        // History is reloaded from the first batch, and prependCourses puts it back at the front.
        presenter.loadHistory(1);
    }

    //插入新的课程
    @Override
    public void prependCourses(int historyCount, List<BaseIndexFragment> courses, int loadCount) {
        this.loadCount = loadCount;
        this.historyCount += historyCount;
        fragments.addAll(0, courses);
        pagerAdapter.notifyDataSetChanged();
        vpIndex.setCurrentItem(historyCount, false);

    }

    @Override
    public void openGoldGift() {
        Intent intent = new Intent();
        intent.setClass(context, GoldGiftActivity.class);
        startActivityForResult(intent, 3);
    }

    @Override
    public void hideLoading() {
        // Posted to the UI thread so the presenter may call this from a background thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ivHistoryLoad.setVisibility(View.INVISIBLE);
                ivHistoryLoad.clearAnimation();
            }
        });
    }

    @Override
    public void openPreferenceSetting() {
        Intent intent = new Intent();
        intent.setClass(context, PreferenceSettingActivity.class);
        intent.putExtra("isfistlogin", true);
        activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        startActivityForResult(intent, 1);
    }

    @Subscribe
    public void setBgImg(BackgroundImageEvent bgEvent) {
        ivIndexBg.setController(ImageRequestUtils.buildController(bgEvent.getImage(), 40, 70));
    }

    @Subscribe
    public void reLoad(RefreshEvent refreshEvent) {
        if (StringUtils.isEmpty(refreshEvent.getContent()))
            presenter.loadCourses();
        else
            presenter.reloadCourses(refreshEvent.getContent());
    }

    @Subscribe
    public void showPop(ShowPopEvent showPopEvent) {
        if (StudentApplication.getTipCounter() % 2 == 0) {
            showHelpPopup(R.drawable.tip_next_help_0_0);
        } else {
            showHelpPopup(R.drawable.tip_next_help_0_1);
        }
    }

    /**
     * Dismisses whichever popup the popupWindow field points to when tapped.
     */
    class DismissOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Each call builds a new popup and replaces the field; a tap anywhere on its content dismisses
     * it.
     */
    public void showHelpPopup(int imgId) {
        // 一个自定义的布局，作为显示的内容
        View contentView = ((LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.inc_popwindow, null);
        ImageView iv_pop = (ImageView) contentView.findViewById(R.id.iv_pop);
        //设置布局
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iv_pop.getLayoutParams());
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.d93));
        iv_pop.setLayoutParams(params);
        // Spans the full screen width and the screen height plus the status bar, so it covers the
        // status bar area too.
        popupWindow = new PopupWindow(
                contentView,
                StudentApplication.getScreenWidth(),
                StudentApplication.getScreenHeight() + statusBarHeight);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // An imgId of 0 keeps the layout's own background.
        if (imgId != 0)
            iv_pop.setBackgroundResource(imgId);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        contentView.setOnClickListener(new DismissOnClickListener());
    }

    @Override
    public void showMessage(final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ivHistoryLoad.setVisibility(View.INVISIBLE);
                ivHistoryLoad.clearAnimation();
            }
        });
        showToast(msg);
    }
}
