/*
 * Declares only a presenter that adds nothing beyond EventTracker.
 */
package app.contract.interact

import app.core.speech.EventTracker

interface LearnGrammarKnowledgeBrivoVioContact {
    interface Presenter:EventTracker{

    }
}
