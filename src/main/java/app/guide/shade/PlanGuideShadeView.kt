/*
 * Manages one guide overlay laid over an activity's content view and reached through a single
 * shared instance. addCardView must run first: it inserts the overlay layout, or reuses one
 * already under flContent. It keeps that layout hidden and stores its views in the fields.
 * showCardView reveals it with a 300 ms animation from 0 to 1, and disMissSheet runs the reverse
 * animation with a hide listener.
 */
package app.guide.shade

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import com.alvodex.stu.R

class PlanGuideShadeView {

    companion object {
        /**
         * The shared instance holds an activity's views in its fields, which this lint suppression
         * silences.
         */
        @SuppressLint("StaticFieldLeak")
        private val instance = PlanGuideShadeView()

        fun getInstance(): PlanGuideShadeView {
            return instance
        }
    }

    var contentView: ViewGroup? = null
    var sheetContent: View? = null
    var llContent: ViewGroup? = null
    var vBg: View? = null
    var listener: DismissListener? = null

    fun isShowingSheet(): Boolean {
        if (contentView == null) {
            return false
        }
        // Checks only that the overlay is attached, so it returns true even while the sheet is
        // GONE after addCardView.
        return contentView!!.findViewById<View>(R.id.vBg) != null
    }

    /**
     * 显示弹窗列表视图
     */
    fun showCardView() {
        // Throws NullPointerException if addCardView has not run, since sheetContent is then null.
        sheetContent!!.visibility = View.VISIBLE

        // Raises the overlay above views added to the content view after it.
        sheetContent!!.bringToFront()

        // Animate alpha.
        val animator = ValueAnimator.ofFloat(0F, 1F)
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 300
        animator.addUpdateListener(OverlayFadeUpdateListener(this))
        animator.start()

    }

    fun disMissSheet() {

        // Returns quietly if addCardView has not yet set these views.
        if (vBg == null || llContent == null) {
            return
        }
        val animator = ValueAnimator.ofFloat(1F, 0F)
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 300
        animator.addUpdateListener(OverlayAlphaUpdateListener(this))
        animator.start()
        animator.addListener(OverlayHideAnimatorListener(this))
    }

    /**
     * 动态导入添加子视图
     */
    fun addCardView(activity: Activity) {
        contentView = activity.findViewById<View>(android.R.id.content) as ViewGroup
        // Reusing an existing flContent avoids stacking a second overlay when this is called again
        // on the same activity.
        if (contentView!!.findViewById<View>(R.id.flContent) == null) {
            sheetContent = LayoutInflater.from(activity).inflate(R.layout.shade_plan_guide_view, contentView, false)
            contentView!!.addView(sheetContent)
        } else {
            sheetContent = contentView!!.findViewById(R.id.flContent)
        }
        sheetContent!!.visibility = View.GONE
        vBg = sheetContent!!.findViewById(R.id.vBg)
        llContent = sheetContent!!.findViewById<View>(R.id.llContent) as ViewGroup
        val mIv = sheetContent!!.findViewById<View>(R.id.mIv) as ImageView
        mIv.setOnClickListener(OverlayOwnerClickListener(this))
        vBg!!.setOnClickListener(OverlayOwnerTapListener(this))


    }

    fun setOnDisMissListener(listener: DismissListener) {
        this.listener = listener
    }

    interface DismissListener {
        fun onDismiss()
    }
}
