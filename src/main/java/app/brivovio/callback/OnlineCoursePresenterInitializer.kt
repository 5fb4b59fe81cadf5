/*
 * Lazy factory for the online course presenter: each invoke call builds a new
 * BrivoVioOnlineCoursePresenterImpl bound to the given fragment.
 */
package app.brivovio.callback

import app.core.presenter.BrivoVioOnlineCoursePresenterImpl
import com.alvodex.stu.ui.fragment.brivoVio.BrivoVioOnlineCourseFragment

internal class OnlineCoursePresenterInitializer(private val fragment: BrivoVioOnlineCourseFragment) : Function0<BrivoVioOnlineCoursePresenterImpl> {
    override fun invoke(): BrivoVioOnlineCoursePresenterImpl {
        return BrivoVioOnlineCoursePresenterImpl(fragment)
    }
}
