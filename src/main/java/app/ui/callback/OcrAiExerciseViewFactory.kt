package app.ui.callback

import app.contract.OCRAiExerciseBookContract
import app.presenter2.OcrExerciseBookPresenter
import com.alvodex.stu.ui.activity.OCRAiExerciseBookActivity

/**
 * Builds the exercise book presenter on first use.
 */
class OcrAiExerciseViewFactory(private val activity: OCRAiExerciseBookActivity) : () -> OCRAiExerciseBookContract.Presenter {
    override fun invoke(): OCRAiExerciseBookContract.Presenter = OcrExerciseBookPresenter(activity)
}
