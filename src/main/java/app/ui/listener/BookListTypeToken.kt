/*
 * Captures the generic type List<Books> so Gson can deserialize a JSON array into book objects.
 */
package app.ui.listener

import com.alvodex.stu.model.Books
import com.google.gson.reflect.TypeToken

class BookListTypeToken: TypeToken<List<Books>>()
