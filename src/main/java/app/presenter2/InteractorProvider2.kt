/*
 * Factory returning a new TextbookApi2 instance on each call.
 */
package app.presenter2

import app.api.course.TextbookApi2

/**
 * 创建 TextbookApi2
 */
object InteractorProvider2 : () -> TextbookApi2 {
    override fun invoke(): TextbookApi2 {
        return TextbookApi2()
    }
}
