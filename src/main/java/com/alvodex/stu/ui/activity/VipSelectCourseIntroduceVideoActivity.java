/*
 * Shows up to two VIP course options from the list passed in, each with a title, a description, an
 * intro video and a cover, and lets the student pick one before confirming. getArgs reads the
 * course list and the preselected course from the bundle; initView fills item one and, when there
 * is a second course, item two, choosing each video and cover from the course code and the
 * student's course level, and sizes each player after the view is attached. The two play buttons
 * start one player and pause the other, so at most one of them is started by a tap. Confirm and
 * cancel both post a VipPurchaseInfo on the Otto bus and close the screen; only confirm puts the
 * chosen course in it.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.VipCourseTypeBean;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.callback.VipIntroVideoPauseListener;
import app.ui.callback.VideoPauseListener;
import app.ui.callback.VipVideoPreparedListener;
import app.ui.callback.VipVideoPreparedCover2Listener;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.log.CrashReporter;
import app.model.UserProfile;
import app.event.VipPurchaseInfo;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class VipSelectCourseIntroduceVideoActivity extends BaseActivity {

    @BindView(R.id.video_view_introduce)
    public IjkVideoView videoViewIntroduce;
    @BindView(R.id.video_controller_introduce)
    public IjkMediaController videoControllerIntroduce;
    @BindView(R.id.fl_video_introduce)
    public FrameLayout flVideoIntroduce;
    @BindView(R.id.tv_item1_title)
    public TextView tvItem1Title;
    @BindView(R.id.checkbox1)
    public CheckBox checkbox1;
    @BindView(R.id.tv_item1_description)
    public TextView tvItem1Description;
    @BindView(R.id.iv_play1)
    public ImageView ivPlay1;
    @BindView(R.id.ll_item1)
    public LinearLayout llItem1;
    @BindView(R.id.tv_item2_title)
    public TextView tvItem2Title;
    @BindView(R.id.checkbox2)
    public CheckBox checkbox2;
    @BindView(R.id.tv_item2_description)
    public TextView tvItem2Description;
    @BindView(R.id.video_view_introduce2)
    public IjkVideoView videoViewIntroduce2;
    @BindView(R.id.video_controller_introduce2)
    public IjkMediaController videoControllerIntroduce2;
    @BindView(R.id.iv_play2)
    public ImageView ivPlay2;
    @BindView(R.id.fl_video_introduce2)
    public FrameLayout flVideoIntroduce2;
    @BindView(R.id.ll_item2)
    public LinearLayout llItem2;
    @BindView(R.id.btn_cancel)
    public Button btnCancel;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    @BindView(R.id.iv_video_cover1)
    public ImageView ivVideoCover1;
    @BindView(R.id.iv_video_cover2)
    public ImageView ivVideoCover2;
    @BindView(R.id.scrollview)
    public ScrollView scrollView;

    /**
     * Filled from the bundle in getArgs; initView reads only indexes 0 and 1, so any courses after
     * the second are not shown.
     */
    public ArrayList<VipCourseTypeBean> courseList;
    /**
     * Starts as the course passed in and is replaced by the check box taps; confirm will not post
     * anything while it is null.
     */
    public VipCourseTypeBean selectedCourse = null; //选中的课程
    public VipCourseTypeBean firstCourse;
    public VipCourseTypeBean secondCourse;
    public UserProfile courseInfo;
    /**
     * Chosen in initView; videoUrl2 stays null when the list holds a single course.
     */
    public String videoUrl1, videoUrl2;
    /**
     * Drawable ids for the covers; 0 means none was chosen, which is checked before
     * setImageResource is called.
     */
    public int coverResId1, coverResId2;

    /**
     * Both static accessors return activity.ioToMainTransformer() and differ only in name.
     */
    public static Observable.Transformer bindLifecycleOf(VipSelectCourseIntroduceVideoActivity activity) {
        return activity.ioToMainTransformer();
    }

    public static Observable.Transformer bindLifecycleFor(VipSelectCourseIntroduceVideoActivity activity) {
        return activity.ioToMainTransformer();
    }

    @Override
    public int setView() {
        return R.layout.act_select_course_introduce_video;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // A null bundle leaves courseList null, and initView then closes the screen.
        if(null != bundle){
            // The casts are unchecked; a value of another type throws ClassCastException here.
            courseList = (ArrayList<VipCourseTypeBean>)bundle.getSerializable("vip_online_course");
            selectedCourse = (VipCourseTypeBean)bundle.getSerializable("vip_select_course");
        }
    }

    @Override
    public void initView() {
        // A null or empty list closes the screen, and the return keeps the rest of initView from
        // touching views or list items.
        if(ListU.isEmpty(courseList)){
            finish();
            return;
        }

        courseInfo = StudentInfoHelper.getCurrentStudent();

        // A missing or non-numeric level leaves courseLevel at 0: Integer.parseInt throws on null
        // or on "abc", the exception is swallowed, and 0 picks the lower-level video below.
        String courseLevelStr = courseInfo.getCourseLevel();
        int courseLevel = 0;
        try{
            courseLevel = Integer.parseInt(courseLevelStr);
        }catch (Exception e){}

        firstCourse = courseList.get(0);
        tvItem1Title.setText(firstCourse.getDesc());
        // A "SINGLE_FRN" course gets the foreign description and a video by level: level "7" gives
        // 7 > 5, so the comprehension video and the speaker2 cover; level "3" gives the sentence
        // video and the speaker1 cover. Any other code gets the fixed small-class video and cover.
        if(StringUtils.equals(firstCourse.getCode(), "SINGLE_FRN")){
            tvItem1Description.setText(R.string.msg_vip_foreign_description);
            if(courseLevel > 5){
                videoUrl1 = "http://media.example/v/comprehension.mp4";
                coverResId1 = R.drawable.bg_study_speaker2;
            }else{
                videoUrl1 = "http://media.example/v/sentence.mp4";
                coverResId1 = R.drawable.bg_study_speaker1;
            }
        }else{
            videoUrl1 = "http://media.example/v/%E5%A4%96%E6%95%99%E5%B0%8F%E7%8F%AD%E8%AF%BE0208.mp4";
            coverResId1 = R.drawable.bg_study_small_class_video;
            tvItem1Description.setText(R.string.msg_vip_foreign_description2);
        }
        // Matching is by course code: box 1 is checked when the codes are equal, box 2 in every
        // other case.
        if(StringUtils.equals(selectedCourse.getCode(), firstCourse.getCode())){
            checkbox1.setChecked(true);
            checkbox2.setChecked(false);
        }else{
            checkbox2.setChecked(true);
            checkbox1.setChecked(false);
        }

        // With fewer than two courses item 2 is hidden and secondCourse stays null, which also
        // skips the second player setup below.
        if(courseList.size() < 2){
            llItem2.setVisibility(View.GONE);
        }else{
            secondCourse = courseList.get(1);
            tvItem2Title.setText(secondCourse.getDesc());
            if(StringUtils.equals(secondCourse.getCode(), "SINGLE_FRN")){
                tvItem2Description.setText(R.string.msg_vip_foreign_description);
                if(courseLevel > 5){
                    videoUrl2 = "http://media.example/v/comprehension.mp4";
                    coverResId2 = R.drawable.bg_study_speaker2;
                }else{
                    videoUrl2 = "http://media.example/v/sentence.mp4";
                    coverResId2 = R.drawable.bg_study_speaker1;
                }
            }else{
                tvItem2Description.setText(R.string.msg_vip_foreign_description2);
                videoUrl2 = "http://media.example/v/%E5%A4%96%E6%95%99%E5%B0%8F%E7%8F%AD%E8%AF%BE0208.mp4";
                coverResId2 = R.drawable.bg_study_small_class_video;
            }
        }

        // Both players share this width, and their height is width * 9 / 16 in integer division;
        // for a width of 1036 px that is 9324 / 16 = 582 px, the fraction being dropped.
        final int videoWidth = StudentApplication.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.d44);
        // The block runs only once the frame is attached, so the size set here replaces the size
        // from the layout file.
        flVideoIntroduce.post(() -> {
            ViewGroup.LayoutParams lp = flVideoIntroduce.getLayoutParams();
            int videoHeight = videoWidth * 9 / 16;
            lp.height = videoHeight;
            lp.width = videoWidth;
            flVideoIntroduce.setLayoutParams(lp);

            // If the player cannot be set up, the error is reported and the screen is closed
            // instead of showing a broken player.
            try{
                videoViewIntroduce.setVideoPath(videoUrl1);
                videoControllerIntroduce.setIvFullVisible(false);
                videoViewIntroduce.setMediaController(videoControllerIntroduce);
                if(coverResId1 != 0) {
                    ivVideoCover1.setImageResource(coverResId1);
                }
                videoViewIntroduce.setBackgroundResource(coverResId1);
            }catch (Exception e){
                CrashReporter.reportException(e);
                finish();
            }
        });

        // The second player is sized and loaded only when a second course exists.
        if(null != secondCourse) {
            flVideoIntroduce2.post(() -> {
                ViewGroup.LayoutParams lp = flVideoIntroduce2.getLayoutParams();
                int videoHeight = videoWidth * 9 / 16;
                lp.height = videoHeight;
                lp.width = videoWidth;
                flVideoIntroduce2.setLayoutParams(lp);

                try {
                    videoViewIntroduce2.setVideoPath(videoUrl2);
                    videoControllerIntroduce2.setIvFullVisible(false);
                    videoViewIntroduce2.setMediaController(videoControllerIntroduce2);
                    if(coverResId2 != 0) {
                        ivVideoCover2.setImageResource(coverResId2);
                    }
                } catch (Exception e) {
                    CrashReporter.reportException(e);
                    finish();
                }
            });
        }

        scrollView.smoothScrollTo(0, 20);
    }

    @Override
    public void onPause() {
        // Pausing only pauses: the players are released in onDestroy, so they are still there when
        // the screen comes back.
        if(null != videoViewIntroduce && videoViewIntroduce.isPlaying()){
            videoViewIntroduce.pause();
        }
        if(null != videoViewIntroduce2 && videoViewIntroduce2.isPlaying()){
            videoViewIntroduce2.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Both players and controllers are released when the screen is destroyed. Their fields are
        // then nulled, so the play buttons skip them from then on.
        if(null != videoViewIntroduce){
            videoViewIntroduce.stopPlayback();
            videoViewIntroduce.release(true);
        }
        if(null != videoControllerIntroduce){
            videoControllerIntroduce.release();
            videoControllerIntroduce = null;
        }
        videoViewIntroduce = null;

        if(null != videoViewIntroduce2){
            videoViewIntroduce2.stopPlayback();
            videoViewIntroduce2.release(true);
        }
        if(null != videoControllerIntroduce2){
            videoControllerIntroduce2.release();
            videoControllerIntroduce2 = null;
        }
        videoViewIntroduce2 = null;
        super.onDestroy();
    }

    @Override
    public void setListener() {
        // Each box forces itself checked and the other unchecked, so a tap on an already checked
        // box keeps it checked and the pair acts like radio buttons.
        checkbox1.setOnClickListener(btn->{
            checkbox1.setChecked(true);
            checkbox2.setChecked(false);
            selectedCourse = firstCourse;
        });

        checkbox2.setOnClickListener(btn->{
            checkbox2.setChecked(true);
            checkbox1.setChecked(false);
            selectedCourse = secondCourse;
        });

        // throttleFirst passes the first tap and drops any further taps in the next 500 ms; errors
        // from the handler go to Logger.reportThrowable.
        RxView.clicks(ivPlay1)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(btn->{
                    // Hides this play button, starts player 1 and pauses player 2; the null checks
                    // skip players that onDestroy has already cleared.
                    ivPlay1.setVisibility(View.GONE);
                    if(null != videoViewIntroduce){
                        videoViewIntroduce.start();
                    }
                    if(null != videoViewIntroduce2){
                        videoViewIntroduce2.pause();
                    }
                    video1Played = true;
                    // The cover is hidden only if hideCover1OnPlay is already true at tap time;
                    // the field starts false.
                    if(hideCover1OnPlay) {
                        ivVideoCover1.setVisibility(View.GONE);
                    }
                }, Logger::reportThrowable);


        // Mirror of the first play button: player 2 starts, player 1 pauses, and the second pair
        // of flags is used.
        RxView.clicks(ivPlay2)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(btn->{
                    ivPlay2.setVisibility(View.GONE);
                    if(null != videoViewIntroduce){
                        videoViewIntroduce.pause();
                    }
                    if(null != videoViewIntroduce2){
                        videoViewIntroduce2.start();
                    }
                    video2Played = true;
                    if(hideCover2OnPlay) {
                        ivVideoCover2.setVisibility(View.GONE);
                    }
                }, Logger::reportThrowable);

        // With nothing selected the user gets a tip and the screen stays open; otherwise the
        // chosen course is posted and the screen closes.
        btnConfirm.setOnClickListener(btn->{
            if(null == selectedCourse){
                onTip("请选择一项");
                return;
            }
            VipPurchaseInfo info = new VipPurchaseInfo();
            info.setVipCourseTypeBean(selectedCourse);
            OttoManager.getInstance().post(info);
            finish();
        });

        // Cancel still posts an event, with no course set on it, so subscribers hear back
        // whichever button is pressed.
        btnCancel.setOnClickListener(btn->{
            VipPurchaseInfo info = new VipPurchaseInfo();
            OttoManager.getInstance().post(info);
            finish();
        });
        // These calls use the bound controllers and players directly, so they must run while the
        // views are still bound; each listener is handed this activity.
        videoControllerIntroduce.setCallback(new VipIntroVideoPauseListener(this));
        videoControllerIntroduce2.setCallback(new VideoPauseListener(this));
        videoViewIntroduce.setOnPreparedListener(new VipVideoPreparedListener(this));
        videoViewIntroduce2.setOnPreparedListener(new VipVideoPreparedCover2Listener(this));
    }

    @Override
    public void handleResult(AppComponent component) {

    }

    /**
     * Set to true by the matching play button tap and never reset in this class.
     */
    public boolean video1Played = false;
    public boolean video2Played = false;

    /**
     * Public and false at start; nothing in this class sets them to true, and the play taps only
     * read them.
     */
    public boolean hideCover1OnPlay = false;

    public boolean hideCover2OnPlay = false;
}
