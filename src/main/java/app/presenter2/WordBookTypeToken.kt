/*
 * Type token for a list of PaperBookCourse, used by WordBookShelfSubscriber for Gson parsing.
 */
package app.presenter2

import com.alvodex.stu.model.PaperBookCourse
import com.google.gson.reflect.TypeToken

class WordBookTypeToken : TypeToken<List<PaperBookCourse?>?>() {

}
