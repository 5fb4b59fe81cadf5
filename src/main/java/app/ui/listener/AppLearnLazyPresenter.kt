/*
 * Builds a new OcrAiExercisePresenter bound to the given fragment each time it is invoked, as a
 * Function0 factory.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.AppLearnFragment
import app.presenter2.OcrAiExercisePresenter

class AppLearnLazyPresenter(val fragment: AppLearnFragment) : Function0<OcrAiExercisePresenter> {
    override fun invoke(): OcrAiExercisePresenter {
        return OcrAiExercisePresenter(fragment)
    }
}
