/*
 * Presenter whose detail load calls the video service with fixed arguments and discards the reply.
 */
package app.presenter2

import app.contract.KnowledgeStrengthenDetailContract
import app.core.speech.BasePresenter

class KsdPresenter(viewInterface: KnowledgeStrengthenDetailContract.View) : BasePresenter(), KnowledgeStrengthenDetailContract.Presenter {
  val interactor by lazy(KsdInteractorProvider)
  override fun loadDetail() {
    // NoopStringCallback ignores both success and failure, so the view is never updated from this
    // request.
    interactor.loadVideoInfo("test", "bj", "", "", "" ,"", NoopStringCallback())
  }
}
