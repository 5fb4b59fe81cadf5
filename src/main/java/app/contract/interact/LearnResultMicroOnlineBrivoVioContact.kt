/*
 * Sets out the contract for a micro-class result screen. The View, an ErrorView, shows course
 * detail, course and QR images, and scanned course info. The Presenter, an EventTracker, downloads
 * images, loads detail by an old course id and updates a course's check state.
 */
package app.contract.interact

import android.widget.ImageView
import android.widget.ProgressBar
import app.core.speech.ErrorView
import app.core.speech.EventTracker
import cn.selvonia.commons.http.model.DLTask
import com.alvodex.stu.model.CourseDetailBean
import com.alvodex.stu.model.ScanCourseInfo

interface LearnResultMicroOnlineBrivoVioContact {

    interface View : ErrorView {

        fun showCourseDetail(courseDetailBean: CourseDetailBean)

        fun showCourseImage(imgView: ImageView, url: String, progressBar: ProgressBar)

        fun showCourseQrImage(imgView: ImageView, url: String, progressBar: ProgressBar)

        fun showScanCourseInfo(scanCourseInfo: ScanCourseInfo)

        fun hideLoading()

    }

    interface Presenter : EventTracker {

        /**
         * Takes the target ImageView and ProgressBar with the DLTask, the same widget pair that
         * the View's image methods take.
         */
        fun downloadImage(task: DLTask, imgView: ImageView, progressBar: ProgressBar)

        fun requestCourseDetail(oldCourseId: String)

        fun updateCourseState(courseId: String, isCheck: Boolean)

        fun refreshCourse()

    }

}
