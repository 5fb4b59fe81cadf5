/*
 * The view shows an exercise book that may be null, and the presenter has a single call to load
 * it.
 */
package app.contract

import app.core.speech.ErrorView
import app.core.speech.EventTracker
import com.alvodex.stu.model.AiExerciseBook

interface OCRAiExerciseBookContract {

    interface View : ErrorView {

        fun showAiExerciseBook(value: AiExerciseBook?)

    }

    interface Presenter : EventTracker {

        fun loadExerciseBook()

    }

}
