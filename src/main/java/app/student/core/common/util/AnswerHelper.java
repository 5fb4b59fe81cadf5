package app.student.core.common.util;

import app.util.EventTracker;

/**
 * Notes an oral-test answer submitted without a recording.
 */
public class AnswerHelper {
    public static void onMissingAnswer() {
        EventTracker.reportDebug("口语考试 未录音提交答案");
    }
}
