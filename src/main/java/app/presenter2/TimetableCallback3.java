/*
 * Turns a day-by-day timetable reply into CourseList rows for WorkOrderPresenter's courseCardView
 * and saves those rows through CourseListManager. success walks each day in data and builds one
 * CourseList per schedule entry from its own fields and its nested courseInfo. It compares
 * lastModified with the stored row for the same course to carry over or reset the course status,
 * and it drops frozen entries. The refresh flag and totalElements go unchanged to showCourseLists.
 * A network failure shows a tip, the failure state and the error; an exception while parsing shows
 * the failure state.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;

import app.config.CourseListManager;
import app.model.CourseList;
import app.util.DateHelper;
import app.util.EventTracker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the day-by-day timetable, stores the courses and passes them to courseCardView.
 */
public class TimetableCallback3 extends JsonCallback {
    public final WorkOrderPresenter presenter;
    /**
     * Passed unchanged to showCourseLists; nothing else here reads it.
     */
    public final boolean refresh;

    public TimetableCallback3(WorkOrderPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void failure(RetrofitError error) {
        this.presenter.courseCardView.onTip(R.string.net_error);
        this.presenter.courseCardView.showLoadFailure();
        this.presenter.courseCardView.onNetworkError(error);
        EventTracker.reportDebug("自主学习【getTimetable】=》RetrofitError" + error.getMessage());
    }

    @Override
    public void success(JsonObject object) {
        // The whole reply is reported for debugging before any parsing.
        EventTracker.reportDebug("自主学习【getTimetable】=》" + object);
        try {
            // Any returnCode other than 200 shows the failure state and returns.
            if (!object.equals("returnCode", 200)) {
                this.presenter.courseCardView.showLoadFailure();
                return;
            }
            // totalElements is only passed on to showCourseLists; it is not compared with the
            // number of parsed courses.
            long totalElements = object.getLong("totalElements");
            List<CourseList> courseMoreResourceList = new ArrayList();
            // Holds every day that has a non-null day value, even when its schedule is empty; it
            // decides between onCardsEmpty and showCourseLists, whatever the course count.
            List<String> total = new ArrayList();
            JSONArray dailyScheduleTime = object.getArray("data");
            // A missing data array counts as an empty timetable rather than a failure, and nothing
            // is saved.
            if (dailyScheduleTime == null) {
                this.presenter.courseCardView.onCardsEmpty();
                return;
            }
            for (int i = 0; i < dailyScheduleTime.length(); i++) {
                JSONObject jsonObject = dailyScheduleTime.getJSONObject(i);
                // A day without a day value is skipped with all its entries, because the day text
                // is needed to build each start time.
                if (!jsonObject.isNull("day")) {
                    String day = jsonObject.getString("day");
                    total.add(day);
                    if (!jsonObject.isNull("dailyScheduleTime")) {
                        JSONArray scheduleArray = jsonObject.getJSONArray("dailyScheduleTime");
                        for (int index = 0; index < scheduleArray.length(); index++) {
                            JSONObject schedule = scheduleArray.getJSONObject(index);
                            CourseList courseMore = new CourseList();
                            if (!schedule.isNull("time")) {
                                // The start time is parsed from the day and the time joined by a
                                // space; for example, day D and time T give "D T".
                                courseMore.setStartTime(DateHelper.parseDateTime(day + " " + schedule.getString("time")));
                            }
                            if (!schedule.isNull("courseType")) {
                                courseMore.setCourseType(schedule.getString("courseType"));
                            }
                            if (!schedule.isNull("courseTypeV2")) {
                                courseMore.setCourseTypeV2(schedule.getString("courseTypeV2"));
                            }
                            if (!schedule.isNull("classType")) {
                                courseMore.setClassType(schedule.getString("classType"));
                            }
                            if (!schedule.isNull("classTypeDesc")) {
                                courseMore.setClassTypeDesc(schedule.getString("classTypeDesc"));
                            }
                            if (!schedule.isNull("needChangeTime")) {
                                courseMore.setNeedChangeTime(schedule.getInt("needChangeTime"));
                            }
                            if (!schedule.isNull("status")) {
                                courseMore.setStatus(schedule.getInt("status"));
                            }
                            if (!schedule.isNull("allowChangeTime")) {
                                courseMore.setAllowChangeTime(schedule.getBoolean("allowChangeTime"));
                            }
                            // A non-null isFreeze that is not 0 overrides any earlier status with
                            // -1, which drops the entry below; a null or 0 isFreeze leaves the
                            // status alone.
                            if (!(schedule.isNull("isFreeze") || schedule.getInt("isFreeze") == 0)) {
                                courseMore.setStatus(-1);
                            }
                            if (!schedule.isNull("workOrderId")) {
                                courseMore.setWorkOrderId(schedule.getLong("workOrderId"));
                            }
                            if (!schedule.isNull("internationalKnowledge")) {
                                courseMore.setCourseInternationalKnowledge(schedule.getString("internationalKnowledge"));
                            }
                            if (!schedule.isNull("nationalKnowledge")) {
                                courseMore.setCourseKnowledge(schedule.getString("nationalKnowledge"));
                            }
                            // Entries without courseInfo are still kept, with no course id, name,
                            // thumbnail or lastModified data.
                            if (!schedule.isNull("courseInfo")) {
                                JSONObject courseInfo = schedule.getJSONObject("courseInfo");
                                // entries without a course id are skipped entirely
                                if (courseInfo.isNull("courseId")) {
                                    continue;
                                }
                                String courseId = courseInfo.getString("courseId");
                                courseMore.setCourseId(courseId);
                                if (!courseInfo.isNull("name")) {
                                    courseMore.setCourseName(courseInfo.getString("name"));
                                }
                                if (!courseInfo.isNull("thumbnail")) {
                                    courseMore.setThumbnail(courseInfo.getString("thumbnail"));
                                }
                                if (!courseInfo.isNull("difficulty")) {
                                    JSONArray difficulty = courseInfo.getJSONArray("difficulty");
                                    // Only the first difficulty value is used, and it is cast to
                                    // String.
                                    if (!difficulty.isNull(0)) {
                                        courseMore.setDifficulty((String) difficulty.get(0));
                                    }
                                }
                                // courseStatus is decided against the row already stored for this
                                // course, which findFirstByName looks up with the course id.
                                if (courseInfo.has("lastModified")) {
                                    CourseList first = CourseListManager.getInstance().findFirstByName(courseId);
                                    Object lastModifiedValue = courseInfo.get("lastModified");
                                    // Any value that is not a Long, such as JSONObject.NULL for a
                                    // JSON null, is stored as a null timestamp. The status is 1
                                    // only when a stored row exists and its own lastModified is
                                    // null; otherwise it is 0.
                                    if (lastModifiedValue == null || !(lastModifiedValue instanceof Long)) {
                                        if (first == null || first.getLastModified() != null) {
                                            courseMore.setCourseStatus(0);
                                        } else {
                                            courseMore.setCourseStatus(1);
                                        }
                                        courseMore.setLastModified((Long) null);
                                    } else {
                                        Long lastModified = (Long) lastModifiedValue;
                                        // A Long with no stored counterpart, or one that differs
                                        // from it, resets the status to 0. An equal value keeps
                                        // the stored row's status; for example, stored 1000 with
                                        // status 2 and reply 1000 give status 2.
                                        if (first == null || first.getLastModified() == null || !lastModified.equals(first.getLastModified())) {
                                            courseMore.setLastModified(lastModified);
                                            courseMore.setCourseStatus(0);
                                        } else {
                                            courseMore.setLastModified(first.getLastModified());
                                            courseMore.setCourseStatus(first.getCourseStatus());
                                        }
                                    }
                                } else {
                                    // Without a lastModified key the course is treated as new: the
                                    // timestamp is null and the status is 0.
                                    courseMore.setLastModified((Long) null);
                                    courseMore.setCourseStatus(0);
                                }
                            }
                            // Entries with status -1, whether set by isFreeze or sent by the
                            // server, are left out of the list and are not saved; a null status is
                            // kept.
                            if (courseMore.getStatus() == null || courseMore.getStatus().intValue() != -1) {
                                courseMoreResourceList.add(courseMore);
                            }
                        }
                    }
                }
            }
            // The rows are saved in one transaction only when at least one was built; an empty
            // list leaves the stored rows as they are.
            if (ListU.notEmpty(courseMoreResourceList)) {
                CourseListManager.getInstance().saveAllInTx(courseMoreResourceList);
            }
            // Days can be present and still yield no courses; in that case the empty list goes to
            // showCourseLists, not to onCardsEmpty.
            if (!ListU.notEmpty(total)) {
                this.presenter.courseCardView.onCardsEmpty();
            } else {
                try {
                    // Exceptions thrown by the view while showing are caught here, so they do not
                    // reach the outer catch and do not trigger the failure state.
                    this.presenter.courseCardView.showCourseLists(courseMoreResourceList, this.refresh, totalElements);
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            // Any JSON error is logged and shows the failure state.
            e.printStackTrace();
            EventTracker.reportDebug("自主学习【getTimetable】=》exception" + e);
            this.presenter.courseCardView.showLoadFailure();
        }
    }
}
