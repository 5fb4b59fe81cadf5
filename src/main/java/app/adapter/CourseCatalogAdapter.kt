/*
 * Shows course catalogs as rows, each with a v4 icon matched by catalog name, an alias title, an
 * optional summary and a divider that is hidden on the last row. Binding a row also creates that
 * catalog's catalog and bookshelf folders if they are missing. The adapter hands its course count
 * and icon list to each view holder when the holder is created. So setCourseCount must be called
 * before rows are created if catalog 128's badge is to show that count.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.FileU
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.R
import com.alvodex.stu.model.CatalogIcon
import com.alvodex.stu.model.CourseCatalogBean
import com.facebook.drawee.view.SimpleDraweeView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import app.util.CourseHelper
import app.util.FilePaths
import app.util.FrescoImageLoader
import app.util.StaticResources as ResourceU

class CourseCatalogAdapter(context: Context) : RecyclerArrayAdapter<CourseCatalogBean>(context) {
    private val iconList: List<CatalogIcon> = ResourceU.getLearnCatalogListByVersion("v4")
    /**
     * Copied into each holder at creation, so a later change reaches only holders created
     * afterwards.
     */
    private var courseCount = 0
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return CourseCatalogViewHolder(parent, courseCount, iconList)
    }

    fun setCourseCount(count: Int) {
        courseCount = count
    }

    /**
     * Recomputes isHideLine over all items on every bind. With three items, only index 2 hides its
     * line, and a former last row keeps its hidden line until it is rebound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        // The last item hides its divider line
        allData.forEachIndexed { index, item ->
            item.isHideLine = index == allData.size - 1
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    class CourseCatalogViewHolder(parent: ViewGroup, private var count: Int, private var icons: List<CatalogIcon>) : BaseViewHolder<CourseCatalogBean>(parent, R.layout.item_learn_history_catalog) {
        override fun setData(data: CourseCatalogBean?) {
            data ?: return
            // Runs on every bind; each call creates its directory only if it does not exist yet.
            FileU.ifNotExistCreateDir(FilePaths.getCatalogDir(data.name))
            FileU.ifNotExistCreateDir(FilePaths.getBookshelfDir(data.name))
            val context = this.context
            val imageSize = context.resources.getDimensionPixelSize(R.dimen.d48)
            // The default icon is set first, so a recycled row never keeps another catalog's icon
            // when no name matches.
            itemView.findViewById<SimpleDraweeView>(R.id.iv_item_course_catalog_image).controller =
                    FrescoImageLoader.buildResourceController(R.drawable.icon_catalog_default, imageSize, imageSize)
            if (ListU.notEmpty(icons)) {
                for (icon in icons) {
                    // The first icon whose name equals data.name wins; StringUtils.equals also
                    // treats two null names as equal.
                    if (!StringUtils.equals(data.name, icon.name)) continue
                    itemView.findViewById<SimpleDraweeView>(R.id.iv_item_course_catalog_image)
                            .controller = FrescoImageLoader.buildSizedController(ResourceU.buildImageUri("v4", icon.icon_image), imageSize, imageSize)
                    break
                }
            }
            itemView.findViewById<TextView>(R.id.tv_item_course_catalog_name).text = CourseHelper.getStudentAlias(data)
            // The badge is reset before the catalog check, so rows recycled from catalog 128 show
            // no stale count.
            itemView.findViewById<TextView>(R.id.tv_item_course_catalog_count).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tv_item_course_catalog_count).text = ""
            // Catalog 128 shows the course count badge
            if (data.id.toInt() == 128) {
                if (this.count != 0) {
                    itemView.findViewById<TextView>(R.id.tv_item_course_catalog_count).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_item_course_catalog_count).text = this.count.toString()
                    // A count of 7 gets the oval background and a count of 12 gets the rectangle.
                    if (this.count in 1..9) {
                        itemView.findViewById<TextView>(R.id.tv_item_course_catalog_count)
                                .setBackgroundResource(R.drawable.shape_red_oval)
                    } else if (this.count >= 10) {
                        itemView.findViewById<TextView>(R.id.tv_item_course_catalog_count)
                                .setBackgroundResource(R.drawable.shape_red_rect)
                    }
                } else {
                    itemView.findViewById<TextView>(R.id.tv_item_course_catalog_count).visibility = View.GONE
                }
            }


            if (data.isHideProfile) {
                itemView.findViewById<TextView>(R.id.tv_item_course_catalog_summary).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tv_item_course_catalog_summary).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_item_course_catalog_summary).text = CourseHelper.getProfile(data)
            }
            // Reads the flag that onBindViewHolder set just before this call.
            itemView.findViewById<View>(R.id.view_divider).visibility = if (data.isHideLine) View.GONE else View.VISIBLE
        }

    }

}
