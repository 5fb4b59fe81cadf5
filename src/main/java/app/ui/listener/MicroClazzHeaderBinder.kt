/*
 * Builds the header row of the micro-class list. It inflates the header layout and stores its
 * three TextViews in fields on the fragment. It then fills them from the fragment's amount, a
 * title string and expiredTime.
 */
package app.ui.listener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.apache.commons.lang3.StringUtils

import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.MicroClazzFragment

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

class MicroClazzHeaderBinder(val fragment: MicroClazzFragment) : RecyclerArrayAdapter.ItemView {

    override fun onCreateView(parent: ViewGroup): View {
        // Inflating with a null parent means the layout root's own layout params are not applied.
        val header = LayoutInflater.from(fragment.activity).inflate(R.layout.header_micro_clazz, null)
        fragment.headerContent = header.findViewById<View>(R.id.tv_content) as TextView
        fragment.headerCount = header.findViewById<View>(R.id.tv_desc) as TextView
        fragment.tvTitle = header.findViewById<View>(R.id.tv_amount) as TextView
        fragment.tvTitle?.also{
            // Appending an empty string turns the number into its decimal text, for example amount
            // 12 gives "12".
            it.text = fragment.amount.toString() + ""
        }
        fragment.headerCount?.apply {
            textColor = fragment.resources.getColor(R.color.black)
            text = fragment.getString(R.string.micro_log_title) + ""
            backgroundResource = R.drawable.image_micro_knowledge
        }
        fragment.headerContent?.apply {
            // The expiry line shows only when expiredTime is non-empty; null or empty sets GONE so
            // it takes no space.
            if (StringUtils.isNotEmpty(fragment.expiredTime)) {
                this.visibility = View.VISIBLE
                text = fragment.expiredTime
            } else {
                this.visibility = View.GONE
            }
        }
        return header
    }

    /**
     * Binding leaves the header untouched, so its content is set only in onCreateView.
     */
    override fun onBindView(headerView: View) {

    }
}
