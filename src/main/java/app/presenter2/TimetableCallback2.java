/*
 * Turns a timetable reply into a flat list of daily schedule times for ListeningScorePresenter's
 * view. On a returnCode of 200 with a "data" field, the data is read as a list of
 * CourseListFinished. Each entry's schedule times are copied out with that entry's day set on
 * them, then shown along with the fromCache flag. Other replies show an empty timetable. A network
 * error shows a tip and marks the timetable failed, as any exception while parsing also does.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseListFinished;

import app.util.EventTracker;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TimetableCallback2 extends StringCallback {
    public final ListeningScorePresenter presenter;
    public final boolean fromCache;

    public TimetableCallback2(ListeningScorePresenter presenter, boolean fromCache) {
        this.presenter = presenter;
        this.fromCache = fromCache;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onTip(R.string.net_error);
        presenter.view.onTimetableFailed();
        presenter.view.onNetworkError(error);
        EventTracker.reportDebug("自主学习【getTimetable】=》RetrofitError" + error.getMessage());
    }

    /**
     * A non-200 code, a missing "data" field and a null list all go to N(). Exceptions are
     * logged and reported to the view as a failed timetable.
     */
    @Override
    public void success(String s) {
        EventTracker.reportDebug("自主学习【getTimetable】=》" + s);
        try {
            int returnCode = BaseJson.getInt(s, "returnCode");
            if (BaseJson.getInt(s, "returnCode") == 200) {
                if (BaseJson.getString(s, "data") != null) {
                    Type type = new CourseListTypeToken(this).getType();
                    ArrayList<CourseListFinished> finishList = (ArrayList<CourseListFinished>) GsonU.getListByKey
                            (s, "data"
                                    , type);
                    if (finishList == null) {
                        presenter.view.showEmptyTimetable();
                    } else {
                        // Flattening example: two entries with 2 and 3 times give a list of 5,
                        // each tagged with its own entry's day; an entry with zero times adds
                        // nothing.
                        ArrayList<CourseListFinished.DailyScheduleTime> data = new ArrayList<>();
                        for (int i = 0; i < finishList.size(); i++) {
                            // A null schedule list inside an entry throws here and ends in
                            // onTimetableFailed rather than an empty timetable.
                            for (int j = 0; j < finishList.get(i).getDailyScheduleTime().size(); j++) {
                                CourseListFinished.DailyScheduleTime time = finishList.get(i).getDailyScheduleTime()
                                        .get(j);
                                time.setDay(finishList.get(i).getDay());
                                data.add(time);
                            }
                        }
                        presenter.view.showDailySchedules(data, fromCache);
                    }
                } else {
                    presenter.view.showEmptyTimetable();
                }
            } else {
                presenter.view.showEmptyTimetable();
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventTracker.reportDebug("自主学习【getTimetable】=》exception" + e);
            presenter.view.onTimetableFailed();
        }
    }
}
