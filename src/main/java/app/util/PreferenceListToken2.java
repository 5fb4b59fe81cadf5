/*
 * Gson type token that keeps List<BasePreferenceModel> for JSON deserialization.
 */
package app.util;

import com.alvodex.stu.model.BasePreferenceModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PreferenceListToken2 extends TypeToken<List<BasePreferenceModel>> {
}
