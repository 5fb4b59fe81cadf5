/*
 * Holds recording and video state for fragments that mix video and audio, and provides an
 * analytics helper for voice requests.
 */
package com.alvodex.stu.ui.commons;

import android.app.Activity;

import com.alvodex.stu.ui.activity.oral.CourseOralTestActivity;

import app.util.Logger;
import app.util.AnalyticsTracker;

import java.util.Map;

public abstract class BaseVideoCombineAudioFragment extends BaseAudioFragment {
    public int playing;
    public float startVolume, endVolume;
    public String audioPath;
    public String videoPath;
    public double score;
    public long startTime;
    public long endTime;

    /**
     * Does no layout setup. Subclasses that need sizes override it.
     */
    @Override
    public void initView() {

    }



    /**
     * Writes into the caller's map. Null activity or properties skips tracking, and course_id is
     * added only under CourseOralTestActivity.
     */
    public void trackVoiceRequest(Map<String, Object> properties) {
        if (activity == null) {
            return;
        }
        if (properties == null) {
            return;
        }
        if (activity instanceof CourseOralTestActivity) {
            CourseOralTestActivity courseOralTestActivity = (CourseOralTestActivity) activity;
            properties.put("course_id", courseOralTestActivity.courseId);
        }
        properties.put("source_voice", "cloudVoice");
        Logger.logInfo(properties);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "voice_request", properties);
    }
}
