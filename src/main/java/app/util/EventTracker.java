/*
 * Static helpers that each build a property map for one analytics event and pass it to
 * AnalyticsTracker.getInstance().trackEventWithProperties with the type "track" and an event name.
 * The classroom reports share a set of fields: service, course, room and teacher ids, plus the
 * current student id read from StudentApplication. Some reports return early unless
 * StudentApplication.isSwitchOn() is true, and the others always send. The treasure and prize
 * reports read the current student's stored gold and score and add the new amounts to produce
 * running totals. No state is kept between calls.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.StudentApplication;

import app.model.UserProfile;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    /**
     * 开启宝箱
     */
    public static void reportOpenTreasure(int gold, int credit, String rewardName) {
        // Both totals start at 0, so with no current student, or when a getter throws, the totals
        // are just the new amounts: with no profile, gold=5 gives total_gold 5.
        int originGold = 0;
        int originCredit = 0;
        UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
        if (userProfile != null) {
            // Gold and score are read in separate try blocks, so a failure while reading gold does
            // not stop score from being read.
            try {
                originGold = userProfile.getGold() != null ? userProfile.getGold().intValue() : 0;
            } catch (Exception e) {
            }
            try {
                originCredit = userProfile.getScore() != null ? userProfile.getScore().intValue() : 0;
            } catch (Exception e) {
            }
        }
        Logger.logInfo("奖品gold" + gold + "   score" + credit);
        // The array order is fixed: gold, credit, then reward name, each as a string.
        String[] treasure = new String[]{String.valueOf(gold), String.valueOf(credit), rewardName};
        Map<String, Object> properties = new HashMap<>();
        // The sum is plain int addition: a stored gold of 120 plus gold=30 sends 150.
        properties.put("total_gold", originGold + gold);
        properties.put("total_credit", originCredit + credit);
        properties.put("treasure", treasure);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "open_treasure_box", properties);
    }

    /**
     * 腾讯登录
     */
    public static void reportTencentLogin(String msg) {
        // When the switch is off, nothing is sent and nothing is logged.
        if (!StudentApplication.isSwitchOn()) return;
        Map<String, Object> properties = new HashMap<>();
        properties.put("message", msg);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "online_tencent_login", properties);
    }

    /**
     * 切换至后台
     */
    public static void reportLaunchBack(long serviceId, long roomId, long roomTeacher,
                                        String courseId, String courseName) {
        Map<String, Object> properties = new HashMap<>();
        // Numeric ids are sent as decimal strings, and the student id is turned into text by
        // string concatenation.
        properties.put("service_id", String.valueOf(serviceId));
        properties.put("course_id", courseId);
        properties.put("course_name", courseName);
        properties.put("room_id", String.valueOf(roomId));
        properties.put("room_students", "" + StudentApplication.getStudentId());
        properties.put("room_teacher", String.valueOf(roomTeacher));
        // "back" is the only value that tells this apart from reportLaunchFront, which sends the
        // same event name with "front".
        properties.put("launch", "back");
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "online_launch_change", properties);
    }

    /**
     * 网络变化
     */
    public static void reportNetworkChange(long serviceId, long roomId, long roomTeacher,
                                           String courseId, String courseName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("service_id", String.valueOf(serviceId));
        properties.put("course_id", courseId);
        properties.put("course_name", courseName);
        properties.put("room_id", String.valueOf(roomId));
        properties.put("room_students", "" + StudentApplication.getStudentId());
        properties.put("room_teacher", String.valueOf(roomTeacher));
        // The network type is read at the moment of the call, not passed in by the caller.
        properties.put("network", NetworkUtil.getNetworkType());
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "online_network_change", properties);
    }

    /**
     * 切换至前台
     */
    public static void reportLaunchFront(long serviceId, long roomId, long roomTeacher,
                                         String courseId, String courseName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("service_id", String.valueOf(serviceId));
        properties.put("course_id", courseId);
        properties.put("course_name", courseName);
        properties.put("room_id", String.valueOf(roomId));
        properties.put("room_students", "" + StudentApplication.getStudentId());
        properties.put("room_teacher", String.valueOf(roomTeacher));
        properties.put("launch", "front");
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "online_launch_change", properties);
    }

    /**
     * 获取宝箱礼物
     */
    public static void reportGetPrize(int gold, int credit, boolean isPraise,
                                      String share, String rewardName){
        int originGold = 0;
        int originCredit = 0;
        UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
        if (userProfile != null) {
            try {
                originGold = userProfile.getGold() != null ? userProfile.getGold().intValue() : 0;
            } catch (Exception e) {
            }
            try {
                originCredit = userProfile.getScore() != null ? userProfile.getScore().intValue() : 0;
            } catch (Exception e) {
            }
        }
        String[] treasure = new String[]{String.valueOf(gold), String.valueOf(credit), rewardName};
        Map<String, Object> properties = new HashMap<>();
        properties.put("total_gold", originGold + gold);
        properties.put("total_credit", originCredit + credit);
        // isPraise is sent unchanged under the key get_prize.
        properties.put("get_prize", isPraise);
        properties.put("share_channel", share);
        properties.put("treasure", treasure);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "get_prize", properties);
    }

    /**
     * 纸质作业对应课程信息
     * <p>
     * homework_course_name Text 课程名称
     * <p>
     * homework_course_info Text 课程信息
     */
    public static void reportPaperHomeworkCourse(String com, String courseInfo) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("homework_course_name", com);
        properties.put("homework_course_info", courseInfo);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "paper_homework_course", properties);
    }

    /**
     * 作业拍照上传
     * <p>
     * homework_name Text 作业名称
     * <p>
     * homework_pages Number 提交页数
     * <p>
     * homework_upload_state Text 上传状态
     */
    public static void reportHomeworkTakephoneUpload(String title, int uploadAliYunCount, String success) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("homework_name", title);
        properties.put("homework_pages", uploadAliYunCount);
        properties.put("homework_upload_state", success);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "homework_takephone_upload", properties);
    }

    /**
     * 纸质作业选择结果
     */
    public static void reportPaperHomeworkChoice(boolean isHas, String command) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("homework_result", isHas);
        properties.put("debug_message", command);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "paper_homework_choice_result", properties);
    }

    /**
     * 作业拍摄结果
     * <p>
     * homework_name Text 作业名称
     * <p>
     * homework_pages Number 提交页数
     * <p>
     * success_page Text 成功页
     */
    public static void reportHomeworkTakephoneResult(String title, int uploadAliYunCount, String success) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("homework_name", title);
        properties.put("homework_pages", uploadAliYunCount);
        properties.put("success_page", success);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "homework_takephone_result", properties);
    }

    /**
     * The message is always written to the local log before the switch check, so it appears in the
     * log even when the analytics event is suppressed.
     */
    public static void reportDebug(String command) {
        Logger.logInfo(command);
        if (!StudentApplication.isSwitchOn()) return;
        Map<String, Object> properties = new HashMap<>();
        properties.put("debug_message", command);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "alvodex_debug", properties);
    }

    public static void reportHomeworkTakephone(String title, int uploadAliYunCount, boolean has) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("homework_name", title);
        properties.put("homework_pages", uploadAliYunCount);
        properties.put("start_takephone", has);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "homework_takephone", properties);
    }

    public static void reportRetakephoneResult(String title, int uploadAliYunCount, String retakePage) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("homework_name", title);
        properties.put("homework_pages", uploadAliYunCount);
        properties.put("retakephone_page", retakePage);
        // This uses the same event name as reportHomeworkTakephoneResult, so retakes are told
        // apart only by the retakephone_page key in place of success_page.
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "homework_takephone_result", properties);
    }

    /**
     * Sends the same room fields as the launch events but adds no launch or network key.
     */
    public static void reportTencentRoomExit(long serviceId, long roomId, long roomTeacher,
                                             String courseId, String courseName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("service_id", String.valueOf(serviceId));
        properties.put("course_id", courseId);
        properties.put("course_name", courseName);
        properties.put("room_id", String.valueOf(roomId));
        properties.put("room_students", "" + StudentApplication.getStudentId());
        properties.put("room_teacher", String.valueOf(roomTeacher));
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "tencent_room_exit", properties);
    }


    public static void reportButtonClick(String button, String currentPage) {
        if (!StudentApplication.isSwitchOn()) return;
        Map<String, Object> properties = new HashMap<>();
        // StringUtils.isNotEmpty is false for both null and "", so such values are left out and
        // the event can go out with an empty map.
        if (StringUtils.isNotEmpty(button))
            properties.put("button", button);
        if (StringUtils.isNotEmpty(currentPage))
            properties.put("button_page", currentPage);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "student_button_click", properties);
    }

    public static void reportTencentMsg(String msg) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("message", msg);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "online_tencent_msg", properties);
    }

    public static void reportBeginOnlineCourse(long serviceId,long roomId, long roomTeacher, String courseId, String courseName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("service_id", String.valueOf(serviceId));
        properties.put("room_id",String.valueOf(roomId));
        properties.put("room_teacher", String.valueOf(roomTeacher));
        properties.put("room_students", "" + StudentApplication.getStudentId());
        // attended_room_students carries the same id as room_students.
        properties.put("attended_room_students", "" + StudentApplication.getStudentId());//进入教室的学生Id
        properties.put("entry_method", "online");
        properties.put("course_id", courseId);
        properties.put("course_name", courseName);
        // last_modified and difficulty are fixed at 0 and course_type is empty here, whereas
        // reportOnlineCourseReady takes its course type from the caller.
        properties.put("last_modified", 0);
        properties.put("course_type", "");
        properties.put("difficulty", 0);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "begin_online_course", properties);
    }

    public static void reportOnlineCourseReady(long serviceId,long roomId, long roomTeacher,
                                               String courseId, String courseName, String courseType) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("service_id", String.valueOf(serviceId));
        properties.put("room_id",String.valueOf(roomId));
        properties.put("room_teacher", String.valueOf(roomTeacher));
        properties.put("room_students", "" + StudentApplication.getStudentId());
        properties.put("entry_method", "online");
        properties.put("course_id", courseId);
        properties.put("course_name", courseName);
        properties.put("last_modified", 0);
        properties.put("course_type", courseType);
        properties.put("difficulty", 0);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "online_course_ready", properties);
    }

    public static void reportLoadHomework(boolean success, String result) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("load_homework_result", success);
        properties.put("debug_message", result);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "paper_homework", properties);
    }

    public static void reportCriticalPath(String preCriticalPath, String currentCriticalPath) {
        if (!StudentApplication.isSwitchOn()) return;
        Map<String, Object> properties = new HashMap<>();
        // Only the previous page is dropped when empty; the current page is always put, even when
        // it is null.
        if (StringUtils.isNotEmpty(preCriticalPath))
            properties.put("critical_path_prepage", preCriticalPath);
        properties.put("critical_path_page", currentCriticalPath);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "student_critical_path", properties);
    }

    /**
     * 阿里云上传、服务端上传情况
     *
     * @param aliYunSuccess 阿里云上传结果
     * @param bfsSuccess    服务端上传结果
     * @param debugMessage  调试信息
     */
    public static void reportPhotoResult(Boolean aliYunSuccess, Boolean bfsSuccess, String
            debugMessage) {
        Map<String, Object> properties = new HashMap<>();
        // A null Boolean leaves its key out, so a caller can report only one of the two upload
        // results.
        if (aliYunSuccess != null)
            properties.put("aliyun_result", aliYunSuccess);
        if (bfsSuccess != null)
            properties.put("alvodex_result", bfsSuccess);
        properties.put("debug_message", debugMessage);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "paper_homework_photo_result", properties);
    }

    /**
     * 媒体音量上报
     */
    public static void reportMediaVolume(Activity activity, String phoneClass) {
        // Reads the music stream's maximum and current volume and sends them through reportDebug,
        // so they are always logged but only tracked when the switch is on.
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        reportDebug("媒体音量:max=" + max + "current=" + current + "classType = " + phoneClass);
    }
}
