/*
 * Presenter for completed practice. submitPractice fetches the practices for a date through a
 * lazily built PracticeService, and PracticeListCallback also keeps that date.
 */
package app.presenter2

import app.api.course.PracticeService
import app.contract.PracticeCompletedContract
import app.core.speech.BasePresenter
import app.net.HttpClient

class PracticeCompletedPresenter(val viewInferface: PracticeCompletedContract.View2) : BasePresenter(), PracticeCompletedContract.PracticeSettingsEditor {
    val view get() = viewInferface

    private val interactor: PracticeService by lazy {
        PracticeService()
    }


    override fun submitPractice(practiceDate: String) {
        interactor.fetchPracticeCompleted(practiceDate, PracticeListCallback(this, practiceDate))

    }

    override fun selectPractice(bean: String) {
        // A new HttpClient is made for each call, and MixVideoUrlCallback handles its reply.
        HttpClient().request(bean, MixVideoUrlCallback(this))
    }

}
