/*
 * A view receives a channel list and a presenter exposes a single loadChannels call; the list type
 * is nested in LearningChannel.
 */
package app.contract

import app.core.speech.ErrorView
import app.core.speech.EventTracker
import com.alvodex.stu.model.LearningChannel

interface InternationalListContract {

    interface View : ErrorView {

        fun showChannels(list: LearningChannel.LearningChannelList)

    }

    interface Presenter : EventTracker {

        fun loadChannels()

    }

}
