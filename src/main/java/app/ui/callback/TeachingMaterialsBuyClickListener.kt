package app.ui.callback

import android.view.View
import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity
import com.alvodex.stu.ui.activity.TeachingMaterialsBooksSelfActivity
import com.alvodex.stu.utils.config.KeyMaps

class TeachingMaterialsBuyClickListener(
    val activity: TeachingMaterialsBooksSelfActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        BuyIntelligentCourseActivity.start2(activity.activity, 101, KeyMaps.HtmlUrlToBuy.BASIC())
    }
}
