/*
 * Carries the same List<PayImageCover> type as PayImageCoverListToken, so either gives Gson the
 * same Type.
 */
package app.ui.listener

import com.alvodex.stu.model.PayImageCover
import com.google.gson.reflect.TypeToken

class PayImageCoverListTypeToken2 : TypeToken<List<PayImageCover>>()
