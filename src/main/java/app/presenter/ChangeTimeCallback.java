/*
 * Callback contract for changing course time: it delivers ChangeCourseTime and PickTime models, a
 * selected id, an empty signal, tip and text-pair strings, and one flattened data event.
 */
package app.presenter;

import com.alvodex.stu.model.ChangeCourseTime;
import com.alvodex.stu.model.PickTime;

public interface ChangeTimeCallback {
    void onChangeTime(ChangeCourseTime data);

    void onPickTime(PickTime data);

    void onTimeSelect(long id);

    void onTimeEmpty();

    void showTimeTip(String err);

    void showTimePair(String time, String content);

    /**
     * Passes the fields of a time entry as separate values rather than as a model. Because
     * iscountdown is an int, any flag meaning it has is set by the caller.
     */
    void onChangeTimeData(boolean enable, long id,
                          String start, String end,
                          int iscountdown, String status,
                          String iconText, String time);
}
