/*
 * Holds the full List<IntelligentPaperCourse> type so the Gson-based parser can build typed
 * elements.
 */
package app.presenter2

import com.alvodex.stu.model.IntelligentPaperCourse
import com.google.gson.reflect.TypeToken

class PaperCourseListTypeToken : TypeToken<List<IntelligentPaperCourse>>()
