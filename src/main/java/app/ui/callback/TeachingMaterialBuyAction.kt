/*
 * Click listener for the buy button: it opens the purchase screen through start2, passing 101 and
 * the BASIC buy URL, and then dismisses the activity's dialog.
 */
package app.ui.callback

import android.view.View
import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity
import com.alvodex.stu.ui.activity.TeachingMaterialListActivity
import com.alvodex.stu.utils.config.KeyMaps

class TeachingMaterialBuyAction( val activity: TeachingMaterialListActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        BuyIntelligentCourseActivity.start2(activity.activity,101, KeyMaps.HtmlUrlToBuy.BASIC())
        activity.dialog.dismiss()

    }

}
