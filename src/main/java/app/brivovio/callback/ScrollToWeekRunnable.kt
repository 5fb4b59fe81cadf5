/*
 * Brings the fragment's current week row to the top of the list.
 */
package app.brivovio.callback

import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragment
import com.jude.easyrecyclerview.EasyRecyclerView

internal class ScrollToWeekRunnable(private val fragment: MainWeekFragment) : Runnable {
    override fun run() {
        val first = fragment.layoutManager.findFirstVisibleItemPosition()
        val last = fragment.layoutManager.findLastVisibleItemPosition()
        // A visible row has a child view, so the list scrolls smoothly by that child's top offset.
        if (fragment.position >= first && fragment.position <= last) {
            // Child views are indexed from the first visible item, so position 7 with first 5 is
            // child 2.
            val top = fragment.position - first
            val child = fragment.view!!.findViewById<EasyRecyclerView>(R.id.ervList).recyclerView.getChildAt(top)
            val topPadding = child.top

            fragment.view!!.findViewById<EasyRecyclerView>(R.id.ervList).recyclerView.smoothScrollBy(0, topPadding)
        } else
            fragment.view!!.findViewById<EasyRecyclerView>(R.id.ervList).recyclerView.scrollToPosition(fragment.position)
    }
}
