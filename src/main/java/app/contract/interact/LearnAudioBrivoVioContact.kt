/*
 * Pairs a presenter on CountView with an empty view interface over app.ui.contract.LearnAudioView.
 */
package app.contract.interact

import app.presenter.CountView

interface LearnAudioBrivoVioContact {
    interface LearnAudioPresenter : CountView {

    }

    /**
     * The fully qualified supertype is needed because this inner interface shares its simple name.
     */
    interface LearnAudioView : app.ui.contract.LearnAudioView {

    }
}
