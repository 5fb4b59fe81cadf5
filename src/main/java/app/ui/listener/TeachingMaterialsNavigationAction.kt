/*
 * Click action for the school sync entry, which picks one of three screens. If the fragment has
 * textbooks, it opens the knowledge screen with the catalog, the books as JSON, the unit position
 * and the semester colour. If not, catalog 100 opens the planning page, and any other catalog
 * opens the textbook selection screen with its title.
 */
package app.ui.listener

import android.os.Bundle
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.ui.activity.TeachingMaterialsBooksSelfActivity
import com.alvodex.stu.ui.activity.TeachingMaterialsKnowledgeActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment
import app.util.EventTracker
import rx.functions.Action1

class TeachingMaterialsNavigationAction(private val noThreeGroupFragment: MainIntelligentCourseNoThreeGroupFragment) : Action1<Void> {

    override fun call(ignored: Void?) {
        EventTracker.reportDebug("学校同步")
        if (noThreeGroupFragment.hasTeachingMaterials()) {
            val bundle = Bundle()
            bundle.putLong("catalog_id", noThreeGroupFragment.catalogId)
            // The books travel as a JSON string made by GsonU, so the receiving screen has to
            // parse them back.
            bundle.putString("books", GsonU.string(noThreeGroupFragment.books))
            bundle.putInt("unit", noThreeGroupFragment.unitPosition)
            bundle.putBoolean("semester_color", noThreeGroupFragment.semesterColor)
            MainIntelligentCourseNoThreeGroupFragment.startActivityWithBundle(noThreeGroupFragment, TeachingMaterialsKnowledgeActivity::class.java, bundle)
        } else {
            // The exact Long 100 is checked only when no textbooks exist.
            if (noThreeGroupFragment.catalogId == 100L) {
                noThreeGroupFragment.openPlanningHtml()
            } else {
                val bundle = Bundle()
                bundle.putString("title", noThreeGroupFragment.title)
                bundle.putLong("catalog_id", noThreeGroupFragment.catalogId)

                MainIntelligentCourseNoThreeGroupFragment.startActivityWithBundle(noThreeGroupFragment, TeachingMaterialsBooksSelfActivity::class.java, bundle)
            }
        }
    }

}
