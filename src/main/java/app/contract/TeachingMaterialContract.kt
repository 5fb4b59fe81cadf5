/*
 * Sets out the contract for picking teaching material. The presenter selects and loads grades,
 * publications, catalogs and text books, saves a catalog choice, and uploads or submits material.
 * The view takes back lists, the chosen positions and refreshed preferences. Several view
 * callbacks have empty default bodies, so an implementing view overrides only those it needs.
 */
package app.contract

import app.core.speech.EventTracker
import app.core.speech.ErrorView
import com.alvodex.stu.model.BasePreferenceModel
import com.alvodex.stu.model.Books
import com.alvodex.stu.model.Preference
import com.alvodex.stu.model.TextBookShowData
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBooksList

interface TeachingMaterialContract {
    interface Presenter : EventTracker {
        fun selectGrade(gradeList : List<BasePreferenceModel>)
        fun selectPublication(gradeList: List<BasePreferenceModel>,gradeValue :String?)
        fun selectCatalog(gradeId : Long)

        fun saveCatalog(getCatalogName : String,grade:String)
        fun loadCatalog(catalogId: Long)
        fun loadGrades()
        fun loadPublication()
        fun loadTextBook()
        fun uploadTeachingMaterial(content:String,filePath:String)
        fun submit()
    }

    interface View : ErrorView {
        fun showTextBook(textBookMaterialShow: TextBookShowData?)
        /**
         * Empty by default; the grade list and selected grade position arrive together with the
         * publication list.
         */
        fun getPublication(gradeData:List<BasePreferenceModel>,publication:TeachingMaterialBooksList,gradePosition:Int){}
        fun getBooks(booksList:List<Books>)//教材列表
        /**
         * Both the grade list and the selected value may be null, so an override must guard
         * against them.
         */
        fun getGrade(grades:List<BasePreferenceModel>?,selectGradePosition:Int,selectGradeValue:String?){}//年级
        fun noData()
        fun refreshView(preference: Preference?)
        fun refreshCatalogId(grade:Long)
        /**
         * Empty by default, so a view can ignore upload success.
         */
        fun postTeachingMaterialSuccess(){}
    }
}
