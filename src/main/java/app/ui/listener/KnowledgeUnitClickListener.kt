/*
 * Item click listener for the knowledge fragment's textbook unit list. A valid click is reported
 * as a button event. When the fragment's unlogin flag is false, TeachingMaterialListNewActivity
 * opens with the unit's name as title and its id as catalog_id; otherwise a NameHolder named
 * logout is posted on the Otto bus instead.
 */
package app.ui.listener

import android.os.Bundle
import cn.selvonia.commons.OttoManager
import com.alvodex.stu.ui.activity.TeachingMaterialListNewActivity
import com.alvodex.stu.ui.fragment.TeachingMaterialsKnowledgeFragment
import app.event.NameHolder
import app.util.EventTracker
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class KnowledgeUnitClickListener(val fragment: TeachingMaterialsKnowledgeFragment) : RecyclerArrayAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        // Rejects -1 and positions past the adapter's last item; with 5 items only positions 0 to
        // 4 proceed.
        if (position != -1 && position <= fragment.teachingMaterialAdapter.count - 1) {
            EventTracker.reportButtonClick("knowledge_textbook_unit_button", "knowledge_textbook_page")
            if (!fragment.unlogin) {
                val bookInfo = fragment.teachingMaterialAdapter.getItem(position)
                val bundle = Bundle()
                bundle.putString("title", bookInfo.name)
                bundle.putLong("catalog_id", bookInfo.id)
                fragment.startActivity(TeachingMaterialListNewActivity::class.java, bundle)
            } else {
                // No list screen opens on this path; whichever subscribers listen for the logout
                // name handle it.
                OttoManager.getInstance().post(NameHolder("logout"))
            }
        }
    }
}
