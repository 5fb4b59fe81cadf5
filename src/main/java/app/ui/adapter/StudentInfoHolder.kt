/*
 * Binds one ranking row: the display name, a badge showing either the first completion-grade icon
 * with its count or a score in 分, the avatar, and a crown for the first three positions. The local
 * flag needHideIcon links the badge and crown steps, so the crown can appear only when the badge
 * branch showed something. Most visual properties are set in both branches, so a recycled holder
 * does not keep another student's look.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.DensityU

import com.alvodex.stu.R
import com.alvodex.stu.model.ResultRankModel
import com.jude.easyrecyclerview.adapter.BaseViewHolder

import app.ext.setVisible
import app.util.ImageLoader
import app.util.Logger
import app.util.StudentIdentityChecker

import kotlinx.android.synthetic.main.item_omnipotent_student_info.view.*

class StudentInfoHolder(var mContext: Context, group: ViewGroup?, var classType: String) : BaseViewHolder<ResultRankModel>(group, R.layout.item_omnipotent_student_info) {

    // Maps a completion_grade string to its icon; getValue throws NoSuchElementException for any
    // grade other than these four keys.
    private val crownIconMap = mapOf(
            "A_PLUS" to R.drawable.icon_score_a_plus,
            "A" to R.drawable.icon_score_a,
            "B" to R.drawable.icon_score_b,
            "C" to R.drawable.icon_score_c
            )

    @SuppressLint("SetTextI18n")
    override fun setData(data: ResultRankModel) {
        itemView.tv_name.text = data.user_real_name
        // The shown name is the one StudentIdentityChecker derives from the model and this row's
        // classType.
        itemView.tv_name.text = StudentIdentityChecker.getRankDisplayName(data, classType)
        var needHideIcon = true
        // With no grade entries the badge falls back to the paper score: 85 shows as "85分", while
        // null or 0 hides the badge and leaves needHideIcon true.
        if(data.completion_grade_list === null || data.completion_grade_list!!.isEmpty()) {
            val score = data.paper_rate_score
            if(score != null && score > 0) {
                needHideIcon = false
                // 如果是，显示百分量
                itemView.tvAPlus.text = "${score}分"
                // Clears any grade icon a recycled view still shows from the grade branch.
                itemView.tvAPlus.setCompoundDrawables(null, null, null, null)
                itemView.tvAPlus.setVisible(true)
            } else {
                // 如果都不是，啥也不显示
                itemView.tvAPlus.setVisible(false)
            }
        } else {
            itemView.tvAPlus.setVisible(true)
            // 如果不为0，显示图标和图标数量
            val type = data.completion_grade_list!![0]
            val drawable = mContext.resources.getDrawable(crownIconMap.getValue(type.completion_grade))
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to a 15
            // dp square first.
            drawable.setBounds(0, 0, DensityU.dip2px(mContext, 15f), DensityU.dip2px(mContext, 15f))

            itemView.tvAPlus.setCompoundDrawables(drawable, null, null, null)
            itemView.tvAPlus.text = "${type.count}"
            needHideIcon = false
        }

        // A non-empty figure_url loads a cropped remote avatar; otherwise the default avatar
        // resource is loaded, and it also serves as placeholder and error image.
        if(StringUtils.isNotEmpty(data.figure_url)) {
            ImageLoader.loadUrlCropped(mContext, data.figure_url!!, itemView.civ_avatar, R.drawable.default_avatar, R.drawable.default_avatar)
        } else {
            ImageLoader.loadResource(mContext, R.drawable.default_avatar, itemView.civ_avatar, R.drawable.default_avatar, R.drawable.default_avatar)
        }

        if(StringUtils.isNotEmpty(data.figure_url)) {
            ImageLoader.loadUrlCropped(mContext, data.figure_url!!, itemView.civ_avatar, R.drawable.default_avatar, R.drawable.default_avatar)
        } else {
            ImageLoader.loadResource(mContext, R.drawable.default_avatar, itemView.civ_avatar, R.drawable.default_avatar, R.drawable.default_avatar)
        }

        // Avatars are hidden for students whose onVideo flag is set, and each case is logged with
        // its position.
        if (data.onVideo) {
            itemView.civ_avatar.setVisible(false)
            Logger.logInfoTagged("MainActivity", "隐藏学生头像=${dataPosition}")

        } else {
            itemView.civ_avatar.setVisible(true)
            Logger.logInfoTagged("MainActivity", "显示学生头像=${dataPosition}")
        }

        if (needHideIcon) {
            itemView.iv_crown.setVisible(false)
        } else {
            val params = itemView.iv_crown.layoutParams as RelativeLayout.LayoutParams
            // Crown icon only for the first three positions
            when (dataPosition) {
                // Position 0 gets the first-place crown at the largest size; getDimension returns
                // float pixels that toInt truncates.
                0 -> {
                    itemView.iv_crown.setImageResource(R.drawable.video_first)
                    params.width = mContext.resources.getDimension(R.dimen.d28).toInt()
                    params.height = mContext.resources.getDimension(R.dimen.d22).toInt()
                    params.topMargin = mContext.resources.getDimension(R.dimen.d4).toInt()
                    itemView.iv_crown.setVisible(true)
                }
                1 -> {
                    itemView.iv_crown.setImageResource(R.drawable.video_second)
                    params.width = mContext.resources.getDimension(R.dimen.d24).toInt()
                    params.height = mContext.resources.getDimension(R.dimen.d19).toInt()
                    params.topMargin = mContext.resources.getDimension(R.dimen.d7).toInt()
                    itemView.iv_crown.setVisible(true)
                }
                2 -> {
                    itemView.iv_crown.setImageResource(R.drawable.video_third)
                    params.width = mContext.resources.getDimension(R.dimen.d23).toInt()
                    params.height = mContext.resources.getDimension(R.dimen.d18).toInt()
                    params.topMargin = mContext.resources.getDimension(R.dimen.d8).toInt()
                    itemView.iv_crown.setVisible(true)
                }
                else -> itemView.iv_crown.setVisible(false)
            }
            // Reassigning params applies the new size and margin; for positions past 2 the params
            // are reassigned unchanged.
            itemView.iv_crown.layoutParams = params
        }
    }
}
