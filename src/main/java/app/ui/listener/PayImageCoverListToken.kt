/*
 * Gson type token capturing List<PayImageCover>, so the element type is available for
 * deserialization.
 */
package app.ui.listener

import com.alvodex.stu.model.PayImageCover
import com.google.gson.reflect.TypeToken

class PayImageCoverListToken : TypeToken<List<PayImageCover>>()
