/*
 * Binds each shelf book into a grid cell whose cover is sized from the screen width, with a 4:3
 * height-to-width ratio. The cell's name comes from the book, and a lock icon shows only for
 * locked books. The adapter only creates view holders; all binding happens in the holder's
 * setData, which works out the size before it loads either the remote cover or the default cover
 * at that size.
 */
package app.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import cn.selvonia.commons.fresco.FrescoFactory
import org.apache.commons.lang3.StringUtils

import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.Books
import com.facebook.drawee.view.SimpleDraweeView

import app.util.StaticResources as ResourceU

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter


class BookShelfAdapter : RecyclerArrayAdapter<Books> {
    constructor(context: Context) : super(context)

    override fun OnCreateViewHolder(view: ViewGroup, i: Int): BaseViewHolder<*> {
        return BookShelfViewHolder(view)
    }

    internal class BookShelfViewHolder(viewGroup: ViewGroup) : BaseViewHolder<Books>(viewGroup, R.layout.item_bookshelf) {
        override fun setData(data: Books) {
            super.setData(data)
            // Integer math scales the width to 91/360 of the screen, then height is 4/3 of it,
            // e.g. a 1080 px screen gives w = 273 and h = 364, and a 360 px screen gives w = 91
            // and h = 121.
            val w = StudentApplication.getScreenWidth() * 91 / 360
            val h = w * 4 / 3
            val simpleDraweeView: SimpleDraweeView = itemView.findViewById(R.id.sdv_bookshelf);
            // The size is written to the view's layout params on every bind, so recycled cells are
            // always resized to the current screen width.
            val layoutParams: ViewGroup.LayoutParams = simpleDraweeView.layoutParams
            layoutParams.height = h
            layoutParams.width = w
            itemView.findViewById<SimpleDraweeView>(R.id.sdv_bookshelf).layoutParams = layoutParams
            itemView.findViewById<TextView>(R.id.tv_bookshelf_name).text = data.name
            val coverv2 = data.cover_v2
            // An empty cover or the literal "cover/.jpg" placeholder falls back to the default
            // cover URI, resized to the same w by h.
            if (StringUtils.isEmpty(coverv2) || StringUtils.equals("cover/.jpg", coverv2)) {
                itemView.findViewById<SimpleDraweeView>(R.id.sdv_bookshelf).controller = FrescoFactory.resize(ResourceU.getDefaultCoverUri(), w, h)
            } else {
                val url = "http://assets.cdn.example/res/"
                // The value is encoded with its '/' kept before it is appended to the base URL.
                itemView.findViewById<SimpleDraweeView>(R.id.sdv_bookshelf).controller = FrescoFactory.resize(url + Uri.encode(coverv2, "/"), w, h)
            }
            // Both branches are set here, so a recycled cell never keeps the lock icon from an
            // earlier locked book.
            itemView.findViewById<ImageView>(R.id.ib_selection_course_grid_cell).visibility = if (data.isLocked) View.VISIBLE else View.GONE


        }
    }

}
