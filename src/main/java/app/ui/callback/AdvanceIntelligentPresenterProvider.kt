/*
 * Factory that the advance intelligent screen invokes to get its presenter; it creates a new
 * AdvanceIntelligentPresenter2 tied to that activity on every call.
 */
package app.ui.callback

import app.presenter2.AdvanceIntelligentPresenter2
import com.alvodex.stu.ui.activity.AdvanceIntelligentActivity

class AdvanceIntelligentPresenterProvider(
    val activity: AdvanceIntelligentActivity
) : () -> AdvanceIntelligentPresenter2 {
    override fun invoke(): AdvanceIntelligentPresenter2 {
        return AdvanceIntelligentPresenter2(activity)
    }
}
