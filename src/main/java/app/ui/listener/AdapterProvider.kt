/*
 * Factory function that builds a new FamousClassMyNewAdapter for the given fragment each time it
 * is invoked.
 */
package app.ui.listener

import com.alvodex.stu.adapter.FamousClassMyNewAdapter
import com.alvodex.stu.ui.fragment.IntelligentCourseFragment

class AdapterProvider(private val fragment: IntelligentCourseFragment) : () -> FamousClassMyNewAdapter {

    override fun invoke(): FamousClassMyNewAdapter = FamousClassMyNewAdapter(fragment)
}
