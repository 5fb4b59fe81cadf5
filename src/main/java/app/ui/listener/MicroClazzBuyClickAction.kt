/*
 * Click handler as a Kotlin function: any tap opens purchase type 104 with the expansion URL,
 * whatever view is passed.
 */
package app.ui.listener

import android.view.View
import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity
import com.alvodex.stu.ui.fragment.MicroClazzReadingFragment
import com.alvodex.stu.utils.config.KeyMaps

class MicroClazzBuyClickAction(private val fragment: MicroClazzReadingFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        BuyIntelligentCourseActivity.start2(fragment.activity, 104, KeyMaps.HtmlUrlToBuy.EXPANSION())
    }
}
