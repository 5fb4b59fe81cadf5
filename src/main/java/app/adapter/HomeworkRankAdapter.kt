/*
 * Binds a ranked list of ResultRankModel entries into rows that show a rank icon, an avatar, a
 * display name and a star rating. setData replaces the adapter's own copy of the list and the
 * class type, then redraws every row, and onBindViewHolder reads both when each row is bound. Rank
 * comes from the row's position, so the order of the list given to setData decides which entries
 * get the first three icons.
 */
package app.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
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
import kotlinx.android.synthetic.main.item_take_interact_homework_result_rank.view.*
import java.util.ArrayList

class HomeworkRankAdapter(var context: Context) : RecyclerView.Adapter<HomeworkRankAdapter.HomeworkRankHolder>() {
    /**
     * Filled by copying from setData, so later changes to the caller's list do not appear until
     * setData is called again.
     */
    private var rankList = ArrayList<ResultRankModel>()
    /**
     * Passed to StudentIdentityChecker for every row, and replaced on each setData before the
     * redraw.
     */
    private var classType: String = ""

    fun setData(sources: List<ResultRankModel>, classType: String) {
        this.classType = classType
        rankList.clear()
        rankList.addAll(sources)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HomeworkRankHolder, position: Int) {
        val rankBean = rankList[position]

        with(holder) {
            with(itemView) {

                // Rows are recycled, so every branch sets rlAvatar's state. Positions 0–2 call
                // setInvisible(false) and pick the first, second or third icon, and any later
                // position calls setInvisible(true) and leaves ivResult unchanged.
                when (position) {
                    0 -> {
                        rlAvatar.setInvisible(false)
                        ivResult.setImageResource(R.drawable.icon_homework_rank_first)
                    }
                    1 -> {
                        rlAvatar.setInvisible(false)
                        ivResult.setImageResource(R.drawable.icon_homework_rank_second)
                    }
                    2 -> {
                        rlAvatar.setInvisible(false)
                        ivResult.setImageResource(R.drawable.icon_homework_rank_third)
                    }
                    else -> {
                        rlAvatar.setInvisible(true)
                    }
                }
                // A null or empty figure_url falls back to the default avatar resource, so a
                // recycled row never keeps the picture of a previous entry.
                if (StringUtils.isNotEmpty(rankBean.figure_url)) {
                    ImageLoader.loadUrlCropped(this@HomeworkRankAdapter.context,
                            rankBean.figure_url!!,
                            ivAvatar,
                            R.drawable.default_avatar,
                            R.drawable.default_avatar)
                } else {
                    ImageLoader.loadResource(this@HomeworkRankAdapter.context,
                            R.drawable.default_avatar,
                            ivAvatar,
                            R.drawable.default_avatar,
                            R.drawable.default_avatar)
                }

                tvName.text = StudentIdentityChecker.getRankDisplayName(rankBean, classType)

                // star is converted to a float through its string form, so 3 becomes 3.0f. With no
                // star the bar gets a different empty-star drawable and a value of zero, which
                // clears any rating left on a recycled row.
                if (rankBean.star != null) {
                    mRatingBar.setStarEmptyDrawable(ContextCompat.getDrawable(this@HomeworkRankAdapter.context, R.drawable.icon_rank_star_space))
                    mRatingBar.setStar(rankBean.star.toString().toFloat())
                } else {
                    mRatingBar.setStarEmptyDrawable(ContextCompat.getDrawable(this@HomeworkRankAdapter.context, R.drawable.icon_rank_star_default))
                    mRatingBar.setStar(0f)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return rankList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeworkRankHolder {
        return HomeworkRankHolder(LayoutInflater.from(context).inflate(R.layout.item_take_interact_homework_result_rank, parent, false))
    }

    class HomeworkRankHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
