/*
 * Plays a lesson video beside a list of dialog lines and changes layout and playback on commands
 * from a teacher. getArgs keeps the JSON argument and reads question, popup and actor data from
 * it. initView parses the video path and dialog lines, fills lvContent, sets the list layout by
 * line count, attaches the video and its controller to flVideo, and starts playback at
 * seekPosition. While the page is visible, onPause and onStop save the position, and onResume
 * reattaches the views and seeks back to it. executeCommandFromTeacher maps tap, progress, layout
 * and play/pause commands to popups, seeking, full or small video layout and playback. maxIndex
 * makes it skip stale layout commands.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.RemoteVideoDialogAdapter;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.DialogActorBean;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.activity.MasterCourseActivity;
import com.alvodex.stu.ui.activity.RemoteCourseActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.widgets.DragFramLayout;

import app.ui.listener.RemoteVideoActorListType;
import app.util.CourseHelper;
import app.util.Logger;
import app.util.StaticResources;
import app.di.component.AppComponent;

import java.util.List;

public class RemoteLearningVideoDialogFragment extends BaseCourseFragment {
    @BindView(R.id.fl_video)
    public DragFramLayout flVideo;
    @BindView(R.id.lv_content)
    public ListView lvContent;
    public IjkVideoView videoView;
    @BindView(R.id.tv_dialog)
    public TextView tvDialog;

    public IjkMediaController mediaController;
    public String videoJson;
    /**
     * True once videoView and mediaController have been added to flVideo. attachVideoViews checks
     * it so they are added only once.
     */
    public boolean videoAttached;
    public String videoPath;
    /**
     * Position from getCurrentPosition, saved in onPause and onStop and sought to on resume. It is
     * 0 on the first start.
     */
    public int seekPosition = 0;

    public List<DialogActorBean> dialogBeans;
    public String[] actors;

    /**
     * Set by onPause while visible and cleared by onResume. While it is true, attachVideoViews
     * does nothing and resumeVideo will not start playback.
     */
    public boolean paused;
    /**
     * Set by onStop while visible and cleared by onResume. While it is true, attachVideoViews does
     * nothing.
     */
    public boolean stopped;
    /**
     * Set at the end of initView. onResume does nothing until then.
     */
    public boolean initialized;

    /**
     * Highest layout command index applied so far. It starts at 0, so a layout command needs index
     * 1 or more to take effect.
     */
    public int maxIndex;

    public static RemoteLearningVideoDialogFragment newInstance(String videoJson) {
        RemoteLearningVideoDialogFragment frg = new RemoteLearningVideoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("learn_video_json", videoJson);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public int setView() {
        return R.layout.remote_frg_learning_video_dialog;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        seekPosition = 0;
        paused = false;
        stopped = false;
        videoAttached = false;
        videoView = new IjkVideoView(context);
        mediaController = new IjkMediaController(context);


        videoPath = BaseJson.getString(videoJson, "video");
        // The "video" value is turned into a local file path before the player gets it.
        videoPath = StaticResources.getSaveFilePath(videoPath);

        // Dialog lines come from the "list" key. updateContentLayout and applySmallLayout call
        // size() on the result, so the parse must return a list.
        dialogBeans = GsonU.getListByKey(videoJson, "list", new RemoteVideoActorListType(this).getType());

        RemoteVideoDialogAdapter adapter = new RemoteVideoDialogAdapter(context, dialogBeans, actors);
        lvContent.setAdapter(adapter);
        videoView.setVideoPath(videoPath);

        // With fewer than three lines the list goes under the video, otherwise beside it.
        updateContentLayout(dialogBeans.size());
        // On this first call paused and stopped have just been reset, so the views are added
        // unless flVideo is null.
        attachVideoViews();
        if (videoView != null) {
            videoView.resume();
            videoView.seekTo(seekPosition);
            videoView.start();
            tvDialog.setVisibility(View.GONE);
        }
        mediaController.setVisibility(View.GONE);

        initialized = true;
    }

    @Override
    public void onPageVisible() {
        if (!initialized) {
            //视频未初始化，不可操作
            return;
        }
    }

    @Override
    public void resetState() {}

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        videoJson = bundle.getString("learn_video_json");
        // Question, popup and actor data are read only when the argument exists. Otherwise actors
        // stays null and is passed to the adapter as null.
        if (videoJson != null) {
            questionList = CourseHelper.getQuestions(videoJson);
            wordPopups = CourseHelper.getPopups(videoJson);
            actors = CourseHelper.getActors(videoJson);
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onStop() {
        super.onStop();

        // Only a visible page saves its position and releases the player. stopped then blocks
        // attachVideoViews until onResume clears it.
        if (visibleToUser && videoView != null) {
            stopped = true;
            seekPosition = videoView.getCurrentPosition();
            videoView.stopPlayback();
            videoView.release(true);
        }
    }


    @Override
    public void onDestroyView() {
        // The player is stopped and released and all popups are dismissed before the base class
        // tears down the view.
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
        }
        dismissAllPopups();
        super.onDestroyView();
    }

    /** 将视频和控制器加入布局 */
    private void attachVideoViews() {
        // Returns without change if the container is gone, while paused or stopped, or when
        // already attached, so repeat calls from onResume never add the views twice.
        if (flVideo == null || paused || stopped) {
            return;
        }
        if (!videoAttached) {
            flVideo.removeAllViews();
            flVideo.addView(videoView);
            flVideo.addView(mediaController);
            videoAttached = true;
        } else {
            return;
        }
        // Gravity, video path and controller are set only when the views are actually added.
        mediaController.setGravity(Gravity.BOTTOM);

        videoView.setVideoPath(videoPath);
        videoView.setMediaController(mediaController);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the position and pauses. The paused flag then keeps resumeVideo from restarting
        // playback until onResume.
        if (visibleToUser) {
            paused = true;
            if (videoView != null) {
                seekPosition = videoView.getCurrentPosition();
                videoView.pause();
                if (!paused) {
                    flVideo.removeAllViews();
                    videoAttached = false;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // attachVideoViews runs before paused and stopped are cleared, so it adds views only if
        // neither flag was set. The saved position is sought to, and playback restarts only when
        // videoView.autoPlay is true.
        if (initialized && visibleToUser && videoView != null) {
            attachVideoViews();
            paused = false;
            stopped = false;
            videoView.resume();
            videoView.seekTo(seekPosition);
            if (videoView.autoPlay) {
                videoView.start();
            }
        }
    }

    public void updateContentLayout(int count) {
        // If d300 is 300 px, the video is 168 px tall (9*300/16 = 168.75, truncated). With fewer
        // than three lines the list starts videoHeight+mar19 from the top, with mar72 on both
        // sides. With three or more, its right margin of videoWidth+mar36 leaves room for the
        // video on the right.
        int videoWidth = getResources().getDimensionPixelSize(R.dimen.d300);
        int videoHeight = 9 * videoWidth / 16;
        int mar36 = getResources().getDimensionPixelSize(R.dimen.d36);
        int mar72 = getResources().getDimensionPixelSize(R.dimen.d72);
        int mar19 = getResources().getDimensionPixelSize(R.dimen.d19);

        if (count < 3) {
            RelativeLayout.LayoutParams flParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            flParams.setMargins(mar72, videoHeight + mar19, mar72, mar19);
            lvContent.setLayoutParams(flParams);
        } else {
            RelativeLayout.LayoutParams flParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            flParams.setMargins(mar36, mar19, videoWidth + mar36, mar19);
            lvContent.setLayoutParams(flParams);
        }
    }

    @Override
    public void executeCommandFromTeacher(RemoteActionMsg info) {
        // super runs first, so it sees every message, including a null one.
        super.executeCommandFromTeacher(info);
        if (info == null) {
            return;
        }
        Logger.logInfo("info=" + info);
        String controlID = info.getControlId();
        info.getSubType();
        String command = info.getCommand();
        int index = info.getIndex();

        // Every command first closes open popups, including commands that then open a new one.
        dismissAllPopups();
        // Messages with a null or empty command are ignored after the popups are closed.
        if (StringUtils.isNotEmpty(info.getCommand())) {
            switch (command) {
                case "tap": {
                    switch (controlID) {
                        case "VideoDialogButton":
                            // Shrinks the video and then shows the dialog list.
                            applySmallLayout();
                            lvContent.setVisibility(View.VISIBLE);
                            break;
                        case "VideoDialogTipsButton":
                            // The tips popup shows the note texts of all dialog lines, joined by
                            // CourseHelper.
                            showTipsPopup(CourseHelper.joinNoteTexts(dialogBeans));
                            break;

                        case "ShowPageRemarkButton":
                            //生词弹窗
                            showExpandPopup(wordPopups);
                            break;
                        case "hideDialogNotesView":
                            dismissTipPopup();
                            break;
                        case "DismissPopView":
                            dismissAllPopups();
                            break;
                    }
                    break;
                }

                //校正视频播放位置
                case "progress": {
                    if (videoView != null) {
                        Object parameter = info.getParameter();
                        // Only a Double ratio is accepted. For example, 0.25 of a 120000 duration
                        // seeks to 30000. Integer or other parameter types are ignored.
                        if (parameter == null || !(parameter instanceof Double)) {
                            break;
                        }
                        double ratio = (double) parameter;
                        int millisecond = (int) (videoView.getDuration() * ratio);
                        videoView.seekTo(millisecond);
                    }
                    break;
                }
                //更改对话界面布局
                case "fullscreen": {
                    // Applied only when the index is newer than any layout command seen so far.
                    // For example, after index 5 a late or repeated 5 or 4 is ignored. Full-screen
                    // and small-screen commands share this counter.
                    if (index > maxIndex) {
                        maxIndex = index;
                        restoreFullScreenLayout();
                    }
                    break;
                }
                case "smallscreen": {
                    if (index > maxIndex) {
                        maxIndex = index;
                        applySmallLayout();
                    }
                    break;
                }
                //播放命令
                case "play": {
                    resumeVideo();
                    break;
                }
                case "pause": {
                    pauseVideo();
                    break;
                }
            }
        }
    }

    private void resumeVideo() {
        // Starts playback only inside the two course activities, when the lifecycle has not paused
        // the page and the video is not already playing.
        if (activity != null && (activity instanceof RemoteCourseActivity || activity instanceof MasterCourseActivity)) {
            if (!paused) {
                if (videoView != null && !videoView.isPlaying()) {
                    videoView.start();
                }
            }
        }
    }

    private void pauseVideo() {
        // The isPlaying check makes a repeated pause do nothing.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /** 回复大布局 */
    private void restoreFullScreenLayout() {
        // The video fills the parent and any drag offsets are reset to zero. A listener that
        // consumes every touch keeps touches from reaching the layout's own onTouchEvent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        flVideo.setTranslationX(0);
        flVideo.setTranslationY(0);
        flVideo.setLayoutParams(params);
        flVideo.setOnTouchListener(new TouchBlockListener());
    }

    /** 视频小布局 */
    private void applySmallLayout() {
        // A d300-wide 16:9 box. Screen height sets the horizontal margins and screen width the
        // bottom one. With up to two lines the box is centred: for example, a height of 1920 and
        // width of 300 give 810 on both sides. With more lines the left margin is height minus
        // width and the right margin is d30, which moves the box right.
        int margin = getResources().getDimensionPixelSize(R.dimen.d18);
        int videoWidth = getResources().getDimensionPixelSize(R.dimen.d300);
        int videoHeight = 9 * videoWidth / 16;

        float tLeftMargin = (StudentApplication.getScreenHeight() - videoWidth) / 2;
        float tTopMargin = (StudentApplication.getScreenWidth() - videoHeight) / 2.0F;
        float tRightMargin;
        if (dialogBeans.size() > 2) {
            tLeftMargin = StudentApplication.getScreenHeight() - videoWidth;
            tRightMargin = getResources().getDimensionPixelSize(R.dimen.d30);
        } else {
            tRightMargin = tLeftMargin;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
        params.setMargins((int) tLeftMargin, margin, (int) tRightMargin, (int) tTopMargin);
        flVideo.setLayoutParams(params);
        // Clearing the listener lets touches reach the layout again.
        flVideo.setOnTouchListener(null);
    }


    /**
     * Returns true for every event, consuming all touches on the view it is set on.
     */
    class TouchBlockListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    }
}
