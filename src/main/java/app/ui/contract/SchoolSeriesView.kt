/*
 * Callback contract for a screen that picks school textbooks, grades, publications and catalogs.
 * Every method has an empty default body, so an implementer overrides only the callbacks it needs
 * and still inherits error reporting from ErrorView.
 */
package app.ui.contract

import app.core.speech.ErrorView
import com.alvodex.stu.model.BasePreferenceModel
import com.alvodex.stu.model.Books
import com.alvodex.stu.model.OCRPaperList
import com.alvodex.stu.model.Preference
import com.alvodex.stu.model.SchoolClassInfo
import com.alvodex.stu.model.TextBookShowData
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBooksList

interface SchoolSeriesView : ErrorView {
    fun refreshCatalogId(id: Long) {}
    fun requested(ocrPaperList: OCRPaperList) {}
    fun refreshView(preference: Preference?) {}
    fun showSchoolClassInfo(schoolClassInfo: SchoolClassInfo?) {}
    fun showTextBook(textBookShowData: TextBookShowData?) {}
    /**
     * getBooks takes a non-null list, while showCatalogData below also accepts null.
     */
    fun getBooks(booksCatalog: List<Books>) {}
    /**
     * The grade list may be null here; selectPosition and selectGradeValue travel with it to mark
     * the current choice.
     */
    fun getGrade(grades: List<BasePreferenceModel>?, selectPosition: Int, selectGradeValue: String?) {}
    /**
     * Unlike getGrade, the grade list and the publication here are both non-null.
     */
    fun getPublication(gradeData: List<BasePreferenceModel>, publication: TeachingMaterialBooksList, selectPosition: Int) {}
    fun showCatalogData(data: List<Books>?) {}
    fun noData() {}
    fun onNoRecommendCourse() {}
    fun postTeachingMaterialSuccess() {}
    fun requestFailure() {}
    fun showNoCatalogData() {}
}
