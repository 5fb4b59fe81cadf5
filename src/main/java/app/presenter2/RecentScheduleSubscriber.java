/*
 * Turns the recent timetable reply into CourseList entries for LearnCoursePresenter. Each entry in
 * recentlyList adds its day string, plus one CourseList for each dailyScheduleTime slot. Optional
 * fields are copied only when present and not null. Each course's lastModified and courseStatus
 * are reconciled against the local copy held by CourseListManager. When at least one day was read,
 * the server timestamp and the time left before class are written into the presenter's
 * single-element arrays, and filterTodayCoursesFor receives the days and the courses.
 */
package app.presenter2;

import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.ListU;

import app.model.CourseList;
import app.config.CourseListManager;
import app.util.DateHelper;
import app.util.EventTracker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;

public class RecentScheduleSubscriber implements Observer<String> {
    public final LearnCoursePresenter presenter;

    public RecentScheduleSubscriber(LearnCoursePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Nothing happens on completion; all the work is done in onNext.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Stream errors go to the view without touching the presenter's timestamp arrays.
        presenter.view.onError2(e);
    }

    @Override
    public void onNext(String json) {
        // Codes other than 200 are ignored and the view is not notified.
        int code = BaseJson.getInt(json, "returnCode");
        if (200 == code) {
            try {
                JSONObject dataObj = BaseJson.getJSONObject(json, "data");
                if (null != dataObj) {
                    // These org.json reads throw JSONException when a key is missing. That ends
                    // parsing through the catch below, and nothing is passed on.
                    JSONArray recentlyList = dataObj.getJSONArray("recentlyList");
                    long currentTimestamp = dataObj.getLong("currentTimestamp");

                    long minuteSurplusBeforeClass = dataObj.getLong("minuteSurplusBeforeClass");

                    if (null == recentlyList) {
                        return;
                    }
                    List<CourseList> list = new ArrayList<CourseList>();
                    List<String> timeRangeList = new ArrayList<>();
                    for (int i = 0; i < recentlyList.length(); i++) {
                        JSONObject scheduleObj = recentlyList.getJSONObject(i);
                        // A null or missing day skips the entry entirely. A day with no
                        // dailyScheduleTime still counts in timeRangeList but adds no courses.
                        if (scheduleObj.isNull("day")) {
                            continue;
                        }
                        String day = scheduleObj.getString("day");
                        timeRangeList.add(day);

                        if (scheduleObj.isNull("dailyScheduleTime")) {
                            continue;
                        }

                        JSONArray dailyScheduleTimeArray = scheduleObj.getJSONArray("dailyScheduleTime");
                        for (int j = 0; j < dailyScheduleTimeArray.length(); j++) {
                            JSONObject dailyScheduleTimeObj = dailyScheduleTimeArray.getJSONObject(j);
                            CourseList courseList = new CourseList();

                            if (!dailyScheduleTimeObj.isNull("time")) {
                                String time = dailyScheduleTimeObj.getString("time");
                                // The start time is parsed from the day and the slot time joined
                                // by one space.
                                courseList.setStartTime(DateHelper.parseDateTime(day + " " + time));
                            }

                            if (!dailyScheduleTimeObj.isNull("courseType")) {
                                courseList.setCourseType(dailyScheduleTimeObj.getString("courseType"));
                            }

                            if (!dailyScheduleTimeObj.isNull("courseTypeV2")) {
                                courseList.setCourseTypeV2(dailyScheduleTimeObj.getString("courseTypeV2"));
                            }

                            if (!dailyScheduleTimeObj.isNull("classType")) {
                                courseList.setClassType(dailyScheduleTimeObj.getString("classType"));
                            }

                            if (!dailyScheduleTimeObj.isNull("classTypeDesc")) {
                                courseList.setClassTypeDesc(dailyScheduleTimeObj.getString("classTypeDesc"));
                            }

                            if (!dailyScheduleTimeObj.isNull("needChangeTime")) {
                                courseList.setNeedChangeTime(dailyScheduleTimeObj.getInt("needChangeTime"));
                            }

                            if (!dailyScheduleTimeObj.isNull("status")) {
                                courseList.setStatus(dailyScheduleTimeObj.getInt("status"));
                            }

                            if (!dailyScheduleTimeObj.isNull("allowChangeTime")) {
                                courseList.setAllowChangeTime(dailyScheduleTimeObj.getBoolean("allowChangeTime"));
                            }

                            // A non-zero isFreeze overrides any status read above with -1, and the
                            // filter at the end of the slot loop uses that value to leave the
                            // course out.
                            if (!dailyScheduleTimeObj.isNull("isFreeze") && dailyScheduleTimeObj.getInt("isFreeze") != 0) {
                                courseList.setStatus(-1);
                            }

                            if (!dailyScheduleTimeObj.isNull("workOrderId")) {
                                courseList.setWorkOrderId(dailyScheduleTimeObj.getLong("workOrderId"));
                            }

                            if (!dailyScheduleTimeObj.isNull("nationalKnowledge")) {
                                courseList.setCourseKnowledge(dailyScheduleTimeObj.getString("nationalKnowledge"));
                            }

                            if (!dailyScheduleTimeObj.isNull("internationalKnowledge")) {
                                courseList.setCourseInternationalKnowledge(dailyScheduleTimeObj.getString("internationalKnowledge"));
                            }


                            // Slots without courseInfo keep their other fields and are still
                            // added. Slots whose courseInfo has no courseId are skipped by the
                            // continue below.
                            if (!dailyScheduleTimeObj.isNull("courseInfo")) {
                                JSONObject courseInfo = dailyScheduleTimeObj.getJSONObject("courseInfo");
                                if (!courseInfo.isNull("courseId")) {
                                    String courseId = courseInfo.getString("courseId");
                                    courseList.setCourseId(courseId);
                                    if (!courseInfo.isNull("name")) {
                                        courseList.setCourseName(courseInfo.getString("name"));
                                    }
                                    if (!courseInfo.isNull("thumbnail")) {
                                        courseList.setThumbnail(courseInfo.getString("thumbnail"));
                                    }

                                    if (!courseInfo.isNull("difficulty")) {
                                        JSONArray difficulties = courseInfo.getJSONArray("difficulty");
                                        // Only the first difficulty entry is kept, read as a
                                        // String.
                                        if (!difficulties.isNull(0)) {
                                            String diff = (String) difficulties.get(0);
                                            courseList.setDifficulty(diff);
                                        }

                                    }

                                    // If the value is not a Long, including JSON null,
                                    // lastModified is cleared. courseStatus is then 1 only when a
                                    // cached course exists with no lastModified, and 0 otherwise.
                                    // A Long equal to the cached value keeps the cached
                                    // lastModified and courseStatus. Any other Long is stored with
                                    // courseStatus 0.
                                    if (courseInfo.has("lastModified")) {
                                        CourseList localCourseList = CourseListManager.getInstance().getCourse(courseId);
                                        Object lastModified = courseInfo.get("lastModified");
                                        if (lastModified == null || !(lastModified instanceof Long)) {
                                            if (localCourseList != null && localCourseList.getLastModified() == null) {
                                                courseList.setCourseStatus(1);
                                            } else {
                                                courseList.setCourseStatus(0);
                                            }
                                            courseList.setLastModified(null);
                                        } else {
                                            Long lastModifiedLong = (Long) lastModified;
                                            if (localCourseList != null && localCourseList.getLastModified() != null && lastModifiedLong.equals(localCourseList.getLastModified())) {
                                                courseList.setLastModified(localCourseList.getLastModified());
                                                courseList.setCourseStatus(localCourseList.getCourseStatus());
                                            } else {
                                                courseList.setLastModified(lastModifiedLong);
                                                courseList.setCourseStatus(0);
                                            }
                                        }
                                    } else {
                                        // Without a lastModified key, the course gets lastModified
                                        // null and courseStatus 0, the same as a changed course.
                                        courseList.setLastModified(null);
                                        courseList.setCourseStatus(0);
                                    }
                                } else {
                                    // 没有课程 id 的条目不加入列表
                                    continue;
                                }
                            }
                            // A status that was never set keeps the course. Only status -1, from
                            // isFreeze or from the server, is left out.
                            if (null == courseList.getStatus() || courseList.getStatus() != -1) {
                                list.add(courseList);
                            }
                        }
                    }

                    // Presenter state is touched only when at least one day was read; otherwise
                    // the parsed courses are not passed on.
                    if (ListU.notEmpty(timeRangeList)) {
                        LearnCoursePresenter.getTimeStamp(presenter)[0] = currentTimestamp;
                        // Minutes are converted to milliseconds, so 15 gives 15 * 60 * 1000 =
                        // 900000.
                        LearnCoursePresenter.getBaseTime(presenter)[0] = (minuteSurplusBeforeClass * 60 * 1000);
                        LearnCoursePresenter.filterTodayCoursesFor(presenter, timeRangeList, list);
                    }
                }
            } catch (JSONException e) {
                // JSON errors are printed and reported with the exception text, and courses parsed
                // so far are dropped.
                e.printStackTrace();
                EventTracker.reportDebug("自主学习【getTimetable】=》exception" + e);
            }

        }
    }


}
