/*
 * Shows one explanation video page in a course flow, driven by the base fragment's lifecycle
 * hooks. getArgs stores the module JSON, and initView reads the video name and checksum from it,
 * points the player at the local file and calls onShown. onShown plays only when the page is ready
 * and visible. onHidden, onPause, onResume and onDestroyView pause, save, reopen or release the
 * player, and getLearningStatistics turns the listening time since startTime into a listen record.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.model.LearningVideoExplain;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;

import app.core.speech.LearningStatistics;
import app.brivovio.callback.LearnVideoExplainCompletionListener;
import app.brivovio.callback.LearnVideoExplainClickListener;
import app.util.StudentInfoHelper;
import app.util.StaticResources;
import app.di.component.AppComponent;
import app.model.UserProfile;

public class LearnVideoExplainBrivoVioFragment extends BaseCourseBrivoVioFragment {

    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;

    public LearningVideoExplain learningVideo;
    public String moduleJson;
    public String videoSource;
    public String videoPath;
    public RelativeLayout.LayoutParams videoLayoutParams;
    /**
     * Reset to the current time in onShown and onResume; getLearningStatistics caps listening time
     * by the time elapsed since this moment.
     */
    public long startTime = 0L;
    /**
     * Set true at the end of initView and false in onDestroyView; onShown and onHidden do nothing
     * while it is false.
     */
    public boolean videoReady = false;
    /**
     * Playback position saved by onPause and sought to in onResume; onHidden and initView set it
     * back to zero.
     */
    public int savedPosition;
    public int playCount;

    public LearnVideoExplainBrivoVioFragment() {
        // Required empty public constructor
    }

    public static LearnVideoExplainBrivoVioFragment newInstance(String moduleJson) {
        LearnVideoExplainBrivoVioFragment fragment = new LearnVideoExplainBrivoVioFragment();
        Bundle args = new Bundle();
        args.putString("moduleJson",moduleJson);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public LearningStatistics getLearningStatistics(){
        LearningStatistics countData = getLearningStatisticsOrNew();
        if(videoView != null){
            // The listening time reported by the player is capped by the wall time since
            // startTime. Example: 10,000 ms since startTime and a reported 12,500 gives 10,000,
            // and dividing by 1000 then stores 10. Integer division drops any remainder, so 2,999
            // becomes 2.
            int endTime = (int) (System.currentTimeMillis() - startTime);
            int duration = videoView.getListenDuring();
            if (duration > endTime) {
                duration = endTime;
            }
            // The level falls back to 0 when there is no current student or the student has no
            // goal id.
            long profileId = 0L;
            UserProfile profile = StudentInfoHelper.getCurrentStudent();
            if (profile != null) {
                Long profileIdL = profile.getGoalid();
                if (profileIdL != null) {
                    profileId = profileIdL;
                }
            }
            CountListenBean listenBean = new CountListenBean();
            listenBean.setUserId(StudentApplication.getStudentId());
            listenBean.setLevel((int) profileId);
            listenBean.setMd5("");
            listenBean.setCount(1);
            listenBean.setWordCount(0);
            listenBean.setSpeed(1);
            listenBean.setDuration(duration / 1000);
            countData.setCountListenBean(listenBean);
        }
        return countData;
    }

    @Override
    public void setListener(){
        // Both views must already be bound, since the listeners are set without null checks; each
        // listener object receives this fragment.
        videoView.setOnCompletionListener(new LearnVideoExplainCompletionListener(this));
        flVideo.setOnClickListener(new LearnVideoExplainClickListener(this));
    }

    @Override
    public void initView(){
        savedPosition = 0;
        // moduleJson must already be set by getArgs. The same JSON is parsed as a whole object and
        // also read for its video and checksum keys.
        learningVideo = GsonU.convert(moduleJson, LearningVideoExplain.class);
        videoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        videoLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        flVideo.setLayoutParams(videoLayoutParams);
        videoSource = BaseJson.getString(moduleJson, "video");
        checksum = BaseJson.getString(moduleJson,"checksum");
        videoPath = StaticResources.getSaveFilePath(videoSource);
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);
        // videoReady is set only after the player has its path and controller, and before onShown,
        // whose first guard would otherwise return without playing.
        videoReady = true;
        onShown();
    }

    public void startVideo(){
        if(videoView != null){
            videoView.start();
        }
    }

    @Override
    public int setView(){
        return R.layout.frg_learn_video_explain_take_interact;
    }

    @Override
    public void getArgs(Bundle args){
        if( args != null ){
            moduleJson = args.getString("moduleJson");
        }
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        
    }

    @Override
    public void onShown() {
        if(!videoReady || !visibleToUser){
            return;
        }
        if(!isActivityAlive()){
            return;
        }

        // The host activity must be a BaseCountDataBrivoVioDataActivity, or this cast throws
        // ClassCastException.
        if(getActivity() != null){
            ((BaseCountDataBrivoVioDataActivity)getActivity()).setSubmitEnabled(false);
        }
        videoView.setPlayMode(1);
        startTime = System.currentTimeMillis();
        postFlagSetFull(false,false,false,true);
        if(videoView != null) {
            videoView.openVideo();
        }
        // The player's pause, seek and listening counters are zeroed on each showing, so what the
        // view gathers next belongs to this showing.
        playCount++;
        if(videoView != null){
            videoView.pausedTimes = 0;
            videoView.changedPosition = 0;
            videoView.listeningDuration = 0;
            videoView.listeningStartTime = 0;
        }
        postLoginFlag(true);
    }

    @Override
    public void onHidden(){
        if(!videoReady){
            return;
        }
        // Unlike onShown, this does not check visibleToUser. The submit button disabled by onShown
        // is re-enabled here.
        videoView.setPlayMode(0);
        if(videoView != null){
            videoView.pause();
        }
        savedPosition = 0;
        if(getActivity() != null){
            ((BaseCountDataBrivoVioDataActivity)getActivity()).setSubmitEnabled(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the visible page saves its position and frees its player. The position is read
        // after pause and before stopPlayback and release.
        if (visibleToUser) {
            if (videoView != null) {
                videoView.pause();
                savedPosition = videoView.getCurrentPosition();
                videoView.stopPlayback();
                videoView.release(true);
            }
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        startTime = System.currentTimeMillis();
        if(visibleToUser) {
            if (videoView != null) {
                videoView.openVideo();
                videoView.seekTo(savedPosition);
                // After reopening and seeking back, playback restarts only when the view's
                // playWhenResumed flag is set.
                if(videoView.playWhenResumed){
                    videoView.start();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared first so any onShown or onHidden arriving after teardown returns early instead
        // of touching a released player.
        videoReady = false;
        if(videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
        }
        if(videoController != null) {
            videoController.release();
            videoController = null;
        }
        super.onDestroyView();
    }
}
