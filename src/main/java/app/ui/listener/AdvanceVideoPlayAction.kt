/*
 * Click action for the advance introduction video: it logs the tap and opens the video player with
 * the video URL and its cover image.
 */
package app.ui.listener

import android.os.Bundle
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.ui.activity.EnjoyVideoActivity
import com.alvodex.stu.ui.fragment.AdvanceIntelligentCourseFragment
import app.util.EventTracker
import rx.functions.Action1

class AdvanceVideoPlayAction(private val advanceCourseFragment: AdvanceIntelligentCourseFragment) : Action1<Void> {

    override fun call(ignored: Void?) {
        EventTracker.reportDebug("advance 视频播放")
        // A null or empty video URL leaves the tap with no effect; the cover image is passed as it
        // is, even if empty.
        if (StringUtils.isNotEmpty(advanceCourseFragment.advancedIntroduceVideoUrl)) {
            val bundle = Bundle()
            bundle.putString("video_url", advanceCourseFragment.advancedIntroduceVideoUrl)
            bundle.putString("image_url", advanceCourseFragment.advancedIntroduceImageCover)
            advanceCourseFragment.startActivity(EnjoyVideoActivity::class.java, bundle)
        }
    }

}
