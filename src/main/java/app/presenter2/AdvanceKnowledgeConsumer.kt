/*
 * Receives the knowledge data from AdvanceCoursePresenter.removeCourses and passes it to the
 * view's showKnowledge, reaching the private view through getView.
 */
package app.presenter2

import com.alvodex.stu.model.teachingmaterial.TeachingMaterialKnowledge
import rx.functions.Action1

class AdvanceKnowledgeConsumer(private val presenter: AdvanceCoursePresenter) : Action1<TeachingMaterialKnowledge> {
    override fun call(teachingMaterialKnowledge: TeachingMaterialKnowledge) {
        AdvanceCoursePresenter.getView(presenter).showKnowledge(teachingMaterialKnowledge)
    }
}
