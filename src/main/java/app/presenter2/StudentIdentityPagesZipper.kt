/*
 * Zip function that pairs the identity string and the IntelligentCourseBean into one
 * StudentIdentityInfoAndPages. call only forwards to combine, which can also be used directly.
 */
package app.presenter2

import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.model.StudentIdentityInfoAndPages
import rx.functions.Func2

object StudentIdentityPagesZipper : Func2<String,IntelligentCourseBean,StudentIdentityInfoAndPages> {
    override fun call(t1: String, t2: IntelligentCourseBean): StudentIdentityInfoAndPages {
        return combine(t1, t2)
    }

    fun combine(
        newIdentity: String,
        bean: IntelligentCourseBean
    ): StudentIdentityInfoAndPages {
        return StudentIdentityInfoAndPages(newIdentity, bean)
    }
}
