/*
 * Runnable that adds the decoration held in a Kotlin Ref to the ervList recycler view. Because it
 * reads ref.element only when it runs, it picks up whatever the ref holds at that time. If the
 * view is not found, the call is skipped.
 */
package app.ui.callback

import com.alvodex.stu.R
import com.alvodex.stu.ui.activity.SpecialCourseActivity
import android.support.v7.widget.RecyclerView
import com.jude.easyrecyclerview.EasyRecyclerView
import kotlin.jvm.internal.Ref

class RecyclerUpdateRunnable(
        val activity: SpecialCourseActivity,
        val ref: Ref.ObjectRef<RecyclerView.ItemDecoration>) : Runnable {
    override fun run() {
        val recyclerView = activity.findCachedViewById(R.id.ervList) as EasyRecyclerView?
        recyclerView?.addItemDecoration(ref.element)
    }
}
