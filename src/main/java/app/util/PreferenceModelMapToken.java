/*
 * Gson type token capturing Map<String, ArrayList<BasePreferenceModel>>, keeping the generic type
 * for deserialization.
 */
package app.util;

import com.alvodex.stu.model.BasePreferenceModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

public final class PreferenceModelMapToken extends TypeToken<Map<String, ArrayList<BasePreferenceModel>>> {
}
