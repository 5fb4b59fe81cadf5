/*
 * Gson type token for ArrayList<PracticeCompletedBean>, which keeps the element type available
 * when deserializing a list.
 */
package app.presenter2

import com.alvodex.stu.model.PracticeCompletedBean
import com.google.gson.reflect.TypeToken

class PracticeCompletedListType : TypeToken<ArrayList<PracticeCompletedBean>>() {
}
