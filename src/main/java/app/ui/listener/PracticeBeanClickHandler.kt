/*
 * Forwards a video click from a completed practice row to the fragment's presenter, which submits
 * the given practice string.
 */
package app.ui.listener

import app.ui.adapter.PracticeCompletedHolder
import com.alvodex.stu.ui.fragment.PracticeCompletedFragment

class PracticeBeanClickHandler(private val practiceCompletedFragment: PracticeCompletedFragment) : PracticeCompletedHolder.VideoClickListener {
    override fun onVideoClick(practice: String) {
        practiceCompletedFragment.presenter.submitPractice(practice)
    }
}
