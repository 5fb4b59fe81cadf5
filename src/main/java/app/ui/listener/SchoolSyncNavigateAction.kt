/*
 * Routes a school-sync click from MainGuideFamousCourseSchoolFragment to one of three
 * destinations. It reads the fragment's state through static accessors at the moment of the click.
 * When isShowKnowledge is true, it opens the knowledge screen with catalog id, books, unit and
 * semester colour. Otherwise a catalog id of exactly 100 opens the special catalog, and any other
 * id opens the books screen with title and catalog id.
 */
package app.ui.listener

import android.os.Bundle
import app.util.EventTracker
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.ui.activity.TeachingMaterialsBooksSelfActivity
import com.alvodex.stu.ui.activity.TeachingMaterialsKnowledgeActivity
import com.alvodex.stu.ui.fragment.MainGuideFamousCourseSchoolFragment
import rx.functions.Action1

class SchoolSyncNavigateAction(val fragment: MainGuideFamousCourseSchoolFragment) : Action1<Void> {
    override fun call(t: Void?) {
        EventTracker.reportDebug("学校同步")
        if (MainGuideFamousCourseSchoolFragment.isShowKnowledge(fragment)) {
            MainGuideFamousCourseSchoolFragment.openActivityWithExtras(fragment, TeachingMaterialsKnowledgeActivity::class.java, Bundle().apply {
                putLong("catalog_id", MainGuideFamousCourseSchoolFragment.getCatalogId(fragment))
                // The books travel as the string from GsonU.string, so the receiving activity must
                // read them back in that same form.
                putString("books", GsonU.string(MainGuideFamousCourseSchoolFragment.getBooks(fragment)))
                putInt("unit", MainGuideFamousCourseSchoolFragment.getUnit(fragment))
                putBoolean("semester_color", MainGuideFamousCourseSchoolFragment.getSemesterColor(fragment))
            })
        } else {
            // The id is compared as a Long, so only exactly 100 takes this branch.
            if (MainGuideFamousCourseSchoolFragment.getCatalogId(fragment) == 100L) {
                fragment.openSpecialCatalog()
            } else {
                MainGuideFamousCourseSchoolFragment.openActivityWithExtras(fragment, TeachingMaterialsBooksSelfActivity::class.java, Bundle().apply {
                    putString("title", MainGuideFamousCourseSchoolFragment.getTitle(fragment))
                    putLong("catalog_id", MainGuideFamousCourseSchoolFragment.getCatalogId(fragment))
                })
            }
        }
    }

}
