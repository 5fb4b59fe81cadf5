/*
 * Result view and settings editor for a practice. The view shows a list of untyped results with an
 * optional icon tag, a completed state, retry, error and a message. The editor selects and submits
 * a practice by string key.
 */
package app.contract

import app.core.speech.ErrorView
import app.core.speech.EventTracker
import java.util.ArrayList

interface PracticeCompletedContract {

    interface View2 : ErrorView {

        /**
         * Elements are typed Any, so implementations must check each item's type before use.
         */
        fun showResultList(list: ArrayList<Any>, iconTag: String?)

        fun showPracticeCompleted()

        fun showRetry()

        fun showError()

        fun showMessage(msg: String)

    }

    interface PracticeSettingsEditor : EventTracker {

        fun selectPractice(key: String)

        fun submitPractice(current: String)

    }

}
