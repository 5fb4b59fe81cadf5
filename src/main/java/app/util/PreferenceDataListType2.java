/*
 * Gson TypeToken subclass that captures List<PreferenceData>, so parsing keeps the element type.
 */
package app.util;

import com.alvodex.stu.model.PreferenceData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PreferenceDataListType2 extends TypeToken<List<PreferenceData>>
{
}
