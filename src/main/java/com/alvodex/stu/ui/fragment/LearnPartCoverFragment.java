/*
 * Shows a course part's cover page (title, summary label and logo) parsed from a JSON module in
 * the fragment arguments. initView fills the views and then sets isViewReady. onPageVisible acts
 * only when that flag and visibleToUser are both true. It derives an mp3 name from the title and
 * summary, then either posts an update at once or plays the file and posts a refresh when playback
 * ends.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.LearningPartCover;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.core.speech.ErrorView;
import app.util.EventTracker;
import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.StaticResources;
import app.event.TaskRecord;
import app.di.component.AppComponent;

import java.util.concurrent.TimeUnit;

public class LearnPartCoverFragment extends BaseCourseFragment implements ErrorView {

    private static final String KEY_SM = "moduleJson";
    @BindView(R.id.tv_part_title)
    public TextView tvPartTitle;
    @BindView(R.id.tv_part_content)
    public TextView tvPartContent;
    @BindView(R.id.iv_part_logo)
    public SimpleDraweeView ivPartLogo;

    public LearningPartCover learningPartCover;
    /**
     * Set at the end of initView, so audio never starts before the views are filled.
     */
    public boolean isViewReady;

    public String moduleJson; //  可为null

    public static LearnPartCoverFragment buildDiffBeans(String moduleJson) {
        LearnPartCoverFragment learnPartCoverFragment = new LearnPartCoverFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SM, moduleJson);
        learnPartCoverFragment.setArguments(bundle);
        return learnPartCoverFragment;
    }

    /**
     * 拼接Part模块音频的文件名
     */
    private String buildMediaFileName(){
        // A title is required; without one the name is empty and the page gets no audio.
        if(learningPartCover != null && !StringUtils.isEmpty(learningPartCover.getTitle())){
            String mediaPath = learningPartCover.getTitle()+" "+learningPartCover.getSummary();
            if(StringUtils.isNotEmpty(mediaPath)){
                // Any summary containing "Word" takes this branch, since both longer patterns
                // contain that word. The summary part is then replaced by WordsExpressions.
                if(StringUtils.contains(learningPartCover.getSummary(),"Word")||
                        StringUtils.contains(learningPartCover.getSummary(),"Words")||
                        StringUtils.contains(learningPartCover.getSummary(),"Words & Expressions")
                        ){
                    mediaPath = learningPartCover.getTitle()+" WordsExpressions" ;
                }
                Logger.logInfo("mediaPath "+mediaPath);
                if(StringUtils.isNotEmpty(mediaPath)){
                    // Example: title "Part 1" with summary "Greetings!" gives "part 1 greetings!",
                    // then "part_1_greetings!", then "part_1_greetings.mp3". A summary with
                    // "Words" instead gives "part_1_wordsexpressions.mp3".
                    mediaPath = mediaPath.toLowerCase();
                    mediaPath = mediaPath.trim();
                    mediaPath = StringUtils.replace(mediaPath," ","_");
                    mediaPath = StringUtils.replace(mediaPath,"!","");
                    mediaPath = StringUtils.replace(mediaPath,"'","_");
                    mediaPath = mediaPath+ ".mp3";
                    Logger.logInfo("mediaPath mp3 "+mediaPath);
                    return mediaPath;
                }
            }
        }
        return "";
    }

    private void playCoverAudioThenNext(){
        if(!isActivityAlive()){ return; }
        String fileName = buildMediaFileName();
        // With no audio name, the update is posted with all three flags true; the debug message
        // ties this case to the user swiping on manually.
        if (StringUtils.isEmpty(fileName)){
            EventTracker.reportDebug("part 页面没有音频，用户可以手动滑动");
            postUpdateEvent(true, true, true);
        }else{
            EventTracker.reportDebug("part 页面有音频，播完自动到下一个页面");
            postUpdateEvent(false, true, false);
            TaskRecord record = new TaskRecord();
            record.setType(1);
            record.setFileName(fileName);
            // The clip is played as a type 1 task. When it ends, visibleToUser is checked again
            // because the user may have left the page meanwhile, and only a page still on screen
            // posts the refresh.
            playAudioThen(record, () -> {
                if(visibleToUser){
                    postRefreshEvent();
                }
            });
        }

    }

    @Override
    public void onPageHidden() {
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_part_cover;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            moduleJson = bundle.getString(KEY_SM);
        }
    }

    @Override
    public void initView() {
        // learningPartCover stays null when moduleJson is null; the title and summary are then
        // treated as empty.
        learningPartCover = GsonU.convert(moduleJson, LearningPartCover.class);
        tvPartTitle.setText(learningPartCover == null ? null : learningPartCover.getTitle());
        String imgName = learningPartCover == null ? null : learningPartCover.getSummary();
        String imgName2 = imgName;
        // Word-type summaries show a fixed label and load the image named Words. Other summaries
        // are shown as-is and also name the logo image.
        if(StringUtils.isNotEmpty(imgName)
                && (StringUtils.contains(imgName,"Word")
                || StringUtils.contains(imgName,"Words")
                || StringUtils.contains(imgName,"Words & Expressions"))){
            tvPartContent.setText("Words & Expressions");
            imgName2 = "Words";
        }else{
            tvPartContent.setText(imgName);
        }

        ivPartLogo.setController(FrescoImageLoader.buildSizedController(StaticResources.getImageUri(imgName2),
                getResources().getDimensionPixelSize(R.dimen.d60),
                getResources().getDimensionPixelSize(R.dimen.d60)));
        isViewReady = true;
        // Called here because visibility may have been reported before the views were ready, when
        // onPageVisible did nothing.
        onPageVisible();
    }

    @Override
    public void setListener() {
        // Tapping the logo posts a refresh. throttleFirst drops further taps for 3000 ms after
        // each accepted one, and errors go to Logger.
        RxView.clicks(ivPartLogo).throttleFirst(3000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            postRefreshEvent();
        }, Logger::reportThrowable);
    }

    @Override
    public void onPageVisible() {
        if(isViewReady && visibleToUser) {
            playCoverAudioThenNext();
            postRecordStatus(true);
        }
    }

}
