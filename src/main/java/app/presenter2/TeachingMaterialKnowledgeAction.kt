/*
 * Rx action that passes each TeachingMaterialKnowledge item it receives directly to the
 * presenter's view.getKnowledge.
 */
package app.presenter2

import com.alvodex.stu.model.teachingmaterial.TeachingMaterialKnowledge
import rx.functions.Action1

class TeachingMaterialKnowledgeAction(private val presenter: MainIntelligentCoursePresenter):Action1<TeachingMaterialKnowledge>{
    override fun call(t: TeachingMaterialKnowledge) {
        presenter.view.getKnowledge(t)
    }
}
