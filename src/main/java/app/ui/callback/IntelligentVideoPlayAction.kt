/*
 * Click action for the course list activity: it logs a debug event, then opens the video player
 * with the activity's video URL and cover image URL when the video URL is set.
 */
package app.ui.callback

import android.os.Bundle
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.ui.activity.EnjoyVideoActivity
import com.alvodex.stu.ui.activity.IntelligentCourseListActivity
import app.util.EventTracker
import rx.functions.Action1

/**
 * @description 视频播放监听
 */
class IntelligentVideoPlayAction<T>(val activity : IntelligentCourseListActivity) : Action1<Void> {
    override fun call(p: Void?) {
        EventTracker.reportDebug("basic 视频播放")
        // isNotEmpty rejects both null and "", so in those cases no screen opens.
        if(StringUtils.isNotEmpty(activity.videoUrl)){
            val bundle = Bundle()
            bundle.putString("video_url", activity.videoUrl)
            bundle.putString("image_url", activity.coverImageUrl)
            activity.startActivity(EnjoyVideoActivity::class.java, bundle)
        }
    }
}
