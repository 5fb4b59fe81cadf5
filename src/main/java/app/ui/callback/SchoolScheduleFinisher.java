/*
 * RxJava action that finishes the school class schedule screen whenever it is called.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.SchoolClassScheduleActivity;

import rx.functions.Action1;

public class SchoolScheduleFinisher implements Action1<Void> {

    public final SchoolClassScheduleActivity activity;

    public SchoolScheduleFinisher(SchoolClassScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        // The Void argument is ignored; every call finishes the activity.
        activity.finish();
    }
}
