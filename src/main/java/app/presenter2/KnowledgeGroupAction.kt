/*
 * Prepares knowledge items for a grouped list and changes them in place before the view gets them.
 * Items are sorted by knowledge type and those without a type are dropped. Each group is then laid
 * out in one run, and only its first item keeps the type label and the group size.
 */
package app.presenter2

import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.model.LanguageSingleItemDetail
import rx.functions.Action1

class KnowledgeGroupAction(private val presenter: LessonPresenter,
                           private val subjectCode: Int) : Action1<List<LanguageSingleItemDetail>> {
    override fun call(knowledgeItemDetails: List<LanguageSingleItemDetail>) {
        // Subject code 503 skips grouping: every type is cleared and the items are shown in their
        // given order.
        if (subjectCode == 503) {
            if (ListU.notEmpty(knowledgeItemDetails)) {
                for (bean in knowledgeItemDetails) {
                    bean.knowledge_type = ""
                }
            }
            presenter.viewInterface.showLanguageItems(knowledgeItemDetails)
            return
        }

        // sortedWith is stable, so items of one type keep their incoming order, and the
        // LinkedHashMap keeps the groups in ascending type order.
        val list = knowledgeItemDetails.sortedWith(KnowledgeTypeComparator<LanguageSingleItemDetail>())

        val refreshList = ArrayList<LanguageSingleItemDetail>()
        for (itemDetail in list) {
            if (!itemDetail.getKnowledge_type().isNullOrEmpty()) {
                refreshList.add(itemDetail)
            }
        }
        val typeList = ArrayList<LanguageSingleItemDetail>()
        val groupMap = LinkedHashMap<String, MutableList<LanguageSingleItemDetail>>()
        for (knowledgeItem in refreshList) {
            val knowledgeType = knowledgeItem.getKnowledge_type()
            var knowledgeTypeList: MutableList<LanguageSingleItemDetail>? = groupMap[knowledgeType]
            if (knowledgeTypeList == null) {
                knowledgeTypeList = ArrayList()
                groupMap[knowledgeType] = knowledgeTypeList
            }
            knowledgeTypeList.add(knowledgeItem)
        }

        for ((_, value) in groupMap) {
            val count = value.size
            for ((index, itemDetail) in value.withIndex()) {
                // For example, sorted types A, B, B give A with count 1, then B with count 2, then
                // the second B with its type cleared.
                if (index != 0) {
                    itemDetail.setKnowledge_type("")
                } else {
                    itemDetail.setGroupCount(count)
                }
                typeList.add(itemDetail)
            }
        }
        presenter.viewInterface.showLanguageItems(typeList)
    }
}
