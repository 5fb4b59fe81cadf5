/*
 * Gson type token that keeps List<GradingBean> for deserializing JSON arrays.
 */
package app.util;

import com.alvodex.stu.model.GradingBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class GradingListToken extends TypeToken<List<GradingBean>> {
}
