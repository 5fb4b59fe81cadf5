package app.ui.callback

import app.adapter.TeachingMaterialNewAdapter
import com.alvodex.stu.ui.activity.TeachingMaterialListNewActivity

/**
 * Builds the unit list adapter on first use.
 */
class TeachingMaterialProvider(private val activity: TeachingMaterialListNewActivity) : () -> TeachingMaterialNewAdapter {
    override fun invoke() = TeachingMaterialNewAdapter(activity)
}
