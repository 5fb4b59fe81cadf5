/*
 * Declares a school screen's view, built on SchoolSeriesView, and a presenter built on
 * ScheduleView rather than NextEvent as most contracts here are.
 */
package app.contract

import app.presenter.ScheduleView
import app.ui.contract.SchoolSeriesView
import com.alvodex.stu.model.DeterMineToReview
import com.alvodex.stu.model.StudentIdentityInfo

interface BasicIntelligentSchoolContract {

    interface BasicIntelligentSchoolView : SchoolSeriesView {
        fun showContent()

        fun showDetermineToReview(determineToReview: DeterMineToReview)

        /**
         * Two separate booleans are passed, so both flags can be set independently.
         */
        fun showFeatureFlags(noShowDeterMineToReview: Boolean, showDeterMineToReview: Boolean)

        /**
         * studentIdentityInfo may be null.
         */
        fun showStudentIdentity(studentIdentityInfo: StudentIdentityInfo?)
    }

    interface BasicIntelligentSchoolPresenter : ScheduleView {
        fun setSchoolFlag(schoolFlag: Boolean)

        fun refresh()

        fun selectSchool(schoolName: String)

        fun loadSchool()

    }
}
