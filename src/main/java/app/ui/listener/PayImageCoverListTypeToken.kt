/*
 * Gson type token that keeps the generic List<PayImageCover> type for deserialization.
 */
package app.ui.listener

import com.alvodex.stu.model.PayImageCover
import com.google.gson.reflect.TypeToken

class PayImageCoverListTypeToken : TypeToken<List<PayImageCover>>()
