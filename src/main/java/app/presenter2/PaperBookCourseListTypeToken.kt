/*
 * Type token that keeps List<PaperBookCourse> at runtime, for Gson parsing of a JSON array.
 */
package app.presenter2

import com.alvodex.stu.model.PaperBookCourse
import com.google.gson.reflect.TypeToken

class PaperBookCourseListTypeToken : TypeToken<List<PaperBookCourse>>()
