/*
 * Lists learning channels, each with an icon, name and profile. The "v4" catalog icons are loaded
 * from AppCache once per adapter, and the same list is handed to every holder it creates. Binding
 * a row first makes sure the catalog and bookshelf directories exist for the channel name. It then
 * sets the default icon and replaces it with the first cached icon whose name equals the channel
 * name. Finally it shows the alias and profile and hides the count.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.FileU
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.R
import com.alvodex.stu.model.CatalogIcon
import com.alvodex.stu.model.LearningChannel
import app.util.AppCache
import app.util.FilePaths
import app.util.FrescoImageLoader
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlinx.android.synthetic.main.item_languagebase.view.*

class LanguageBaseAdapter(context: Context) : RecyclerArrayAdapter<LearningChannel.LearningChannelList>(context) {
    // Read once when the adapter is built. Icons cached later are not seen by this adapter.
    private val iconList: List<CatalogIcon> = AppCache.loadCatalogIcons("v4")

    override fun OnCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return LanguageBaseViewHolder(viewGroup,iconList)
    }

    class LanguageBaseViewHolder(viewGroup: ViewGroup,iconList: List<CatalogIcon>) : BaseViewHolder<LearningChannel.LearningChannelList>(viewGroup, R.layout.item_languagebase) {
        private var iconMap: List<CatalogIcon> = iconList
        override fun setData(data: LearningChannel.LearningChannelList) {
            // Creates the channel's directories as a side effect of binding, so this runs again
            // each time the row is shown.
            FileU.ifNotExistCreateDir(FilePaths.getCatalogDir(data.name))
            FileU.ifNotExistCreateDir(FilePaths.getBookshelfDir(data.name))
            val imgSize = context.resources.getDimensionPixelSize(R.dimen.d50)
            // The default controller is set before the search, so a recycled row with no matching
            // icon does not keep the previous channel's image.
            itemView.iv_item_course_catalog_image.controller = FrescoImageLoader.buildResourceController(R.drawable.icon_catalog_default, imgSize, imgSize)
            if (ListU.notEmpty(iconMap)) {
                for (icon in iconMap) {
                    // StringUtils.equals is null-aware, so a null channel name matches an icon
                    // whose name is also null.
                    if (!StringUtils.equals(data.name, icon.name)) {
                        continue
                    }
                    itemView.iv_item_course_catalog_image.controller = FrescoImageLoader.buildSizedController(AppCache.buildImageUri("v4", icon.icon_image), imgSize, imgSize)
                    break
                }
            }
            itemView.tv_item_course_catalog_name.text = data.student_alias
            // The count view is hidden and emptied on every bind, so no row shows a count.
            itemView.tv_item_course_catalog_count.visibility = View.GONE
            itemView.tv_item_course_catalog_count.text = ""
            itemView.tv_item_course_catalog_summary.text = data.profile
        }
    }
}
