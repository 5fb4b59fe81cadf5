/*
 * Supplies the header for the completed practice list by inflating the header layout with the
 * fragment's activity as context.
 */
package app.ui.listener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.PracticeCompletedFragment
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class PracticeCompletedHeaderCreator(val practiceCompletedFragment: PracticeCompletedFragment) : RecyclerArrayAdapter.ItemView {
    override fun onCreateView(container: ViewGroup?): View {
        return LayoutInflater.from(practiceCompletedFragment.activity).inflate(R.layout.header_practice_completed, null)
    }

    /**
     * Binding does nothing, so the header keeps its inflated layout and receives no data.
     */
    override fun onBindView(header: View?) {
    }
}
