/*
 * Extends ErrorView with callbacks for a scheduling screen. They show a Schedule with an int time
 * zone, show or hide a PickTime and a picker, and cover empty, retry, saved, message and dialog
 * states.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.PickTime;
import com.alvodex.stu.model.Schedule;

public interface ScheduleView extends ErrorView {
    void showNoSchedule();

    void showRetry();

    void hidePickTime();

    void showPickTime(PickTime pickTime);

    void showSchedule(Schedule schedule, int timeZone);

    /**
     * Takes each bound twice, once as display text and once as a long timestamp.
     */
    void showTimeSlot(String startText, String endText, long startTimeStamp, long endTimeStamp);

    void showEmpty();

    void showSaveSuccess();

    void showMessage(String title, String message);

    void hideDialog();


    void showSchedulePicker();
}
