/*
 * Shows a tip page built from a course JSON string and then plays that course's interaction audio
 * clips one after another. newInstance stores the JSON in the fragment arguments, and getArgs
 * reads it back into data and parses it into courseObj. initView fills the title, summary and
 * icon, then calls onPageVisible. onPageVisible starts playback only once the view exists and the
 * page is visible to the user. The playback chain shares mInteractionIndex, which is reset to 0 on
 * every visible start, and it posts a refresh event after the last interaction.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseBean;
import com.alvodex.stu.model.Interaction;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import app.course.CourseCompleteEvent;
import app.util.AppCache;
import app.util.FileUtil;

import java.io.File;

/**
 *  tip course fragment
 */
public class BLearningTipLeadInCourseFragment extends BaseCourseFragment {


    @BindView(R.id.tv_listen_tip_title)
    public TextView tvListenTipTitle;
    @BindView(R.id.iv_icon)
    public SimpleDraweeView ivIcon;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    @BindView(R.id.tv_listen_tip_summary)
    public TextView tvListenTipSummary;

    public String data;
    /**
     * Set only by initView; onPageVisible checks it so audio never starts before the views are
     * bound.
     */
    public boolean viewCreated = false;//是否已经创建完View
    public CourseBean courseObj;
    /**
     * Position in courseObj's interaction list; the audio completion callback advances it.
     */
    public int mInteractionIndex;

    /**
     * Argument key under which newInstance stores the course JSON and getArgs reads it back.
     */
    private static final String KEY_ARG1 = "202";//courseJson

    /**
     * Plays the interaction at mInteractionIndex, then continues from the audio completion
     * callback, so clips play strictly one at a time. Entries with empty audio are skipped at
     * once. Example with three entries where entry 1 has no audio: entry 0 plays, entry 1 is
     * skipped, entry 2 plays, then the index reaches 3 and postRefreshEvent runs. If courseObj is
     * null or the list is empty, nothing plays and no refresh event is posted.
     */
    private void playInteraction() {
        if (courseObj != null && ListU.notEmpty(courseObj.getInteraction())) {
            if (mInteractionIndex < courseObj.getInteraction().size()) {
                Interaction interaction = (Interaction) courseObj.getInteraction().get(mInteractionIndex);
                if (StringUtils.isNotEmpty(interaction.getAudio())) {
                    playAudioWithCallback(interaction.getAudio()
                            , () -> {
                                mInteractionIndex++;
                                playInteraction();
                            });
                } else {
                    mInteractionIndex++;
                    playInteraction();
                }
            } else {
                postRefreshEvent();
            }
        }
    }

    public static BLearningTipLeadInCourseFragment newInstance(String data) {
        BLearningTipLeadInCourseFragment fragment = new BLearningTipLeadInCourseFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ARG1, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_learning_tip_sec;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // With no arguments, data and courseObj stay null, so playInteraction later does nothing.
        if (bundle == null) return;
        data = bundle.getString(KEY_ARG1);
        courseObj = GsonU.convert(data, CourseBean.class);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initView() {
        viewCreated = true;

        // Title and summary are read from the raw JSON string, not from the parsed courseObj.
        String title = BaseJson.getString(data, "title");
        String summary = BaseJson.getString(data, "summary");


        // An empty title or summary hides its TextView instead of showing blank text.
        if (StringUtils.isNotEmpty(title)) tvListenTipTitle.setText(title);
        else {
            tvListenTipTitle.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(summary)) tvListenTipSummary.setText(summary);
        else {
            tvListenTipSummary.setVisibility(View.GONE);
        }

        // The icon file name comes from the summary text. For example, summary "Listen" gives the
        // path "image/Listen.png" (with the platform separator). When AppCache returns an asset
        // URI, the icon is loaded only if the asset "Listen.png" exists, and hidden otherwise; any
        // other URI is loaded directly.
        String url = AppCache.getStaticResourceUri("image" + File.separator + summary + ".png");
        if (StringUtils.indexOf(url, "asset:///") != -1) {
            boolean hasFile = FileUtil.assetExists(context, summary + ".png");
            if (hasFile) {
                loadIcon(url);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
        } else {
            loadIcon(url);
        }

        // Starts playback right away if the page is already visible; otherwise a later
        // onPageVisible call starts it.
        onPageVisible();
    }

    private void loadIcon(String url) {
        // The icon is decoded at a square size of the d80 dimension on both sides.
        int iconWidth = getResources().getDimensionPixelSize(R.dimen.d80);
        ivIcon.setController(FrescoFactory.resize(url, iconWidth, iconWidth));
    }

    @Override
    public void onTapAction() {
    }

    @Override
    public void onPageHidden() {
    }

    @Override
    public void onPageVisible() {
        // Each time the page becomes visible, playback restarts from the first interaction.
        if (viewCreated && visibleToUser) {
            mInteractionIndex = 0;
            playInteraction();
        }
    }

    @Override
    public void onFlingAction(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            // A mostly vertical downward fling is consumed here and not passed to the base
            // handler: it must move more than 150 px down, faster than 2000 px/s vertically, and
            // less than 150 px sideways. Example: y from 100 to 400, velocityY 3000, x drift 50
            // returns early. Any exception from these checks or from the base handler is caught
            // and ignored.
            if (e2.getY() - e1.getY() > 150 && Math.abs(velocityY) > 2000 && Math.abs(e1.getX() - e2.getX()) < 150) {
                return;
            }
            super.onFlingAction(e1, e2, velocityX, velocityY);
        } catch (Exception e) {

        }
    }

    public void onCourseComplete(CourseCompleteEvent courseCompleteEvent) {

    }
}
