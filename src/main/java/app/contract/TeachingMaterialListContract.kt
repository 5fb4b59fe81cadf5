/*
 * Pairs an ErrorView-based view with loading, message, page and list callbacks with a
 * NextEvent-based presenter that selects type groups, loads pages and searches materials by type
 * and keyword.
 */
package app.contract

import app.core.speech.ErrorView
import app.core.speech.NextEvent
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBean
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialTypeGroupBean

interface TeachingMaterialListContract {
    interface TeachingMaterialListView : ErrorView {
        fun showLoading()

        fun showTypeGroups(typeGroups: List<TeachingMaterialTypeGroupBean>)

        fun showMaterials(materials: List<TeachingMaterialBean>?)

        fun showMessage(message: String?)

        fun hideLoading()

        fun showPage(page: Int)
    }

    interface TeachingMaterialListPresenter : NextEvent {
        fun selectTypeGroup(typeGroup: TeachingMaterialTypeGroupBean)

        /**
         * page is a Long here, while the view's showPage receives an Int, so values cross between
         * the two types.
         */
        fun loadMaterials(page: Long, type: String)

        fun searchMaterials(type: String, keyword: String)
    }
}
