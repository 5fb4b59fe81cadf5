/*
 * Builds the header row of the micro-course reading list. onCreateView inflates the header layout
 * and stores its content, title and amount text views in the fragment's fields. It then fills them
 * from the fragment's amount, a fixed title string and the expiry time. onBindView does nothing,
 * so these values are written only when a header view is created.
 */
package app.ui.listener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.MicroClazzReadingFragment
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * 用于管理微课 headerview 显示
 */
class MicroClazzHeaderAdapter(private val fragment: MicroClazzReadingFragment) : RecyclerArrayAdapter.ItemView {
    override fun onCreateView(parent: ViewGroup): View {
        // Inflated with a null parent, so layout parameters on the XML root are not applied by
        // this call.
        val microHeaderView = LayoutInflater.from(fragment.activity).inflate(R.layout.header_micro_clazz,null)
        fragment.headerContent = microHeaderView.findViewById<View>(R.id.tv_content) as TextView
        fragment.tvTitle = microHeaderView.findViewById<View>(R.id.tv_title) as TextView
        fragment.headerCount = microHeaderView.findViewById<View>(R.id.tv_amount) as TextView

        // The safe calls read back the fields just assigned; amount is shown as its decimal
        // string.
        fragment.headerCount?.run {
            this.text = fragment.amount.toString()
        }
        // The title gets white text, the reading title string and the reading background image,
        // whatever the data.
        fragment.tvTitle?.run {
            this.setTextColor(fragment.resources.getColor(R.color.white))
            this.text = ""+fragment.getString(R.string.micro_log_title_reading)
            this.setBackgroundResource(R.drawable.image_micro_reading)
        }
        fragment.headerContent?.run {
            // A null or empty expiry time hides the content line; otherwise the raw expiry string
            // is shown.
            if (StringUtils.isNotEmpty(fragment.expiredTime)) {
                this.visibility = View.VISIBLE
                this.text = fragment.expiredTime
            } else {
                this.visibility = View.GONE
            }
        }

        return microHeaderView
    }
    
    /**
     * Binding does nothing, so values set at creation stay until something else writes the stored
     * views.
     */
    override fun onBindView(headerView: View) {

    }
}
