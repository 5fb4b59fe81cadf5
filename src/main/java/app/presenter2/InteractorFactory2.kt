/*
 * A function object that builds a new TeachingMaterialRepository on each invoke call.
 */
package app.presenter2

import app.api.course.TeachingMaterialRepository

object InteractorFactory2: ()-> TeachingMaterialRepository{
    override fun invoke() =  TeachingMaterialRepository()
}
