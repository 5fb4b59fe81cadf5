/*
 * An RxJava action that ignores its Void argument and, when called, opens the intelligent-course
 * purchase screen from the context of the schedule activity it holds.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity;
import com.alvodex.stu.ui.activity.SchoolClassScheduleActivity;
import com.alvodex.stu.utils.config.KeyMaps;

import rx.functions.Action1;

public class AdvancedCourseBuyAction implements Action1<Void> {
    public AdvancedCourseBuyAction(SchoolClassScheduleActivity activity){
        this.activity = activity;
    }

    public final SchoolClassScheduleActivity activity;

    @Override
    public void call(Void v) {
        // Request code 103 and the advanced one-to-one purchase URL from KeyMaps are passed
        // through as they are.
        BuyIntelligentCourseActivity.start2(activity.activity, 103, KeyMaps.HtmlUrlToBuy.ADVANCED_ONETOONE());
    }
}
