/*
 * Lists a week's plan entries, and each entry has its own nested list of courses. getViewType
 * picks one of three row layouts for each entry, and OnCreateViewHolder builds the matching
 * holder. Each holder's setData then creates a new nested adapter, fills it with the entry's
 * courses and attaches a click forwarder. The OnItemClick given to WeekPlanAdapter is passed to
 * every holder and from there to its nested adapter, so one callback receives clicks from the
 * whole list.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import com.alvodex.stu.R
import com.alvodex.stu.model.MainWeekBean
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * 一周内容 适配器
 */
class WeekPlanAdapter(mContext: Context, var listener: OnItemClick?) : RecyclerArrayAdapter<MainWeekBean.WeekPlanBean.PlanBean>(mContext) {
	private var context:Context = mContext

	override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
		// These numbers must match the ones getViewType returns. Any other value gets the plain
		// course holder.
		return when (viewType) {
			1 -> ViewHolderPaper(parent,context,listener)
			2 -> ViewHolderToday(parent,context,listener)
			else -> ViewHolder(parent,context,listener)
		}
	}

	override fun getViewType(position: Int): Int {
		return when {
			// isToday is checked first. So a non_core entry that is also today gets type 2 and the
			// today layout, not the paper layout.
			getItem(position).isToday -> 2
			getItem(position).course_type == "non_core" -> 1
			else -> 0
		}
	}

	/**
	 * 普通课程
	 */
	class ViewHolder(viewGroup: ViewGroup,var mContext: Context,var listener: OnItemClick?) : BaseViewHolder<MainWeekBean.WeekPlanBean.PlanBean>(viewGroup, R.layout.item_main_week_second) {
		@SuppressLint("SetTextI18n")
		override fun setData(any: MainWeekBean.WeekPlanBean.PlanBean?) {
			super.setData(any)
			itemView.findViewById<TextView>(R.id.tvTitle).text = any?.label
			var dates = any?.courses
			// A null course list leaves the nested list empty; nothing is rebuilt.
			itemView.findViewById<RecyclerView>(R.id.rcyCourse).adapter = null
			if (dates != null){
				// A new adapter is made on every bind. This means a recycled row never keeps
				// courses from the entry it showed before.
				val coursesAdapter = MainWeekDetailAdapter(mContext,listener)
				itemView.findViewById<RecyclerView>(R.id.rcyCourse).adapter = coursesAdapter
				coursesAdapter.clear()
				coursesAdapter.addAll(dates as MutableList<MainWeekBean.WeekPlanBean.PlanBean.CoursesBean>)
				coursesAdapter.notifyDataSetChanged()
				// The forwarder keeps a reference to this holder, so course clicks reach this
				// holder's current listener through onCourseClick.
				coursesAdapter.setOnItemClickListener(WeekCoursesItemListener(this,coursesAdapter))
			}
		}
	}
	/**
	 * 今日课程
	 */
	class ViewHolderToday(viewGroup: ViewGroup,var mContext: Context,var listener: OnItemClick?) : BaseViewHolder<MainWeekBean.WeekPlanBean.PlanBean>(viewGroup, R.layout.item_main_week_today) {

		@SuppressLint("SetTextI18n")
		override fun setData(any: MainWeekBean.WeekPlanBean.PlanBean?) {
			super.setData(any)
			itemView.findViewById<TextView>(R.id.tvLabel).text = any?.label

			var dates = any?.courses
			// The adapter is cleared first, so a recycled row whose entry has a null course list
			// shows no leftover courses.
			itemView.findViewById<RecyclerView>(R.id.rcyCourseToday).adapter = null
			if (dates != null){
				val coursesAdapter = TodayCourseAdapter(mContext,listener)
				itemView.findViewById<RecyclerView>(R.id.rcyCourseToday).adapter = coursesAdapter
				coursesAdapter.clear()
				coursesAdapter.addAll(dates as MutableList<MainWeekBean.WeekPlanBean.PlanBean.CoursesBean>)
				coursesAdapter.notifyDataSetChanged()

				coursesAdapter.setOnItemClickListener(CoursePrimaryClickListener(this,coursesAdapter))
			}
		}
	}
	class ViewHolderPaper(viewGroup: ViewGroup,var mContext: Context,var listener: OnItemClick?) : BaseViewHolder<MainWeekBean.WeekPlanBean.PlanBean>(viewGroup, R.layout.item_main_week_second_paper) {

		@SuppressLint("SetTextI18n")
		override fun setData(any: MainWeekBean.WeekPlanBean.PlanBean?) {
			super.setData(any)
			itemView.findViewById<TextView>(R.id.tvPaperTitle).text = any?.label

			var dates = any?.courses
			// This clears the inner RecyclerView's adapter, so a null course list leaves the row
			// empty.
			itemView.findViewById<EasyRecyclerView>(R.id.ervContent).recyclerView.adapter = null
			if (dates != null){
				val coursesAdapter = MainWeekPaperDetailAdapter(mContext, listener)
				itemView.findViewById<EasyRecyclerView>(R.id.ervContent).adapter = coursesAdapter
				// The layout manager is set again on every bind, after the adapter.
				// LinearLayoutManager built this way stacks the courses vertically.
				itemView.findViewById<EasyRecyclerView>(R.id.ervContent).setLayoutManager(LinearLayoutManager(getContext()))
				coursesAdapter.clear()
				coursesAdapter.addAll(dates as MutableList<MainWeekBean.WeekPlanBean.PlanBean.CoursesBean>)
				coursesAdapter.notifyDataSetChanged()
				coursesAdapter.setOnItemClickListener(CourseSecondaryClickListener(this, coursesAdapter))
			}
		}
	}
	/**
	 * One implementation serves the whole week list. WeekPlanAdapter hands it to each holder, and
	 * each holder hands it to its nested adapter.
	 */
	interface OnItemClick {

		/**
		 * label 点击
		 */
		fun onLabelClick(title:String?)

		/**
		 * 课程 点击
		 */
		fun onCourseClick(coursesBean: MainWeekBean.WeekPlanBean.PlanBean.CoursesBean)

		fun onPaperClick(label:String?,scheme_key: String)

		/**
		 * 课程长按
		 */
		fun onCourseLongClick(data: MainWeekBean.WeekPlanBean.PlanBean.CoursesBean)
	}
}
