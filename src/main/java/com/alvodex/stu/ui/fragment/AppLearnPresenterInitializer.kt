package com.alvodex.stu.ui.fragment

import app.contract.AppLearnContract
import app.presenter2.OcrAiExercisePresenter

/**
 * Supplies the AppLearnPresenter bound to the fragment on first use.
 */
internal class AppLearnPresenterInitializer(private val fragment: AppLearnFragment) : Function0<AppLearnContract.Presenter> {
    override fun invoke(): AppLearnContract.Presenter {
        return OcrAiExercisePresenter(fragment)
    }
}
