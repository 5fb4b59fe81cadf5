/*
 * Binds BookShelf records into rows, each showing the shelf name above a nested vertical list of
 * its books drawn by BookShelfAdapter. OnCreateViewHolder passes the adapter's typeName and
 * unlogin to every row holder. Each bind shows at most the first two books and wires a text toggle
 * that switches between that preview and the full list.
 */
package app.adapter

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alvodex.stu.R
import com.alvodex.stu.model.BookShelf
import com.alvodex.stu.model.Books
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class BookShelfMoreAdapter(context: Context, private var typeName: String, var unlogin: Boolean = false) : RecyclerArrayAdapter<BookShelf>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return BookShelfMoreAdapter.ViewHolder(parent, typeName, unlogin)
    }

    class ViewHolder(viewGroup: ViewGroup, var typeName: String, var unlogin: Boolean) : BaseViewHolder<BookShelf>(viewGroup, R.layout.item_bookshelf_more) {
        override fun setData(data: BookShelf) {
            super.setData(data)
            var books = ArrayList<Books>()
            var bookList = data.books
            val courseUp: Boolean
            // Only shelves with three or more books get a preview and a visible toggle. For
            // example, five books show books 0 and 1, while two books show both and hide the
            // toggle.
            if (bookList.size > 2) {
                for (i in 0..1) {
                    books.add(bookList[i])
                }
                courseUp = true
            } else {
                books.addAll(bookList)
                courseUp = false
            }
            val name = data.name
            itemView.findViewById<TextView>(R.id.tv_bookshelf_title).text = name
            itemView.findViewById<TextView>(R.id.tv_course_up).visibility = if (courseUp) View.VISIBLE else View.INVISIBLE
            itemView.findViewById<TextView>(R.id.tv_course_up).setText("展开")
            val layoutManage = LinearLayoutManager(context)
            layoutManage.setOrientation(LinearLayoutManager.VERTICAL)
            itemView.findViewById<EasyRecyclerView>(R.id.erv_bookshelf_more).setLayoutManager(layoutManage)
            // A new adapter and layout manager are made on every bind, so a recycled row drops the
            // previous shelf's items and toggle state.
            var adapter = BookShelfAdapter(context)
            itemView.findViewById<EasyRecyclerView>(R.id.erv_bookshelf_more).adapter = adapter
            adapter.addAll(books)
            // The state is read from how many books are shown. With five books, 2 < 5 expands the
            // list to all five and sets 收起. The next click finds 5 < 5 false and rebuilds the
            // two-book preview.
            itemView.findViewById<TextView>(R.id.tv_course_up).setOnClickListener {
                // Toggle between the first two books and the whole list
                val expand = books.size < bookList.size
                books.clear()
                adapter.clear()
                if (expand) {
                    books.addAll(bookList)
                } else {
                    // Indices 0 and 1 exist here because the toggle is made visible only for
                    // shelves of more than two books.
                    for (i in 0..1) {
                        books.add(bookList[i])
                    }
                }
                adapter.addAll(books)
                itemView.findViewById<TextView>(R.id.tv_course_up).setText(if (expand) "收起" else "展开")
            }
            adapter.setOnItemClickListener {
            }


        }

    }


}
