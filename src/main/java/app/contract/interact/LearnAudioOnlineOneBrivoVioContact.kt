/*
 * The presenter plays audio looked up by string id. The view shows a possibly null LearnAudioBean
 * and reports failures through ErrorView.
 */
package app.contract.interact

import app.core.speech.ErrorView
import app.core.speech.EventTracker
import com.alvodex.stu.model.LearnAudioBean

interface LearnAudioOnlineOneBrivoVioContact {
    interface LearnAudioOnlinePresenter : EventTracker {
        fun playAudio(id: String)
    }

    interface LearnAudioOnlineOneView : ErrorView {
        fun showAudio(bean: LearnAudioBean?)
    }
}
