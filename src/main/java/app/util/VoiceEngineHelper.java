/*
 * Chooses the speech scoring engine for the current student from JSON settings stored in
 * preferences under the student id plus "voice_engine" or "voice_engine_switch", and reports
 * engine changes and requests to analytics. getEngineType combines isSelfVoiceEnabled, which
 * decides between the default engine and AlvoDex, with getDefaultEngine, which picks YZS or IFly
 * from the switch config and an app-wide failure count. When no config is stored, the first two
 * checks return true.
 */
package app.util;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.SelfVoiceEngineOSS;
import com.alvodex.stu.utils.config.ValueMaps;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

public class VoiceEngineHelper {
    /**
     * The failure-count key is app-wide, not prefixed with the student id like the engine config
     * keys; a count of three or more turns off YZS.
     */
    private static final String SP_YZS_RECORD_FAIL = "YZS_RECORD_FAIL";

    /**
     * 是否启用自主学习引擎
     */
    public static boolean isSelfVoiceEnabled() {
        // Membership comes from the kindergarten member type when FeatureGate is blocked, and from
        // the paid-member check otherwise.
        boolean isMember;
        if (FeatureGate.isBlocked()) {
            isMember = KindergartenMemberHelper.hasMemberType();
        } else {
            isMember = StudentIdentityChecker.INSTANCE.isPaidMember(null);
        }
        String voiceEngineString = PreferenceU.getInstance(CommApplication.getAppContext())
                .getString(StudentApplication.getStudentId() + "voice_engine");
        if (StringUtils.isNotEmpty(voiceEngineString)) {
            try {
                SelfVoiceEngineOSS selfVoiceEngineOSS = GsonU.convert(voiceEngineString, SelfVoiceEngineOSS.class);
                boolean defaultSwitch = selfVoiceEngineOSS.isRecognition_switch();
                boolean paidSwitch = selfVoiceEngineOSS.isRecognition_switch_vip();
                // True, meaning the default engine, when the general switch is off, or when a
                // member finds the paid switch off. For example, switch on with a member and paid
                // switch on gives false (AlvoDex), and switch on for a non-member also gives
                // false.
                return !defaultSwitch || (isMember && !paidSwitch);
            } catch (JsonSyntaxException e) {
                EventTracker.reportDebug(
                        "自主学习 获取自主引擎配置成功但是转换对象错误，进行防错用第三方 " + e.getMessage());
                // A malformed config counts as true, after logging the parse error.
                return true;
            }
        }
        // With no stored config the result is also true, so the default engine is used.
        return true;
    }

    /**
     * 录音时间时候足够长
     */
    public static boolean isRecordLongEnough(long recordTimeLong) {
        String voiceEngineString = PreferenceU.getInstance(CommApplication.getAppContext())
                .getString(StudentApplication.getStudentId() + "voice_engine");
        if (StringUtils.isNotEmpty(voiceEngineString)) {
            try {
                SelfVoiceEngineOSS selfVoiceEngineOSS = GsonU.convert(voiceEngineString, SelfVoiceEngineOSS.class);
                long recordTime = selfVoiceEngineOSS.getRecognition_record_threshold_milliseconds();
                EventTracker.reportDebug("自主学习 自主引擎 课>配 调用第三方  配置时间为毫秒 " + recordTime + " 客户端录音时间 " + recordTimeLong);
                // The threshold is in milliseconds, e.g. an 800 ms recording against a 1000 ms
                // threshold is too short. Without config, or with bad JSON, every length counts as
                // long enough.
                return recordTimeLong >= recordTime;
            } catch (JsonSyntaxException e) {
                EventTracker.reportDebug("自主学习 自主引擎 课>配 调用第三方  配置时间为毫秒，进行防错用第三方 " + e.getMessage());
                return true;
            }
        }
        return true;
    }

    /**
     * 获取判分引擎
     */
    public static ValueMaps.EngineType getEngineType() {
        // True picks the default engine (YZS or IFly), false picks AlvoDex.
        return isSelfVoiceEnabled() ? getDefaultEngine() : ValueMaps.EngineType.AlvoDex;
    }

    /**
     * 录音失败
     */
    public static boolean isRecordFailureBelowLimit() {
        PreferenceU preferenceU = PreferenceU.getInstance(CommApplication.getAppContext());
        int recordCount = preferenceU.getInt(SP_YZS_RECORD_FAIL, 0);
        // Counts 0, 1 and 2 pass; from 3 on this returns false.
        return recordCount < 3;
    }

    /**
     * 获取默认引擎
     */
    public static ValueMaps.EngineType getDefaultEngine() {
        return isRecognitionSwitchOn() ? ValueMaps.EngineType.YZS
                : ValueMaps.EngineType.IFly;
    }

    /**
     * 自主引擎总开关
     */
    public static boolean isRecognitionSwitchOn() {
        String recordAllOpenString = PreferenceU.getInstance(CommApplication.getAppContext())
                .getString(StudentApplication.getStudentId() + "voice_engine_switch");
        int recordCount = PreferenceU.getInstance(CommApplication.getAppContext()).getInt(
                SP_YZS_RECORD_FAIL, 0);
        // All three must hold for YZS: a stored switch config, fewer than 3 recorded failures, and
        // recognition_switch true in that JSON.
        if (StringUtils.isNotEmpty(recordAllOpenString) && recordCount < 3
                && BaseJson.getBoolean(recordAllOpenString,
                "recognition_switch")) {
            return true;
        }
        return false;
    }


    /**
     * 埋点 - 记录语音切换过程
     */
    public static void trackVoiceChange(
            String sourceVoicePre,
            String sourceVoice,
            String changeReason,
            boolean isTooShort) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("source_voice_pre", sourceVoicePre);
        params.put("source_voice", sourceVoice);
        // For a too-short change, the reason gets a prefix naming three YZS failures once the
        // failure count has reached 3, and otherwise a prefix saying YZS could not be used and
        // IFly was.
        if (isTooShort) {
            if (!isRecordFailureBelowLimit()) {
                params.put("change_reason", "云知声评测三次失败->" + changeReason);
            } else {
                params.put("change_reason", "不能使用云知声评测使用讯飞->" + changeReason);
            }
        } else {
            params.put("change_reason", changeReason);
        }
        AnalyticsTracker.getInstance().trackEventWithProperties(
                "track",
                "change_source_voice",
                params);
    }

    /**
     * 埋点 - 记录语音请求
     */
    public static void trackVoiceRequest(
            String voiceType, long recordDuration, String errorMessage, float score) {
        HashMap<String, Object> dataParam = new HashMap<>();
        dataParam.put("source_voice", voiceType);
        dataParam.put("audio_length", recordDuration);
        // error_message is left out when null or empty; the other fields are always sent.
        if (StringUtils.isNotEmpty(errorMessage)) {
            dataParam.put("error_message", errorMessage);
        }
        dataParam.put("return_score", score);
        AnalyticsTracker.getInstance().trackEventWithProperties(
                "track",
                "request_source_voice", dataParam);
    }
}
