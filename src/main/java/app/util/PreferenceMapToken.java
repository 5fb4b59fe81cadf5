/*
 * A Gson TypeToken that keeps the nested Map<String, ArrayList<BasePreferenceModel>> type
 * available at runtime.
 */
package app.util;

import com.alvodex.stu.model.BasePreferenceModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

public final class PreferenceMapToken extends TypeToken<Map<String, ArrayList<BasePreferenceModel>>> {
}
