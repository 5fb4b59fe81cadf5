/*
 * Routes the school sync entry. First, when needUpdateFlag says so, it refreshes the flag through
 * the flag presenter. Then it picks where to go. If books are already selected, it opens the
 * knowledge screen with the catalog id, the books as JSON, the unit and the semester colour. If
 * not, it either shows the textbook selector in place or opens the textbook shelf screen with the
 * title and the catalog id.
 */
package app.ui.callback

import android.os.Bundle
import app.util.EventTracker
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.ui.activity.BasicIntelligentSchoolActivity
import com.alvodex.stu.ui.activity.TeachingMaterialsBooksSelfActivity
import com.alvodex.stu.ui.activity.TeachingMaterialsKnowledgeActivity
import rx.functions.Action1

class SchoolSyncAction(
    val activity: BasicIntelligentSchoolActivity
) : Action1<Void> {
    override fun call(aVoid: Void?) {
        EventTracker.reportDebug("学校同步")
        if (BasicIntelligentSchoolActivity.needUpdateFlag(activity)) {
            BasicIntelligentSchoolActivity.getFlagPresenter(activity).selectSchool("BASIC_TEXTBOOK_V1_WORD")
        }
        if (BasicIntelligentSchoolActivity.hasSelectedBooks(activity)) {
            //跳转到指定页面
            val bundle = Bundle()
            bundle.putLong("catalog_id", BasicIntelligentSchoolActivity.getCatalogId(activity))
            // The books cross the Bundle as a JSON string made by GsonU, not as objects.
            bundle.putString("books", GsonU.string(BasicIntelligentSchoolActivity.getBooks(activity)))
            bundle.putInt("unit", BasicIntelligentSchoolActivity.getUnit(activity))
            bundle.putBoolean("semester_color", BasicIntelligentSchoolActivity.getSemesterColor(activity))
            BasicIntelligentSchoolActivity.launchWithBundle(activity, TeachingMaterialsKnowledgeActivity::class.java, bundle)
        } else {
            // A catalog id of exactly 100 shows the selector here instead of opening the shelf
            // screen; any other id, such as 5, takes the else branch.
            if (BasicIntelligentSchoolActivity.getCatalogId(activity) == 100L) {
                EventTracker.reportDebug("学校同步 选教材")
                activity.selectTextbook()
            } else {
                //跳转到教材选择
                val bundle = Bundle()
                bundle.putString("title", BasicIntelligentSchoolActivity.getBookTitle(activity))
                bundle.putLong("catalog_id", BasicIntelligentSchoolActivity.getCatalogId(activity))
                BasicIntelligentSchoolActivity.launchWithBundle(activity, TeachingMaterialsBooksSelfActivity::class.java, bundle)
            }
        }
    }
}
