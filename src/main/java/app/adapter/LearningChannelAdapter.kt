/*
 * Renders learning-channel cells, each with a name, an optional badge and an icon. The badge is a
 * count, or for one channel type a preference-driven "new" label. The adapter loads the catalog
 * icon list for version "v6" once and hands the same list to every view holder. setData styles the
 * badge by count range, matches the icon by comparing the channel type with each icon name, and
 * can override the name's width. Most settings are applied only in some branches, so a recycled
 * view may keep the earlier state for cases that no branch sets.
 */
package app.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.ListU
import cn.selvonia.commons.tools.PreferenceU

import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.CatalogIcon
import com.alvodex.stu.model.LearningChannel
import com.facebook.drawee.view.SimpleDraweeView

import app.util.FrescoImageLoader
import app.util.StaticResources as ResourceU

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class LearningChannelAdapter(context: Context) : RecyclerArrayAdapter<LearningChannel>(context) {

    /**
     * Loaded once when the adapter is built and shared by all holders, so the lookup in setData
     * does no per-bind resource loading.
     */
    private val iconList: List<CatalogIcon> = ResourceU.getLearnCatalogListByVersion("v6")

    override fun OnCreateViewHolder(viewGroup: ViewGroup, i: Int): BaseViewHolder<*> = LearningChannelViewHolder(viewGroup, iconList)

    class LearningChannelViewHolder(viewGroup: ViewGroup, private var iconList: List<CatalogIcon>)
        : BaseViewHolder<LearningChannel>(viewGroup, R.layout.item_learning_channel) {

        override fun setData(data: LearningChannel) {
            super.setData(data)
            itemView.findViewById<TextView>(R.id.tv_name).text = data.name
            val count = data.count
            // Any non-zero count shows the badge with the number; the style below depends on its
            // range.
            if (count != 0) {
                itemView.findViewById<TextView>(R.id.tv_count).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_count).text = count.toString()
                // One-digit counts (1 to 9) use the oval shape with the larger text size, and
                // counts of 10 or more use the rectangle with the smaller size, e.g. 12 becomes a
                // rectangle badge showing "12". A negative count shows its number but leaves the
                // background and text size unchanged.
                if (1 <= count && 9 >= count) {
                    itemView.findViewById<TextView>(R.id.tv_count).setBackgroundDrawable(context.resources.getDrawable(
                            R.drawable.shape_red_oval))
                    itemView.findViewById<TextView>(R.id.tv_count).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(
                            R.dimen.text_size_10).toFloat())
                } else if (count >= 10) {
                    itemView.findViewById<TextView>(R.id.tv_count).setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_red_rect))
                    itemView.findViewById<TextView>(R.id.tv_count).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen.text_size_8).toFloat())
                }
            } else {
                // With no count, the badge is hidden unless the channel has the specific type
                // literal, version "v6" and the per-student flag below.
                itemView.findViewById<TextView>(R.id.tv_count).visibility = View.GONE
                val version = data.version
                if (StringUtils.equals(data.type, "教材形象强化") && StringUtils.equals(version, "v6")) {
                    // The preference key is "showNew" followed by the student id, so the flag is
                    // per student; the badge shows the "new" string in the rectangle style only
                    // when the stored value equals "showNew".
                    if (PreferenceU.getInstance(context).getString("showNew" + StudentApplication.getStudentId()) == "showNew") {
                        itemView.findViewById<TextView>(R.id.tv_count).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_count).text = context.resources.getString(R.string.newstring)
                        itemView.findViewById<TextView>(R.id.tv_count).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen.text_size_8).toFloat())
                        itemView.findViewById<TextView>(R.id.tv_count).setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_red_rect))
                    }
                }
            }
            val iconWidth = context.resources.getDimensionPixelSize(R.dimen.d47)
            if (ListU.notEmpty(iconList)) {
                // Every icon whose name equals the channel type sets the controller, so if names
                // repeat the last match wins; with no match the icon view is left as it was.
                for (catalogIcon in iconList) {
                    if (StringUtils.equals(data.type, catalogIcon.name)) {
                        itemView.findViewById<SimpleDraweeView>(R.id.sdv_icon).controller = FrescoImageLoader.buildSizedController(ResourceU.buildImageUri("v6", catalogIcon.icon_image), iconWidth, iconWidth)
                    }
                }
            }
            val width = data.width
            // A zero width keeps the layout's own width; a non-zero width fixes the name's width
            // in pixels and centres its text.
            if (width != 0) {
                val layoutParams = itemView.findViewById<TextView>(R.id.tv_name).layoutParams
                layoutParams.width = width
                itemView.findViewById<TextView>(R.id.tv_name).gravity = Gravity.CENTER_HORIZONTAL
                itemView.findViewById<TextView>(R.id.tv_name).layoutParams = layoutParams
            }
        }
    }
}
