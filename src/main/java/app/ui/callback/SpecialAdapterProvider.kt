/*
 * Factory that the special course screen invokes to get its list adapter; it creates a new
 * SpecialMainAdapter bound to that activity each time.
 */
package app.ui.callback

import app.adapter.SpecialMainAdapter
import com.alvodex.stu.ui.activity.SpecialCourseActivity

class SpecialAdapterProvider(
    val activity: SpecialCourseActivity
) : () -> SpecialMainAdapter {
    override fun invoke(): SpecialMainAdapter {
        return SpecialMainAdapter(activity)
    }
}
