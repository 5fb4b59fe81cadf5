/*
 * Loads the exercise book list. It opens a loading dialog, then starts the request whose
 * AiExerciseBookCallback closes it and shows the result.
 */
package app.presenter2

import app.contract.OCRAiExerciseBookContract
import app.core.speech.BasePresenter

class OcrExerciseBookPresenter(viewInferface: OCRAiExerciseBookContract.View) : BasePresenter(), OCRAiExerciseBookContract.Presenter {
  val view = viewInferface
  private val interactor by lazy(OcrInteractorProvider)
  override fun loadExerciseBook() {
    // The dialog is shown with an empty message.
    view.showLoadingDialog("")
    interactor.loadOcrBookList(AiExerciseBookCallback(this))

  }
}
