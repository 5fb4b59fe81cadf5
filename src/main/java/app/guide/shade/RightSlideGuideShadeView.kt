/*
 * Shows a guide sheet over an activity, made of a dim background and a content panel that fade in
 * and out together. addCardView must run first: it attaches a sheet to the activity's content
 * frame or reuses one already there. It then hides the sheet and wires the close icon, the
 * background and a GuideManager dismiss callback to disMissSheet. showCardView fades the sheet in.
 * disMissSheet fades it out, and the end listener then removes the sheet and notifies the
 * DisMissListener. All state lives on the single companion instance, so the views of the last
 * activity passed in stay referenced.
 */
package app.guide.shade

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.ui.guide.GuideManager
import com.alvodex.stu.R

/**
 * Only the companion's instance exists, so these fields persist from one call to the next.
 */
internal class RightSlideGuideShadeView private constructor() // 私有，防止外部使用这个类的构造方法
{

    /**
     * The activity's android.R.id.content frame. It is set by addCardView and used to find and
     * remove the sheet.
     */
    var contentView: ViewGroup? = null

    /**
     * The sheet's root view, inflated or reused. It stays hidden until showCardView runs.
     */
    var sheetContent: View? = null

    /**
     * Null until addCardView runs. While this or vBg is null, disMissSheet does nothing.
     */
    var llContent: ViewGroup? = null

    var vBg: View? = null

    /**
     * Requires addCardView first. bringToFront puts the sheet above its siblings in the content
     * frame before the fade-in starts.
     */
    fun showCardView() {
        sheetContent!!.visibility = View.VISIBLE
        sheetContent!!.bringToFront()
        //bgView显示出来
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 300
        animator.addUpdateListener(SheetFadeUpdateListener(this))
        animator.start()
    }

    internal interface DisMissListener {
        fun onDismiss()
    }

    /**
     * Called after the fade-out ends, whether or not the sheet was found and removed.
     */
    var listener: DisMissListener? = null


    fun disMissSheet() {
        // Skipped before addCardView, so in that case there is no animation and no listener call.
        if (vBg != null && llContent != null) {
            val animator = ValueAnimator.ofFloat(1f, 0f)
            animator.interpolator = DecelerateInterpolator()
            animator.duration = 300
            animator.addUpdateListener(SheetAlphaUpdateListener(this))
            animator.start()

            // The end listener removes the sheet and notifies listener once the fade-out
            // completes.
            animator.addListener(SheetHideAnimatorListener(this))
        }
    }

    fun addCardView(activity: Activity) {
        contentView = activity.findViewById<View>(android.R.id.content) as ViewGroup
        val addedContentView = contentView!!.findViewById<View>(R.id.flContent)
        // A view with the flContent id already in the frame is reused as the sheet. Otherwise the
        // layout is inflated and added, so repeated calls do not stack copies.
        if (addedContentView == null) {
            sheetContent = LayoutInflater.from(activity).inflate(R.layout.shade_right_slide_guide_view, contentView, false)
            contentView!!.addView(sheetContent)
        } else {
            sheetContent = addedContentView
        }
        // Starts hidden, and showCardView makes it visible.
        sheetContent!!.visibility = View.GONE
        vBg = sheetContent!!.findViewById(R.id.vBg)
        llContent = sheetContent!!.findViewById(R.id.llContent) as ViewGroup
        val mIv = sheetContent!!.findViewById(R.id.mIv) as ImageView
        val mTvTouch = sheetContent!!.findViewById(R.id.mTvTouch) as TextView

        // When the guide popup opened here is dismissed, SheetDismissListener runs disMissSheet,
        // so the sheet closes along with it.
        GuideManager.getInstance().showWithListener(activity, mTvTouch, SpannableString(activity.getString(R.string.touch_slide)), 1, "touch_slide", SheetDismissListener(this))

        // The close icon and the background both start the fade-out.
        mIv.setOnClickListener(SheetCloseClickListener(this))
        vBg!!.setOnClickListener(SheetBackClickListener(this))

    }

    /**
     * True when any view with the vBg id is under the content frame. False before addCardView or
     * once the sheet has been removed.
     */
    val isShowingSheet: Boolean
        get() {
            val currentView = contentView?.findViewById<View>(R.id.vBg) ?: return false
            return true
        }

    fun setOnDisMissListener(listener: DisMissListener) {
        this.listener = listener
    }

    companion object {
        /**
         * One shared instance. It holds views from whichever activity last called addCardView.
         */
        @SuppressLint("StaticFieldLeak")
        val instance = RightSlideGuideShadeView()
    }
}
