/*
 * Forwards a tap in the nested book list to the row holder's listener with the book at that
 * position, skipping a null listener.
 */
package app.adapter

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class BookClickListener(private val holder: SyncSpecialAdapter.SpecialTitleViewHolder, private val adapter: SyncSpecialDetailAdapter) : RecyclerArrayAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        holder.listener?.apply {
            onItemClick(adapter.getItem(position))
        }
    }

}
