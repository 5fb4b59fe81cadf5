/*
 * Carries the full generic type List<IntelligentPaperCourse> for Gson, which type erasure would
 * otherwise lose.
 */
package app.presenter2

import com.alvodex.stu.model.IntelligentPaperCourse
import com.google.gson.reflect.TypeToken

class CourseListTypeToken2 : TypeToken<List<IntelligentPaperCourse>>()
