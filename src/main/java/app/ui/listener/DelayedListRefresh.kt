/*
 * Runnable that adds the item decoration held in elementRef to the fragment's ervList. The
 * decoration is read from the ref when the task runs, not when it is built.
 */
package app.ui.listener

import android.view.View
import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.MainForeignSyncCourseFragment
import android.support.v7.widget.RecyclerView
import com.jude.easyrecyclerview.EasyRecyclerView
import kotlin.jvm.internal.Ref

class DelayedListRefresh(private val fragment: MainForeignSyncCourseFragment,
                         private val elementRef: Ref.ObjectRef<RecyclerView.ItemDecoration>) : Runnable {
    /**
     * If the fragment has no view yet, or ervList is not found, nothing is added.
     */
    override fun run() {
        (fragment.view?.findViewById<View>(R.id.ervList) as EasyRecyclerView?)?.addItemDecoration(elementRef.element)
    }
}
