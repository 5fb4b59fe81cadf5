/*
 * Footer for an easyrecyclerview adapter: inflates item_main_week_footer using the fragment's
 * activity, with parent used only for layout params since attach is false; the empty bind leaves
 * it static.
 */
package app.brivovio.callback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragmentForUnLogin
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class WeekFooterProvider(private val fragment: MainWeekFragmentForUnLogin) : RecyclerArrayAdapter.ItemView {

    override fun onCreateView(parent: ViewGroup): View {
        return LayoutInflater.from(fragment.activity).inflate(R.layout.item_main_week_footer, parent, false)
    }

    override fun onBindView(headerView: View) {

    }

}
