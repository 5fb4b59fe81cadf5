/*
 * Plays the intro video for one course difficulty level from a list, and lets the user confirm
 * that level or step to a neighbouring one. getArgs reads the list and the index, and initView
 * picks the current entry, sizes the frame to 16:9 and starts the load. loadLevelVideo copies the
 * level's raw video into a cache file and plays it from that path. Confirming posts a
 * DifficultySettingHolder through Otto; stepping posts a DifficultyConfig with the new index and
 * finishes, so another receiver must open the new level. onStop, onResume and onDestroy share the
 * videoPrepared/videoStopped flags and videoPath to tear down and reload the player.
 */
package com.alvodex.stu.ui.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.SettingDifficulty;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.core.base.ui.callback.IntroduceAnimatorListener;
import app.core.base.ui.contract.DifficultyIntroduceView;
import app.util.Logger;
import app.util.FilePaths;
import app.util.FileUtil;
import app.di.component.AppComponent;
import app.core.base.event.CloseVideoEvent;
import app.event.DifficultyConfig;
import app.event.DifficultySettingHolder;
import app.log.CrashReporter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 难度设置对应的 video
 */

public class DifficultyIntroduceVideoActivity extends BaseActivity implements DifficultyIntroduceView {

    @BindView(R.id.video_view_introduce) public IjkVideoView      videoViewIntroduce;
    @BindView(R.id.video_controller_introduce) public IjkMediaController videoControllerIntroduce;
    @BindView(R.id.fl_video_introduce) public FrameLayout flVideoIntroduce;
    @BindView(R.id.btn_ok) public Button                                  btnOk;
    @BindView(R.id.ll_button_group) public LinearLayout llButtonGroup;
    @BindView(R.id.rl_group) public RelativeLayout       rlGroup;
    @BindView(R.id.btn_previous) public Button                                  btnPrevious;
    @BindView(R.id.btn_next2) public Button                                  btnNext2;

    /**
     * Index into difficultyList. Previous increases it and next decreases it.
     */
    public int                     levelPosition      = 0; //当前需要展示课程等级的位置
    /**
     * Base name of the cache file. For example, position 2 gives "CoursediffcultyLevel3", which is
     * written as "CoursediffcultyLevel3.mp4".
     */
    public String                  levelKey           = ""; //缓存视频的文件名
    public int                     rawResId           = 0; //需要加载到rawId
    /**
     * Stays null until loadLevelVideo's posted block runs, and onResume reloads only when it is
     * set.
     */
    public String                  videoPath; //视频路径
    public String[]                levelNames         = null;
    /**
     * Set by the prepared listener and cleared in onStop; release(true) runs only while it is
     * true.
     */
    public boolean                 videoPrepared      = false;
    /**
     * True between onStop and the next onResume, telling onResume to set the path again.
     */
    private boolean                videoStopped       = false;
    public SettingDifficulty currentDifficulty   = null;
    public ArrayList<SettingDifficulty> difficultyList;

    @Override
    public int setView() {
        return R.layout.aty_difficulty_introduce_video;
    }

    /**
     * With a null bundle the index stays 0 and the list stays null, so initView finishes at once.
     */
    @Override
    public void getArgs(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            levelPosition = savedInstanceState.getInt("CoursediffcultyLevel");
            difficultyList = (ArrayList<SettingDifficulty>) savedInstanceState.getSerializable("course_diffculty_level_data");
        }
    }

    @Override
    public void initView() {
        levelNames = getResources().getStringArray(R.array.setting_level);
        flVideoIntroduce.setVisibility(View.VISIBLE);
        // A null or empty list closes the screen before any player setup. levelPosition must be a
        // valid index into a non-empty list, or get throws.
        if (ListU.notEmpty(difficultyList)) {
            currentDifficulty = difficultyList.get(levelPosition);
        } else {
            finish();
            return;
        }
        videoViewIntroduce.setOnPreparedListener(iMediaPlayer -> videoPrepared = true);
        // The frame is the screen width minus the d48 margin, with height at 9/16 of that. For
        // example, a width of 1000 gives a height of 1000 * 9 / 16 = 562, because integer division
        // drops the fraction.
        int videoWidth = StudentApplication.getScreenWidth() - getResources()
                .getDimensionPixelSize(R.dimen.d48);
        // Posted to the frame's queue so its layout params are changed after the view is attached,
        // not during initView.
        flVideoIntroduce.post(() -> {
            ViewGroup.LayoutParams layoutParams = flVideoIntroduce.getLayoutParams();
            layoutParams.height = videoWidth * 9 / 16;
            layoutParams.width = videoWidth;
            flVideoIntroduce.setLayoutParams(layoutParams);
        });
        loadLevelVideo(currentDifficulty);

        // Previous moves to a higher index, so it is disabled at the last entry. For example, size
        // 10 and position 9 gives 10 >= 10.
        if (levelPosition + 1 >= difficultyList.size()) {
            btnPrevious.setEnabled(false);
            btnPrevious.setTextColor(getResources().getColor(R.color.gray_b3));
        }
        // Next moves to a lower index, so it is disabled at position 0.
        if (levelPosition - 1 < 0) {
            btnNext2.setEnabled(false);
            btnNext2.setTextColor(getResources().getColor(R.color.gray_b3));
        }
    }

    @Override
    public void setListener() {
        //确定按钮
        RxView.clicks(btnOk)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Hands the level on display to Otto subscribers as the chosen setting, then
                    // closes.
                    DifficultySettingHolder bb1 = new DifficultySettingHolder();
                    bb1.setCurrentSettingDifficulty(currentDifficulty);
                    OttoManager.getInstance().post(bb1);
                    closeActivity();
                }, Logger::reportThrowable);

        //上一级设置按钮
        RxView.clicks(btnPrevious)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Repeats the edge check from initView. Otherwise it advances the index, sends
                    // the whole list with the new level, and finishes without loading the new
                    // video itself.
                    if (levelPosition + 1 >= difficultyList.size()) {
                        btnPrevious.setEnabled(false);
                        btnPrevious.setTextColor(getResources().getColor(R.color.gray_b3));
                    } else {
                        levelPosition++;
                        DifficultyConfig va = new DifficultyConfig();
                        va.setLevel(levelPosition);
                        va.setDifficulties(difficultyList);
                        OttoManager.getInstance().post(va);
                        finish();
                    }
                }, Logger::reportThrowable);

        //下一级设置按钮
        RxView.clicks(btnNext2)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Mirror of the previous button: it moves one index down and is blocked at
                    // index 0.
                    if (levelPosition - 1 < 0) {
                        btnNext2.setEnabled(false);
                        btnNext2.setTextColor(getResources().getColor(R.color.gray_b3));
                    } else {
                        levelPosition--;
                        DifficultyConfig va = new DifficultyConfig();
                        va.setLevel(levelPosition);
                        va.setDifficulties(difficultyList);
                        OttoManager.getInstance().post(va);
                        finish();
                    }
                }, Logger::reportThrowable);
    }

    /**
     * This screen needs no injected dependencies.
     */
    @Override
    public void handleResult(AppComponent appComponent) {

    }

    /**
     * Playback always stops here, but release(true) runs only after the player reported prepared.
     * The controller is kept so the video can be reloaded on resume; it is released at destroy.
     */
    @Override
    public void onStop() {
        if (videoViewIntroduce != null) {
            videoViewIntroduce.stopPlayback();
            if (videoPrepared) {
                videoViewIntroduce.release(true);
                videoPrepared = false;
            }
            videoStopped = true;
        }
        super.onStop();
    }

    @Override public void onResume() {
        if (videoViewIntroduce != null) {
            // On the first resume videoStopped is false, so the path is not set here;
            // loadLevelVideo's posted block sets it. start() is still called on every resume.
            if (videoStopped && videoPath != null) {
                videoViewIntroduce.setVideoPath(videoPath);
            }
            videoStopped = false;
            videoViewIntroduce.start();
        }
        super.onResume();
    }

    /**
     * Pauses only when playing, so the position is kept and onResume's start() continues from it.
     */
    @Override public void onPause() {
        if (videoViewIntroduce != null) {
            if (videoViewIntroduce.isPlaying()) {
                videoViewIntroduce.pause();
            }
        }
        super.onPause();
    }

    /**
     * Finishes directly instead of running the default back handling.
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * Nulls the controller after releasing it, so a second pass skips the release.
     */
    @Override
    public void onDestroy() {
        if(videoControllerIntroduce != null){
            videoControllerIntroduce.release();
            videoControllerIntroduce = null;
        }
        super.onDestroy();
    }

    /**
     * 渲染 view
     */
    public void isTranslucent() {
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(rlGroup, "alpha", 0.0f, 1.0f);
        ObjectAnimator animatorTrans = ObjectAnimator
                .ofFloat(rlGroup, "translationY", 0, 1);
        animatorAlpha.setDuration(500);
        animatorAlpha.start();
        animatorTrans.setDuration(500);
        animatorTrans.start();
        animatorTrans.addListener(new IntroduceAnimatorListener(this));
    }

    /**
     * 收到关闭视频的通知时，关闭 activity
     */
    @Subscribe
    public void closeVideo(CloseVideoEvent closeVideoEvent) {
        finish();
    }

    /**
     * 关闭 activity
     */
    private void closeActivity() {
        finish();
    }

    /**
     * 加载 level 对应的视频资源
     *
     * @param currentDifficulty 需要加载的是哪个等级
     */
    private void loadLevelVideo(SettingDifficulty currentDifficulty) {
        if (currentDifficulty == null) {
            return;
        }
        switch (currentDifficulty.getPosition()) {
            case 0:
                rawResId = R.raw.course_difficulty_level1;
                levelKey = "CoursediffcultyLevel1";
                break;
            case 1:
                rawResId = R.raw.course_difficulty_level2;
                levelKey = "CoursediffcultyLevel2";
                break;
            case 2:
                rawResId = R.raw.course_difficulty_level3;
                levelKey = "CoursediffcultyLevel3";
                break;
            case 3:
                rawResId = R.raw.course_difficulty_level4;
                levelKey = "CoursediffcultyLevel4";
                break;
            case 4:
                rawResId = R.raw.course_difficulty_level5;
                levelKey = "CoursediffcultyLevel5";
                break;
            case 5:
                rawResId = R.raw.course_difficulty_level6;
                levelKey = "CoursediffcultyLevel6";
                break;
            case 6:
                rawResId = R.raw.course_difficulty_level7;
                levelKey = "CoursediffcultyLevel7";
                break;
            case 7:
                rawResId = R.raw.course_difficulty_level8;
                levelKey = "CoursediffcultyLevel8";
                break;
            case 8:
                rawResId = R.raw.course_difficulty_level9;
                levelKey = "CoursediffcultyLevel9";
                break;
            case 9:
                rawResId = R.raw.course_difficulty_level10;
                levelKey = "CoursediffcultyLevel10";
                break;
        }
        // Deferred to the frame's queue. It copies the raw resource into the cache file, then sets
        // the path, controller and playback in that order. Any exception is reported and the
        // screen closes.
        flVideoIntroduce.post(() -> {
            try {
                InputStream inputStream = getResources().openRawResource(rawResId);
                videoPath = FilePaths.getCacheFile(levelKey + ".mp4");
                FileUtil.writeDataToFile(videoPath, inputStream);
                videoViewIntroduce.setVideoPath(videoPath);
                // Hides the controller's full-screen icon before the controller is attached to the
                // player.
                videoControllerIntroduce.setIvFullVisible(false);
                videoViewIntroduce.setMediaController(videoControllerIntroduce);
                videoViewIntroduce.start();
            } catch (Exception e) {
                CrashReporter.reportException(e);
                finish();
            }
        });
    }
}
