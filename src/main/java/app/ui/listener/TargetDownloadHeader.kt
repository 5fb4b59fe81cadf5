/*
 * Header item for a RecyclerArrayAdapter that shows the download header layout with its target
 * image visible, plus an optional start text. The layout is inflated with the activity of the
 * fragment reached through the given AppTargetSuccessCallback, and binding shows diffText in
 * tv_start or hides that text view when diffText is empty.
 */
package app.ui.listener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class TargetDownloadHeader(val adapter: AppTargetSuccessCallback,
                           val diffText: String): RecyclerArrayAdapter.ItemView {
    override fun onCreateView(parent: ViewGroup): View {
        // With a null parent, the root's layout_ attributes from the XML are not applied to the
        // header view.
        val headerView = LayoutInflater.from(adapter.fragment.activity).inflate(R.layout.frg_new_download_header, null)
        headerView.findViewById<ImageView>(R.id.ivTarget).visibility = View.VISIBLE
        return headerView
    }

    override fun onBindView(headerView: View) {
        val tvStart = headerView.findViewById<TextView>(R.id.tv_start)
        if (StringUtils.isNotEmpty(diffText)) {
            tvStart.visibility = View.VISIBLE
            tvStart.text = diffText
        } else {
            // GONE rather than INVISIBLE frees the text's space when diffText is empty.
            tvStart.visibility = View.GONE
        }
    }

}
