package app.util

import android.os.Bundle
import com.alvodex.stu.ui.activity.HtmlActivity
import com.alvodex.stu.ui.commons.BaseActivity

object CommonUtils {
    @JvmStatic
    fun goWebPage(activity: BaseActivity, url: String) {
        val bundle = Bundle()
        bundle.putString("html_url", url)
        activity.startActivity(HtmlActivity::class.java, bundle)
    }
}
