/*
 * Factory function that builds the sync course adapter with the fragment's activity and a plan
 * item click listener wrapping this provider.
 */
package app.ui.listener

import app.adapter.TutorSyncClassAdapter
import com.alvodex.stu.ui.fragment.MainForeignSyncCourseFragment

class SyncCourseHelperProvider(val fragment: MainForeignSyncCourseFragment) : () -> TutorSyncClassAdapter {
    override fun invoke(): TutorSyncClassAdapter {
        return TutorSyncClassAdapter(fragment.activity, CoursePlanItemClickListener(this))
    }
}
