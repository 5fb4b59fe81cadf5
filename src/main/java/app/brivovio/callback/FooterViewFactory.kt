/*
 * Supplies the fixed footer row of the week list. Each creation inflates item_main_week_footer
 * using the fragment's activity as context.
 */
package app.brivovio.callback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragment
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

internal class FooterViewFactory(private val fragment: MainWeekFragment) : RecyclerArrayAdapter.ItemView {

    override fun onCreateView(parent: ViewGroup): View {
        // attachToRoot is false because the list adapter attaches the returned view itself.
        return LayoutInflater.from(fragment.activity).inflate(R.layout.item_main_week_footer, parent, false)
    }

    override fun onBindView(headerView: View) {
        // The footer is static, nothing to bind
    }
}
