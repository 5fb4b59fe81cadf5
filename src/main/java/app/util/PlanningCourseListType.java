/*
 * Gson type token capturing List<PlanningCourseContent> for generic list deserialization.
 */
package app.util;

import com.alvodex.stu.model.PlanningCourseContent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PlanningCourseListType extends TypeToken<List<PlanningCourseContent>> {
}
