/*
 * Item click listener for the personal course list. A finished course ignores the click, and a
 * course whose request failed makes the presenter call loadLanguageItems. Any other course is
 * started with the flag false.
 */
package app.ui.callback

import com.alvodex.stu.model.TaskCourse
import com.alvodex.stu.ui.activity.MainIntelligentCoursePersonalActivity
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class PersonalCourseClickListener(val activity: MainIntelligentCoursePersonalActivity): RecyclerArrayAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        // Positions outside 0..count-1 are ignored, so an empty list or a stale index never
        // reaches getItem.
        if(position >= 0 && position <= (activity.adapter.getCount()-1) ){
            val clickTaskCourse: TaskCourse = activity.adapter.getItem(position)
            if(clickTaskCourse.isAllCourseFinish()){
                return
            }
            if(clickTaskCourse.isRequestFail()){
                activity.presenter.loadLanguageItems()
            }else {
                activity.startCourse(clickTaskCourse,false)
            }
        }

    }

}
