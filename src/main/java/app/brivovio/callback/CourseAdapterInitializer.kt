/*
 * Lazy factory for the online course list adapter: each invoke call builds a new
 * TrainInteractCourseAdapter and passes it the fragment itself.
 */
package app.brivovio.callback

import com.alvodex.stu.adapter.TrainInteractCourseAdapter
import com.alvodex.stu.ui.fragment.brivoVio.BrivoVioOnlineCourseFragment

internal class CourseAdapterInitializer(private val fragment: BrivoVioOnlineCourseFragment) : Function0<TrainInteractCourseAdapter> {
    override fun invoke(): TrainInteractCourseAdapter {
        return TrainInteractCourseAdapter(fragment)
    }
}
