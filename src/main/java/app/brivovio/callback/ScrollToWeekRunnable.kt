package app.brivovio.callback

import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragment
import com.jude.easyrecyclerview.EasyRecyclerView

internal class ScrollToWeekRunnable(private val fragment: MainWeekFragment) : Runnable {
    override fun run() {
        val first = MainWeekFragment.getLayoutManager(fragment).N()
        val last = MainWeekFragment.getLayoutManager(fragment).P()
        // getChildAt takes a visible index, hence position minus first: position 7 with first 5
        // gives child 2.
        if (MainWeekFragment.getPosition(fragment) >= first && MainWeekFragment.getPosition(fragment) <= last) {
            val top = MainWeekFragment.getPosition(fragment) - first
            val child = fragment.requireView().findViewById<EasyRecyclerView>(R.id.ervList).recyclerView.getChildAt(top)
            val topPadding = child.top

            // Scrolling by the child's top brings that row to the top of the list.
            fragment.requireView().findViewById<EasyRecyclerView>(R.id.ervList).recyclerView.i(0, topPadding)
        } else
            fragment.requireView().findViewById<EasyRecyclerView>(R.id.ervList).recyclerView.l(MainWeekFragment.getPosition(fragment))
    }
}
