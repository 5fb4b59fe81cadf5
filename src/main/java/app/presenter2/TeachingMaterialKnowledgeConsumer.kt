/*
 * Passes each emitted TeachingMaterialKnowledge straight to showKnowledge on the
 * TeachingMaterialPresenter2's view.
 */
package app.presenter2

import com.alvodex.stu.model.teachingmaterial.TeachingMaterialKnowledge
import rx.functions.Action1

class TeachingMaterialKnowledgeConsumer(val presenter: TeachingMaterialPresenter2) : Action1<TeachingMaterialKnowledge> {
    override fun call(knowledge: TeachingMaterialKnowledge) {
        presenter.view.showKnowledge(knowledge)
    }
}
