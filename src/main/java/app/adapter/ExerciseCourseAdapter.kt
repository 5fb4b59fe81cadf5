/*
 * Shows a list of ExerciseCourse items. The adapter builds every row from one layout, and each
 * holder writes the course name into that row's text view.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.alvodex.stu.R
import com.alvodex.stu.model.ExerciseCourse
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * 练习课程adapter
 */
class ExerciseCourseAdapter(context: Context):RecyclerArrayAdapter<ExerciseCourse>(context) {
	override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
		return ExerciseCourseViewHolder(parent)
	}
	class ExerciseCourseViewHolder(parent: ViewGroup) : BaseViewHolder<ExerciseCourse>(parent, R.layout.item_intensify_exerciese_practice_course) {
		/**
		 * This runs on every bind, including for recycled rows, so the old name is always
		 * replaced.
		 */
		override fun setData(any: ExerciseCourse) {
			super.setData(any)
			itemView.findViewById<TextView>(R.id.mTvCourseName).text = any.name
		}
	}
}
