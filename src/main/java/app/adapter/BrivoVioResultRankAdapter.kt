/*
 * Shows a ranked list of students in a RecyclerView. setData stores the class type, replaces the
 * rows and redraws the list, so rows have content only after it is called. For each row,
 * onBindViewHolder sets four things: a rank label for the top three positions, an avatar loaded
 * from a URL or the default, a display name built from the model and the stored class type, and up
 * to two grade counts, each with the icon that resultMap gives for its grade.
 */
package app.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ext.setInvisible
import app.util.ImageLoader
import app.util.StudentIdentityChecker
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.alvodex.stu.model.ResultRankModel
import kotlinx.android.synthetic.main.item_take_interact_result_rank.view.*

class BrivoVioResultRankAdapter(var context:Context ):RecyclerView.Adapter<BrivoVioResultRankAdapter.BrivoVioResultRankHolder>(){
    private val dataList: MutableList<ResultRankModel> = arrayListOf()
    // Starts empty until setData runs, and every bound row passes it to getRankDisplayName.
    private var classType: String = ""
    // Maps a completion grade to its score icon
    private val resultMap = mapOf(Pair("A_PLUS", R.drawable.icon_score_a_plus), Pair("A", R.drawable.icon_score_a),
            Pair("B", R.drawable.icon_score_b),Pair("C", R.drawable.icon_score_c))

    // The list is cleared before the new items are added, so the rows are exactly the given
    // sources. Nothing is merged with earlier data.
    fun setData(sources: List<ResultRankModel>,classType:String) {
        this.classType = classType
        dataList.clear()
        dataList.addAll(sources)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrivoVioResultRankHolder {
        return BrivoVioResultRankHolder(LayoutInflater.from(context).inflate(R.layout.item_take_interact_result_rank, parent, false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: BrivoVioResultRankHolder, position: Int) {
        val rankModel = dataList[position]
        // Only positions 0 to 2 show a label, and it reads position + 1. Every later row sets its
        // text to "0" and hides the label, so a recycled holder never keeps a rank from an earlier
        // row.
        when (position) {
            0 -> {
                holder.itemView.tvRank.setInvisible(false)
                holder.itemView.tvRank.text = "1"
            }
            1 -> {
                holder.itemView.tvRank.setInvisible(false)
                holder.itemView.tvRank.text = "2"
            }
            2 -> {
                holder.itemView.tvRank.setInvisible(false)
                holder.itemView.tvRank.text = "3"
            }
            else -> {
                holder.itemView.tvRank.text = "0"
                holder.itemView.tvRank.setInvisible(true)
            }
        }

        // StringUtils.isNotEmpty is false for null, so the !! is reached only when figure_url has
        // text. A null or empty URL loads the default avatar instead.
        if (StringUtils.isNotEmpty(rankModel.figure_url)) {
            ImageLoader.loadUrlCropped(context,rankModel.figure_url!!, holder.itemView.ivAvatar, R.drawable.default_avatar, R.drawable.default_avatar)
        } else {
            ImageLoader.loadResource(context, R.drawable.default_avatar, holder.itemView.ivAvatar, R.drawable.default_avatar, R.drawable.default_avatar)
        }
        holder.itemView.tvName.text = StudentIdentityChecker.getRankDisplayName(rankModel,classType)

        // Grade slots are filled by list order, not by grade. For example, [B×3, C×1] puts the B
        // icon and "3" in tvAPlus and the C icon and "1" in tvA. Entries after the second are
        // ignored.
        val resultList = rankModel.completion_grade_list
        if (resultList == null || resultList.size <= 0) {
            holder.itemView.tvAPlus.setInvisible(true)
            holder.itemView.tvA.setInvisible(true)
        } else if (resultList.size >= 2) {
            holder.itemView.tvAPlus.setInvisible(false)
            holder.itemView.tvA.setInvisible(false)
            for ((index, value) in resultList.subList(0, 2).withIndex()) {
                // getValue throws NoSuchElementException for any grade other than A_PLUS, A, B or
                // C.
                val drawable = context.resources.getDrawable(resultMap.getValue(value.completion_grade))
                if (index == 0) {
                    holder.itemView.tvAPlus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    holder.itemView.tvAPlus.text = value.count.toString()
                } else {
                    holder.itemView.tvA.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    holder.itemView.tvA.text = value.count.toString()
                }

            }
        } else {
            // There is exactly one entry here, so only the first slot is shown and tvA stays
            // hidden.
            holder.itemView.tvAPlus.setInvisible(false)
            holder.itemView.tvA.setInvisible(true)
            val value = resultList[0]
                val drawable = context.resources.getDrawable(resultMap.getValue(value.completion_grade))
                holder.itemView.tvAPlus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                holder.itemView.tvAPlus.text = value.count.toString()
        }


    }

    class BrivoVioResultRankHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
