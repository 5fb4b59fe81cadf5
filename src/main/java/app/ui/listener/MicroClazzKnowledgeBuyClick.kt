/*
 * Click handler usable as a Kotlin function type. It opens the purchase page from the fragment's
 * activity with code 103 and the advanced-knowledge purchase URL. The clicked view is ignored.
 */
package app.ui.listener

import android.view.View

import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity
import com.alvodex.stu.ui.fragment.MicroClazzFragment
import com.alvodex.stu.utils.config.KeyMaps

class MicroClazzKnowledgeBuyClick(val fragment: MicroClazzFragment) : (View?) -> Unit {


    override fun invoke(v: View?) {
        BuyIntelligentCourseActivity.start2(
            this.fragment.activity,
            103,
            KeyMaps.HtmlUrlToBuy.ADVANCED_KNOWLEDGE()
        )
    }

}
