/*
 * Large EventTracker extension for a member screen. It delivers MemberInfo, a string-keyed info
 * map, OralAllTestRecordBean and QueueConfig models. Other state is signalled through
 * argument-free events or single boolean, int or string arguments.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.OralAllTestRecordBean;
import com.alvodex.stu.model.QueueConfig;

import java.util.Map;

public interface MemberCallback extends EventTracker {
    void onMemberInfo(com.alvodex.stu.model.MemberInfo memberInfo, boolean loaded);

    /**
     * The map values are typed Object, so the implementer must cast each value it reads.
     */
    void onMemberMap(Map<String, Object> info);

    void onMemberDone();

    void showMemberName(String name);

    void showMemberTip(String tip);

    void onMemberVisible(boolean visible);

    void onMemberBack();

    void onMemberEnable(boolean enable);

    void onMemberQuery();

    void onMemberLoading(boolean enable);

    void onMemberError(boolean enable);

    void onMemberEnd();

    void onMemberNext();

    void onMemberIndex(int index);

    /**
     * Passes the loaded and disable flags together in one call.
     */
    void onMemberToggle(boolean loaded, boolean disable);

    void onMemberCancel();

    void onMemberRefresh();

    void onMemberShow();

    void onMemberHide();

    void onMemberReset();

    void onOralRecord(OralAllTestRecordBean oralAllTestRecordBean);

    void onQueueConfig(QueueConfig queueConfig);

    void onMemberFlags(boolean current, boolean isSelected);
    void onMemberPause();
    /**
     * Takes no arguments and returns nothing; it is the one member here without an on or show
     * prefix.
     */
    void clear();
}
