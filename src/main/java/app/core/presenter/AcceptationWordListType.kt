package app.core.presenter

import com.alvodex.stu.model.AcceptationWord
import com.google.gson.reflect.TypeToken

/**
 * 辨析词信息
 */

class AcceptationWordListType : TypeToken<List<AcceptationWord>>()
