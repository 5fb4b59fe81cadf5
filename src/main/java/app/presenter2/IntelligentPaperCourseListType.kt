/*
 * Type token holding the generic list type of IntelligentPaperCourse for Gson parsing.
 */
package app.presenter2

import com.alvodex.stu.model.IntelligentPaperCourse
import com.google.gson.reflect.TypeToken

class IntelligentPaperCourseListType : TypeToken<List<IntelligentPaperCourse?>?>() {

}
