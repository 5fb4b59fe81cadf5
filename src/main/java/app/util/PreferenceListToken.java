/*
 * A Gson TypeToken that keeps the full List<BasePreferenceModel> type at runtime despite erasure.
 */
package app.util;

import com.alvodex.stu.model.BasePreferenceModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PreferenceListToken extends TypeToken<List<BasePreferenceModel>> {
}
