/*
 * Contract for one video screen: the Presenter takes a video id in requestVideoUrl, and the View
 * is given a LearnVideoBean in showLearnVideo.
 */
package app.contract.interact

import app.core.speech.ErrorView
import app.core.speech.EventTracker
import com.alvodex.stu.model.LearnVideoBean

interface LearnVideoOnlineOneBrivoVioContact {

    interface View : ErrorView {

        fun showLearnVideo(learnVideoBean: LearnVideoBean)

    }

    interface Presenter : EventTracker {

        fun requestVideoUrl(videoId: String)

    }

}
