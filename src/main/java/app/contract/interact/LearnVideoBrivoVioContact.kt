/*
 * Binds View to LearnVideoView and Presenter to QuestionView, adding no members.
 */
package app.contract.interact

import app.presenter.QuestionView
import app.ui.contract.LearnVideoView

interface LearnVideoBrivoVioContact {

    interface View : LearnVideoView {
    }

    interface Presenter : QuestionView {

    }

}
