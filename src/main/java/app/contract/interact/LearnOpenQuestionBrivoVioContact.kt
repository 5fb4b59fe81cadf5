package app.contract.interact

import app.ui.contract.ShareView

/**
 * Adds no members of its own; both sides come wholly from the inherited interfaces.
 */
interface LearnOpenQuestionBrivoVioContact {

    interface View2 : ShareView {
    }

    /**
     * This ShareView is written out in full because it is a different type from the imported one
     * View2 extends.
     */
    interface Presenter : app.presenter.ShareView {

    }

}
