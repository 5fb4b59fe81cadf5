/*
 * Click listener on the textbook knowledge screen that opens the course purchase page through
 * start2. It passes the code 101 and the basic purchase URL, in the same way
 * BuyAdvancedCourseAction passes 102.
 */
package app.ui.callback

import android.view.View
import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity
import com.alvodex.stu.ui.activity.TeachingMaterialsKnowledgeActivity
import com.alvodex.stu.utils.config.KeyMaps

class BuyCourseClickListener(
    val activity: TeachingMaterialsKnowledgeActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        BuyIntelligentCourseActivity.start2(activity.activity, 101, KeyMaps.HtmlUrlToBuy.BASIC())
    }
}
