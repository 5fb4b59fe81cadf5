/*
 * Factory lambda: each invoke creates a new OcrAiExercisePresenter2 bound to the review fragment.
 */
package app.ui.listener

import app.presenter2.OcrAiExercisePresenter2
import com.alvodex.stu.ui.fragment.ResultReviewFragment

class ResultReviewAdapterProvider(private val fragment: ResultReviewFragment) : () -> OcrAiExercisePresenter2 {
    override fun invoke() = OcrAiExercisePresenter2(fragment)
}
