/*
 * Gson type token for a map from String keys to ArrayList<BasePreferenceModel> values, used in
 * JSON deserialization.
 */
package app.util;

import com.alvodex.stu.model.BasePreferenceModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

public final class PreferenceMapToken2 extends TypeToken<Map<String, ArrayList<BasePreferenceModel>>> {
}
