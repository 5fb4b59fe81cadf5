/*
 * Declares only a Presenter, which adds nothing to EventTracker.
 */
package app.contract.interact

import app.core.speech.EventTracker

interface LearnWordsExpressionsBrivoVioContact {

    interface Presenter : EventTracker {
    }

}
