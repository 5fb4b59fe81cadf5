/*
 * Gson type token that keeps the generic type List<CourseTypeRule> available for deserialization.
 */
package app.util;

import com.alvodex.stu.model.CourseTypeRule;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CourseTypeRuleListToken2 extends TypeToken<List<CourseTypeRule>> {

}
