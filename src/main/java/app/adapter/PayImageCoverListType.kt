/*
 * Captures List<PayImageCover> as a TypeToken so Gson keeps the element type.
 */
package app.adapter

import com.alvodex.stu.model.PayImageCover
import com.google.gson.reflect.TypeToken

internal class PayImageCoverListType : TypeToken<List<PayImageCover>>() {
}
