/*
 * Orders items by knowledge type with compareValues, so a null type sorts first; any element that
 * is not a LanguageSingleItemDetail fails the cast.
 */
package app.presenter2

import com.alvodex.stu.model.LanguageSingleItemDetail
import java.util.Comparator

class KnowledgeTypeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as LanguageSingleItemDetail).getKnowledge_type(), (o2 as LanguageSingleItemDetail).getKnowledge_type())
    }
}
