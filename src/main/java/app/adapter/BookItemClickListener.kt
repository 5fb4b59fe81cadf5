/*
 * Handles a tap on a bookshelf row. When the holder is flagged unlogin, it posts a logout
 * NameHolder on the Otto bus. Otherwise it opens BookCatalogActivity with the book's id, its name
 * and the holder's typeName.
 */
package app.adapter

import android.content.Intent
import cn.selvonia.commons.OttoManager
import com.alvodex.stu.ui.activity.BookCatalogActivity
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import app.event.NameHolder
import kotlin.jvm.internal.Ref

/**
 * @Description 书籍条目点击事件
 */
class BookItemClickListener(val fragment: BookShelfMoreAdapter.ViewHolder, val adapter: Ref.ObjectRef<BookShelfAdapter>): RecyclerArrayAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        if (fragment.unlogin) {
            OttoManager.getInstance().post(NameHolder("logout"))
        } else {
            // The adapter is read through the ObjectRef at tap time, so position indexes whatever
            // list the referenced adapter currently holds.
            val book = adapter.element.allData[position]
            val bookid = book.id
            val intent = Intent()
            intent.putExtra("bookid", bookid)
            intent.putExtra("bookname", book.name)
            intent.putExtra("booktype", fragment.typeName)
            intent.setClass(fragment.itemView.context, BookCatalogActivity::class.java)
            fragment.itemView.context.startActivity(intent)
        }
    }
}
