/*
 * Lists the books of a special course in a RecyclerView with two row kinds chosen by each book's
 * status. getViewType maps status "LEARNING" to type 1, and OnCreateViewHolder turns type 1 into
 * ViewHolderLearning and every other type into ViewHolder. ViewHolder shows the title, the
 * description and a blur overlay, while ViewHolderLearning shows the counts, a progress bar and
 * text tinted with the adapter's color. Both holders load the cover from the server with the
 * access token appended, or a default course drawable when the cover is empty, always at aspect
 * ratio 1.78.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.SpecialCourseBean
import com.alvodex.stu.ui.activity.MainActivity
import com.alvodex.stu.ui.activity.MainActivityForUnLogin
import com.alvodex.stu.views.layout.ProgressLayoutSpecialCourse
import com.facebook.drawee.view.SimpleDraweeView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import app.util.FrescoImageLoader
import app.util.SpanTextFormatter
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import org.jetbrains.anko.Sdk15PropertiesKt

/**
 * Lists the books of a special course; books that are being learned use the purchased layout.
 */
class SyncSpecialDetailAdapter(mContext: Context, var color: Int) : RecyclerArrayAdapter<SpecialCourseBean.BooksBean>(mContext) {

    /**
     * Kept so that every holder is created with the same context, which the holders need for the
     * Activity checks, resources and colors.
     */
    private var mContext = mContext


    /**
     * Must agree with getViewType: only 1 selects the learning layout, and any other value falls
     * through to the plain layout.
     */
    override fun OnCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*> {
        when (viewType) {
            1 -> {
                return ViewHolderLearning(viewGroup, mContext,color)
            }
            else -> {
                return ViewHolder(viewGroup, mContext)
            }
        }

    }

    /**
     * Status "LEARNING" gives 1; any other value, including null, gives 0.
     */
    override fun getViewType(position: Int): Int {
        return when (getItem(position).status) {
            "LEARNING" -> 1
            else -> 0
        }
    }

    /**
     * Row for books that are not being learned, built from item_sync_special_detail.
     */
    class ViewHolder(viewGroup: ViewGroup, mContext: Context) : BaseViewHolder<SpecialCourseBean.BooksBean>(viewGroup, R.layout.item_sync_special_detail) {
        /**
         * The getter is exposed to Java as getHolderContext rather than getContext.
         */
        @get:JvmName("getHolderContext") var context = mContext
        @SuppressLint("SetTextI18n")
        override fun setData(bean: SpecialCourseBean.BooksBean?) {
            super.setData(bean)
            var tvTitle = itemView.findViewById(R.id.tvTitle) as TextView
            // bean?.name!! throws NullPointerException when the bean or its name is null, so later
            // uses of bean can rely on it being non-null. For example, name "Unit" and count "12"
            // give "Unit 12".
            tvTitle?.text = SpanTextFormatter.spanPairSized(bean?.name!! + " " + bean.count, "课")
            var tvDes = itemView.findViewById(R.id.tvDes) as TextView
            tvDes?.text = bean.desc
            // The blur is set up only when the context is MainActivity or MainActivityForUnLogin;
            // with any other context the BlurView is left as inflated.
            if (context is MainActivity) {
                var mainActivity = context as MainActivity
                val windowBackground = mainActivity.window.decorView.background
                // set background, if your root layout doesn't have one

                val blurView = itemView.findViewById(R.id.blurView) as BlurView

                // Blurs what lies behind it inside rlRoot, clears each frame with the window's
                // decor background and uses RenderScriptBlur built on the holder's context.
                blurView.setupWith(itemView.findViewById(R.id.rlRoot) as RelativeLayout).setFrameClearDrawable(windowBackground).setBlurAlgorithm(RenderScriptBlur(this.context)).setHasFixedTransformationMatrix(true)

            } else if (context is MainActivityForUnLogin) {
                var mainActivity = context as MainActivityForUnLogin
                val windowBackground = mainActivity.window.decorView.background
                // set background, if your root layout doesn't have one

                val blurView = itemView.findViewById(R.id.blurView) as BlurView

                blurView.setupWith(itemView.findViewById(R.id.rlRoot) as RelativeLayout).setFrameClearDrawable(windowBackground).setBlurAlgorithm(RenderScriptBlur(this.context)).setHasFixedTransformationMatrix(true)

            }

            // These are the view's current size, which is 0 before the view has been laid out, and
            // they are passed as the requested decode size.
            val bgWidth = (itemView.findViewById(R.id.sdvBg) as SimpleDraweeView).width
            var bgHeight = (itemView.findViewById(R.id.sdvBg) as SimpleDraweeView).height
            val url = bean!!.cover
            if (StringUtils.isNotEmpty(url)) {
                val serverInfo = StudentApplication.serverInfo()
                // The URL is joined as host + student_data_data string + cover + "?access=" +
                // token. For example, host "H", path "P/", cover "c.jpg" and token "T" give
                // "HP/c.jpg?access=T". serverInfo!! throws when no server info is available.
                val host = serverInfo!!.serverHost + context!!.getString(R.string.student_data_data) + bean!!.cover + "?access=" + StudentApplication.getToken()
                (itemView.findViewById(R.id.sdvBg) as SimpleDraweeView).controller = FrescoImageLoader.buildSizedController(host, bgWidth, bgHeight)
                (itemView.findViewById(R.id.sdvBg) as SimpleDraweeView).aspectRatio = 1.78f
            } else {
                // Reached only when the cover is empty, so this branch ends in the default course
                // drawable.
                val cover = bean!!.cover
                if (StringUtils.isNotEmpty(cover)) {
                    val serverInfo = StudentApplication.serverInfo()
                    val host = serverInfo!!.serverHost + context!!.getString(R.string.student_data_data) + cover + "?access=" + StudentApplication.getToken()
                    (itemView.findViewById(R.id.sdvBg) as SimpleDraweeView).controller = FrescoImageLoader.buildSizedController(host, bgWidth, bgHeight)
                    (itemView.findViewById(R.id.sdvBg) as SimpleDraweeView).aspectRatio = 1.78f
                } else {

                    (itemView.findViewById(R.id.sdvBg) as SimpleDraweeView).controller = FrescoImageLoader.buildResourceController(R.drawable.course_default_no_course, itemView.findViewById<SimpleDraweeView>(R.id.sdvBg).width, bgHeight)
                    (itemView.findViewById(R.id.sdvBg) as SimpleDraweeView).aspectRatio = 1.78f
                }
            }

        }
    }

    /**
     * Row for books with status "LEARNING", built from item_sync_special_detail_buy. color is a
     * color resource id, resolved through ContextCompat.getColor.
     */
    class ViewHolderLearning(viewGroup: ViewGroup, mContext: Context,var color:Int) : BaseViewHolder<SpecialCourseBean.BooksBean>(viewGroup, R.layout.item_sync_special_detail_buy) {
        @get:JvmName("getHolderContext") var context = mContext
        @SuppressLint("SetTextI18n")
        override fun setData(bean: SpecialCourseBean.BooksBean?) {
            super.setData(bean)
            (itemView.findViewById(R.id.tv_knowledge_summary) as TextView).text = bean?.knowledge_count
            (itemView.findViewById(R.id.tv_read_summary) as TextView).text = bean?.phrase_count
            (itemView.findViewById(R.id.tv_listen_summary) as TextView).text = bean?.opening_count
            // Title shows only the name, and a null name is rendered by the string template as
            // "null".
            var tvTitleBuy = itemView.findViewById(R.id.tvTitleBuy) as TextView
            tvTitleBuy = itemView.findViewById(R.id.tvTitleBuy) as TextView
            tvTitleBuy.text = "${bean?.name}"
            // The title, the count and its label all take the adapter's color, so all learning
            // rows share one tint.
            Sdk15PropertiesKt.setTextColor(tvTitleBuy, ContextCompat.getColor(context, color))
            Sdk15PropertiesKt.setTextColor(itemView.findViewById(R.id.tvNumBuy) as TextView, ContextCompat.getColor(context, color))
            Sdk15PropertiesKt.setTextColor(itemView.findViewById(R.id.tvKeBuy) as TextView, ContextCompat.getColor(context, color))
            (itemView.findViewById(R.id.tvNumBuy) as TextView).text = "${bean?.count}"
            (itemView.findViewById(R.id.pl_knowledge_new) as ProgressLayoutSpecialCourse).setProgressData(bean?.finished_count!!, bean?.count!!)
            // Read before the image is requested, so an unlaid-out view passes 0 for both sizes.
            val bgWidth = (itemView.findViewById(R.id.sdvBg) as SimpleDraweeView).width
            val bgHeight = (itemView.findViewById(R.id.sdvBg) as SimpleDraweeView).height
            val url = bean!!.cover
            if (StringUtils.isNotEmpty(url)) {
                val serverInfo = StudentApplication.serverInfo()
                // The URL is built the same way as in ViewHolder: host, data path, cover and the
                // access token as a query parameter.
                val host = serverInfo!!.serverHost + context!!.getString(R.string.student_data_data) + bean!!.cover + "?access=" + StudentApplication.getToken()
                (itemView.findViewById(R.id.sdvBg) as SimpleDraweeView).controller = FrescoImageLoader.buildSizedController(host, bgWidth, bgHeight)
                (itemView.findViewById(R.id.sdvBg) as SimpleDraweeView).aspectRatio = 1.78f
            } else {
                // Reached only when the cover is empty, so the default course drawable is loaded
                // at the view's current width.
                val cover = bean!!.cover
                if (StringUtils.isNotEmpty(cover)) {
                    val serverInfo = StudentApplication.serverInfo()
                    val host = serverInfo!!.serverHost + context!!.getString(R.string.student_data_data) + cover + "?access=" + StudentApplication.getToken()
                    (itemView.findViewById(R.id.sdvBg) as SimpleDraweeView).controller = FrescoImageLoader.buildSizedController(host, bgWidth, bgHeight)
                    (itemView.findViewById(R.id.sdvBg) as SimpleDraweeView).aspectRatio = 1.78f
                } else {

                    (itemView.findViewById(R.id.sdvBg) as SimpleDraweeView).controller = FrescoImageLoader.buildResourceController(R.drawable.course_default_no_course, itemView.findViewById<SimpleDraweeView>(R.id.sdvBg).width, bgHeight)
                    (itemView.findViewById(R.id.sdvBg) as SimpleDraweeView).aspectRatio = 1.78f
                }

            }
        }
    }
}
