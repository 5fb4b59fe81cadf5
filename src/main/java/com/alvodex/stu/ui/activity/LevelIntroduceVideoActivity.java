/*
 * Shows the introduction for one difficulty level. It reads a level number or a course level key
 * from the launch bundle, picks the matching difficulty entry from StaticResources, fills the
 * labels, and plays a bundled raw video in the Ijk video view. getArgs must run before initView,
 * since initView branches on courseLevelKey and level. The raw video is copied to a cache file
 * whose path is kept in videoPath. onResume reuses that path to reload playback after onStop has
 * released the player. The confirm button closes the screen and the more button opens
 * HtmlActivity.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.SettingDifficulty;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.PlaceholderView;
import app.util.Logger;
import app.util.FilePaths;
import app.util.FileUtil;
import app.util.StaticResources;
import app.di.component.AppComponent;
import app.log.CrashReporter;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 水平介绍视频界面
 */
public class LevelIntroduceVideoActivity extends BaseActivity implements PlaceholderView {


    @BindView(R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.tv_level_message)
    public TextView tvLevelMessage;
    @BindView(R.id.video_view_introduce)
    public IjkVideoView videoViewIntroduce;
    @BindView(R.id.video_controller_introduce)
    public IjkMediaController videoControllerIntroduce;
    @BindView(R.id.fl_video_introduce)
    public FrameLayout flVideoIntroduce;
    @BindView(R.id.iv_level1)
    public ImageView ivLevel1;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    @BindView(R.id.tv_difficulty)
    public TextView tvDifficulty;
    @BindView(R.id.tv_goal)
    public TextView tvGoal;
    @BindView(R.id.tv_course)
    public TextView tvCourse;
    @BindView(R.id.btn_more)
    public Button btnMore;
    @BindView(R.id.tv_video_note)
    public TextView tvVideoNote;
    @BindView(R.id.tv_pic_note)
    public TextView tvPicNote;
    /**
     * A 1-based level taken from the bundle. initView sets it to -1 when a course level key is
     * present, which sends the switch to the course video case.
     */
    public int level = 1;

    public String videoPath;
    /**
     * Set by onStop after the player is released, so the next onResume sets the video path again
     * before starting. onResume clears it again.
     */
    private boolean videoStopped = false;
    /**
     * resourceName and rawResId are chosen together by the switch in initView. They are read only
     * inside the posted layout task that copies the video.
     */
    public String resourceName = "";
    public int rawResId = 0;
    public String[] levelNames = null;
    /**
     * When non-empty, this key takes precedence over level. initView strips its spaces before
     * comparing it.
     */
    public String courseLevelKey;
    public SettingDifficulty difficulty;
    @Override
    public void getArgs(Bundle bundle) {
        // A null bundle keeps level at 1 and courseLevelKey null, which leads initView into the
        // numbered level branch.
        if (bundle != null) {
            level = bundle.getInt("CoursediffcultyLevel", 1);
            courseLevelKey = bundle.getString("CoursediffcultyLevelKG");
        }
    }

    @Override
    public int setView() {
        return R.layout.act_level_video;
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        // Course branch: the key picks one of the first three course difficulties, and level is
        // forced to -1 whether or not a difficulty was found.
        if (!StringUtils.isEmpty(courseLevelKey)) {
            List<SettingDifficulty> difficultyList = StaticResources.getCourseDifficulties();
            if (!ListU.isEmpty(difficultyList)) {
                // Stripping spaces lets a key such as "LEVEL B" match "LEVELB". Any other key,
                // including one that matches neither, takes the third list entry.
                courseLevelKey = StringUtils.replace(courseLevelKey, " ", "");
                if (StringUtils.equals(courseLevelKey, "LEVELA"))
                    difficulty = difficultyList.get(0);
                else if (StringUtils.equals(courseLevelKey, "LEVELB"))
                    difficulty = difficultyList.get(1);
                else difficulty = difficultyList.get(2);
            }
            // -1 marks the course case, so the switch below uses the difficulty's own text as the
            // title and plays the level0 video.
            level = -1;
        } else {
            List<SettingDifficulty> difficultyList = StaticResources.getLevelDifficulties();
            // The size check keeps level - 1 inside the list for levels above its size. For
            // example, level 5 with a 4-entry list leaves difficulty null.
            if (!ListU.isEmpty(difficultyList) && difficultyList.size() >= level) {
                difficulty = difficultyList.get(level - 1);
            }
        }
        // The switch indexes this array by level - 1, so level 3 shows levelNames[2].
        levelNames = getResources().getStringArray(R.array.setting_level);
        flVideoIntroduce.setVisibility(View.VISIBLE);
        ivLevel1.setVisibility(View.GONE);
        // With no difficulty found, the four detail labels are left unchanged. With a difficulty
        // found, empty fields are shown as empty strings.
        if (difficulty != null) {
            tvLevelMessage.setText(String.format(getResources().getString(R.string.setting_diff_start), StringUtils.isEmpty(difficulty.getStart()) ? "" : difficulty.getStart()));
            tvCourse.setText(StringUtils.isEmpty(difficulty.getCourse()) ? "" : difficulty.getCourse());
            tvDifficulty.setText(StringUtils.isEmpty(difficulty.getDifficulty()) ? "" : difficulty.getDifficulty());
            tvGoal.setText(StringUtils.isEmpty(difficulty.getGoal_video()) ? "" : difficulty.getGoal_video());
        }
        // Each case sets the title, the raw video and its cache name. Levels outside -1 and 1 to 8
        // fall to default and leave rawResId and resourceName at their initial values.
        switch (level) {
            case -1:
                if (difficulty != null) tvLevel.setText(difficulty.getText());
                flVideoIntroduce.setVisibility(View.VISIBLE);
                rawResId = R.raw.course_difficulty_level0;
                resourceName = "CoursediffcultyLevel0";
                tvVideoNote.setVisibility(View.VISIBLE);
                tvPicNote.setVisibility(View.GONE);
                break;
            case 1:
                tvLevel.setText(levelNames[0]);
                rawResId = R.raw.course_difficulty_level1;
                resourceName = "CoursediffcultyLevel1";
                flVideoIntroduce.setVisibility(View.VISIBLE);
                ivLevel1.setVisibility(View.GONE);
                tvVideoNote.setVisibility(View.VISIBLE);
                tvPicNote.setVisibility(View.GONE);
                break;
            case 2:
                tvLevel.setText(levelNames[1]);
                rawResId = R.raw.course_difficulty_level2;
                resourceName = "CoursediffcultyLevel2";
                flVideoIntroduce.setVisibility(View.VISIBLE);
                ivLevel1.setVisibility(View.GONE);
                tvVideoNote.setVisibility(View.VISIBLE);
                tvPicNote.setVisibility(View.GONE);
                break;
            case 3:
                tvLevel.setText(levelNames[2]);
                rawResId = R.raw.course_difficulty_level3;
                resourceName = "CoursediffcultyLevel3";
                flVideoIntroduce.setVisibility(View.VISIBLE);
                ivLevel1.setVisibility(View.GONE);
                tvVideoNote.setVisibility(View.VISIBLE);
                tvPicNote.setVisibility(View.GONE);
                break;
            case 4:
                tvLevel.setText(levelNames[3]);
                rawResId = R.raw.course_difficulty_level4;
                resourceName = "CoursediffcultyLevel4";
                flVideoIntroduce.setVisibility(View.VISIBLE);
                ivLevel1.setVisibility(View.GONE);
                tvVideoNote.setVisibility(View.VISIBLE);
                tvPicNote.setVisibility(View.GONE);
                break;
            case 5:
                tvLevel.setText(levelNames[4]);
                rawResId = R.raw.course_difficulty_level5;
                resourceName = "CoursediffcultyLevel5";
                flVideoIntroduce.setVisibility(View.VISIBLE);
                ivLevel1.setVisibility(View.GONE);
                tvVideoNote.setVisibility(View.VISIBLE);
                tvPicNote.setVisibility(View.GONE);
                break;
            case 6:
                tvLevel.setText(levelNames[5]);
                rawResId = R.raw.course_difficulty_level6;
                resourceName = "CoursediffcultyLevel6";
                flVideoIntroduce.setVisibility(View.VISIBLE);
                ivLevel1.setVisibility(View.GONE);
                tvVideoNote.setVisibility(View.VISIBLE);
                tvPicNote.setVisibility(View.GONE);
                break;
            case 7:
                tvLevel.setText(levelNames[6]);
                rawResId = R.raw.course_difficulty_level7;
                resourceName = "CoursediffcultyLevel7";
                flVideoIntroduce.setVisibility(View.VISIBLE);
                ivLevel1.setVisibility(View.GONE);
                tvVideoNote.setVisibility(View.VISIBLE);
                tvPicNote.setVisibility(View.GONE);
                break;
            case 8:
                tvLevel.setText(levelNames[7]);
                rawResId = R.raw.course_difficulty_level8;
                resourceName = "CoursediffcultyLevel8";
                flVideoIntroduce.setVisibility(View.VISIBLE);
                ivLevel1.setVisibility(View.GONE);
                tvVideoNote.setVisibility(View.VISIBLE);
                tvPicNote.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The video box width is the screen width less a d56 margin. Its height is 9/16 of that
        // width with integer division: a width of 1000 px gives 9000 / 16 = 562 px.
        int pDimen = getResources().getDimensionPixelSize(R.dimen.d56);
        final int width = StudentApplication.getScreenWidth() - pDimen;
        // post defers the resize to the view's message queue, so it runs after initView returns
        // rather than during it.
        ivLevel1.post(() -> {
            ViewGroup.LayoutParams params = ivLevel1.getLayoutParams();
            params.height = (width * 9) / 16;
            params.width = width;
            ivLevel1.setLayoutParams(params);
        });
        // The video setup runs in the same posted task as the resize. The raw copy and
        // setVideoPath therefore happen after the frame has its 16:9 size.
        flVideoIntroduce.post(() -> {
            ViewGroup.LayoutParams params = flVideoIntroduce.getLayoutParams();
            params.height = (width * 9) / 16;
            params.width = width;
            flVideoIntroduce.setLayoutParams(params);
            try {
                // 将raw中的视频写入缓存文件后再播放
                InputStream is = getResources().openRawResource(rawResId);
                // Each level gets its own cache file name, for example CoursediffcultyLevel3.mp4
                // for level 3.
                videoPath = FilePaths.getCacheFile(resourceName + ".mp4");
                FileUtil.writeDataToFile(videoPath, is);
                videoViewIntroduce.setVideoPath(videoPath);
                // The full-screen toggle on the controller is hidden before the controller is
                // attached to the video view.
                videoControllerIntroduce.setIvFullVisible(false);
                videoViewIntroduce.setMediaController(videoControllerIntroduce);
            } catch (Exception e) {
                CrashReporter.reportException(e);
                finish();
            }
        });
    }
    @Override
    public void onPause() {
        // The player is paused only while it is playing. onResume calls start again when the
        // screen returns.
        if (videoViewIntroduce != null && videoViewIntroduce.isPlaying()) {
            videoViewIntroduce.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (videoViewIntroduce != null) {
            // After onStop has released the player, the path must be set again before start. On
            // the first resume videoStopped is false, so only start is called.
            if (videoStopped && videoPath != null) {
                videoViewIntroduce.setVideoPath(videoPath);
            }
            videoStopped = false;
            videoViewIntroduce.start();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        // The player is stopped and released when the screen stops. videoStopped then tells
        // onResume to reload the path.
        if (videoViewIntroduce != null) {
            videoViewIntroduce.stopPlayback();
            videoViewIntroduce.release(true);
            videoStopped = true;
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The controller is released once and nulled, so the null check skips it on any later
        // call.
        if (videoControllerIntroduce != null) {
            videoControllerIntroduce.release();
            videoControllerIntroduce = null;
        }
        super.onDestroy();
    }

    @Override
    public void setListener() {
        // throttleFirst(500 ms) ignores further taps within half a second of the first, so a
        // double tap cannot finish twice. Errors in the stream go to Logger.reportThrowable.
        RxView.clicks(btnConfirm).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> finish(), Logger::reportThrowable);
        // Same throttling as confirm. It opens HtmlActivity with html_type 10 in the bundle.
        RxView.clicks(btnMore).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            Bundle bundle = new Bundle();
            bundle.putInt("html_type", 10);
            startActivity(HtmlActivity.class, bundle, true);
        }, Logger::reportThrowable);
    }
}
