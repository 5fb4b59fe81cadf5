/*
 * Gson type token that carries the generic type ArrayList<Books> for deserialization.
 */
package app.ui.listener

import com.alvodex.stu.model.Books
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class BooksListToken : TypeToken<ArrayList<Books>>()
