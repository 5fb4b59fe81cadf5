/*
 * Click action for the course list fragment. It logs a debug event and, when the fragment holds a
 * non-empty intro video URL, opens the video player screen with that URL and the cover image URL
 * in the bundle.
 */
package app.ui.callback

import android.os.Bundle
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.ui.activity.EnjoyVideoActivity
import com.alvodex.stu.ui.activity.IntelligentCourseListFragment
import app.util.EventTracker
import rx.functions.Action1

class IntelligentCourseFragmentVideoAction<T>(val fragment: IntelligentCourseListFragment) :Action1<Void> {
    override fun call(p: Void?) {
        EventTracker.reportDebug("basic 视频播放")
        // A null or empty URL leaves the click with only the debug event; the cover image URL is
        // passed without any check.
        if (StringUtils.isNotEmpty(fragment.textbookV2WordIntroduceVideoUrl)) {
            val bDara = Bundle()
            bDara.putString("video_url", fragment.textbookV2WordIntroduceVideoUrl)
            bDara.putString("image_url", fragment.textbookV2WordIntroduceImageCover)
            fragment.startActivity(EnjoyVideoActivity::class.java, bDara)
        }
    }

}
