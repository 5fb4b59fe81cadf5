/*
 * Gson type token that keeps the List<PreferenceData> element type for parsing.
 */
package app.util;

import com.alvodex.stu.model.PreferenceData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PreferenceDataListType extends TypeToken<List<PreferenceData>> {
}
