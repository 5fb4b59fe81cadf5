/*
 * Parses a timetable reply for ListeningScorePresenter and flattens it into one list of daily
 * schedule entries for the view. The fromCache flag is fixed at construction and goes to
 * showDailySchedules unchanged. A non-200 reply, missing data and any parsing exception all end in
 * showEmptyTimetable; a network failure calls onTimetableFailed instead.
 */
package app.presenter2;

import app.util.EventTracker;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseListFinished;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TimetableCallback extends StringCallback {
    public final ListeningScorePresenter presenter;
    public final boolean fromCache;

    public TimetableCallback(ListeningScorePresenter presenter, boolean fromCache) {
        this.presenter = presenter;
        this.fromCache = fromCache;
    }

    @Override
    public void failure(RetrofitError error) {
        // A network failure shows a net_error tip, signals the failure, forwards the error and
        // then logs its message.
        presenter.view.onTip(R.string.net_error);
        presenter.view.onTimetableFailed();
        presenter.view.onNetworkError(error);
        EventTracker.reportDebug("自主学习【getTimetable】=》" + "RetrofitError" + error.getMessage());
    }

    @Override
    public void success(String content) {
        // The whole raw content is logged before any parsing.
        EventTracker.reportDebug("自主学习【getTimetable】=》" + content);
        try {
            BaseJson.getInt(content, "returnCode");
            // The empty timetable is shown on three paths: a returnCode other than 200, a null
            // data field, or a null list from GsonU.
            if (BaseJson.getInt(content, "returnCode") == 200) {
                String result = BaseJson.getString(content, "data");
                if (result != null) {
                    // CourseListFinishedListToken supplies the generic
                    // ArrayList<CourseListFinished> type that GsonU needs to parse the list.
                    Type type = new CourseListFinishedListToken(this).getType();
                    ArrayList<CourseListFinished> baseResponse = (ArrayList<CourseListFinished>) GsonU.getListByKey(content, "data", type);
                    if (baseResponse == null) {
                        presenter.view.showEmptyTimetable();
                    } else {
                        final ArrayList<CourseListFinished.DailyScheduleTime> allTimetable = new ArrayList<>();
                        // Each entry is stamped with its day through setDay before it is appended,
                        // so the flat list keeps the day. Example: day D1 with 2 entries and day
                        // D2 with 1 entry give 3 entries, and the first two carry D1.
                        for (int i = 0; i < baseResponse.size(); i++) {
                            CourseListFinished courseListFinished = baseResponse.get(i);
                            for (int j = 0; j < courseListFinished.getDailyScheduleTime().size(); j++) {
                                CourseListFinished.DailyScheduleTime dailyScheduleTime = courseListFinished.getDailyScheduleTime().get(j);
                                dailyScheduleTime.setDay(courseListFinished.getDay());
                                allTimetable.add(dailyScheduleTime);
                            }
                        }

                        presenter.view.showDailySchedules(allTimetable, fromCache);

                    }
                } else {
                    presenter.view.showEmptyTimetable();
                }
            } else {
                presenter.view.showEmptyTimetable();
            }
        } catch (Exception e) {
            // Any exception, including one from a null getDailyScheduleTime inside the loop, is
            // printed and reported, and the view falls back to the empty timetable.
            e.printStackTrace();
            EventTracker.reportDebug("自主学习【getTimetable】=》" + "exception" + e);
            presenter.view.showEmptyTimetable();

        }
    }
}
