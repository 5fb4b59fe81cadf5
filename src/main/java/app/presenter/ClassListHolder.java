/*
 * Nests two schedule callback contracts: one delivers ClassScheduleItem lists or string-keyed maps
 * and also inherits ErrorView; the other brackets an action with start and end events.
 */
package app.presenter;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.FamousClassBean;

import java.util.List;
import java.util.Map;

public interface ClassListHolder {
    interface ScheduleListCallback extends ErrorView {
        void onScheduleList(List<FamousClassBean.ClassSchedule.ClassScheduleItem> items);

        void onScheduleMap(Map<String, List<FamousClassBean.ClassSchedule.ClassScheduleItem>> scheduleMap);

        void onScheduleLoaded();

        void onScheduleEmpty();

    }

    interface ScheduleActionCallback {
        void onActionStart();

        void onActionEnd();
    }
}
