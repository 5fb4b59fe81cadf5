/*
 * Shows a set of guide images as pages in a ViewPager and closes once the user leaves the last
 * page. initView inflates one page per drawable and installs the adapter and page listener; it
 * shows the dot indicator only when there is more than one page. The page listener keeps two
 * flags, lastPageSelected and isDragging, and finishes when a drag on the last page comes to rest
 * without settling on another page. A tap on the last page also finishes. RESULT_OK is set up
 * front, so every exit reports it.
 */
package com.alvodex.stu.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.StatusBarTint;
import app.util.FrescoImageLoader;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class IntroductionNewVersionActivity extends BaseActivity {
    @BindView(R.id.vp_guide)
    public ViewPager vpGuide;
    @BindView(R.id.view_pager_indicator)
    public CirclePageIndicator indicator;
    public PreferenceU preferences;

    /**
     * Page views built once in initView; the adapter adds and removes these same instances rather
     * than inflating new ones.
     */
    public ArrayList<View> pageViews;
    public int[] guideImageIds;

    //两个标志位判断是否是从最后一页向下一页滑动
    public boolean lastPageSelected = false;
    public boolean isDragging = false;
    public int pageCount;

    @Override
    public void getArgs(Bundle args) {

    }

    @Override
    public int setView() {
        return R.layout.aty_introduction;
    }

    @Override
    public void initView() {
        pageViews = new ArrayList<>();
        preferences = PreferenceU.getInstance(this);

        // One drawable gives pageCount 1, which takes the single-page branch below.
        guideImageIds = new int[]{R.drawable.bg_guide};
        LayoutInflater inflater = getLayoutInflater();
        pageCount = guideImageIds.length;
        for (int i = 0; i < pageCount; i++) {
            // Inflated without a parent because the adapter attaches each page to the pager later.
            View view = inflater.inflate(R.layout.guide_pager, null);
            SimpleDraweeView iv = (SimpleDraweeView) view.findViewById(R.id.iv_item_guide_img);
            iv.setImageURI(FrescoImageLoader.buildResourceUri(guideImageIds[i]));
            pageViews.add(view);
        }

        vpGuide.setAdapter(new GuidePagerAdapter());
        vpGuide.addOnPageChangeListener(new PageChangeListener());

        // ViewPager does not report the initial page through onPageSelected, so with a single page
        // the flag is set here; otherwise neither a swipe nor a tap would close the screen.
        if (pageCount == 1) {
            lastPageSelected = true;
        } else
            indicator.setViewPager(vpGuide);
        StatusBarTint.makeStatusBarTransparent(this);
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (indicator != null) {
            indicator = null;
        }
        if (vpGuide != null) {
            vpGuide = null;
        }
    }

    @Override
    public void setListener() {
        // Relies on initView having filled pageViews; with pageCount 0 the index would be -1.
        // takeWhile completes the stream at the first tap that arrives while lastPageSelected is
        // false, so after such a tap no later one finishes the screen.
        RxView.clicks(pageViews.get(pageCount - 1))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .takeWhile(aVoid -> lastPageSelected)
                .subscribe(aVoid -> finish());
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * scrollState
         * ViewPager.SCROLL_STATE_DRAGGING-- 1: The user is currently dragging the ViewPager.
         * ViewPager.SCROLL_STATE_IDLE---0: the ViewPager is not currently being dragged or animation (idle).
         * ViewPager.SCROLL_STATE_SETTLING---2: The ViewPager is currently settling to its final position.
         */
        @Override
        public void onPageScrollStateChanged(int scrollState) {
            // Worked case on the last page: DRAGGING sets isDragging, and when the drag ends
            // without settling, IDLE follows directly and finish runs. A normal swipe goes
            // DRAGGING, SETTLING, IDLE, and SETTLING clears the flag first.
            switch (scrollState) {
                //The user is currently dragging the ViewPager.
                case ViewPager.SCROLL_STATE_DRAGGING:
                    isDragging = true;
                    break;
                //The ViewPager is currently settling to its final position.
                case ViewPager.SCROLL_STATE_SETTLING:
                    isDragging = false;
                    break;
                //the ViewPager is not currently being dragged or animation (idle).
                case ViewPager.SCROLL_STATE_IDLE:
                    if (lastPageSelected && isDragging) {
                        finish();
                    }
                    break;
            }
        }

        /**
         * position position of the currently selected page
         */
        @Override
        public void onPageSelected(int position) {
            // Recomputed on every selection, so moving back from the last page clears the flag.
            lastPageSelected = position == pageViews.size() - 1;
        }

        /**
         * positionOffset--宽度百分比
         * positionOffsetPixels--像素
         * position  position of the first of two pages that are currently visible.
         */
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    }

    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The identity check works because instantiateItem returns the page view itself as the
            // key.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        /**
         * Removes the stored view for that position; the view stays in pageViews for reuse.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {

            ((ViewPager) container).addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // No adapter state is saved, since the pages are rebuilt from guideImageIds in
            // initView.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }
    }
}
