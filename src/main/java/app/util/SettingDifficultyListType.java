/*
 * Gson type token that keeps the List<SettingDifficulty> element type for parsing.
 */
package app.util;

import com.alvodex.stu.model.SettingDifficulty;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SettingDifficultyListType extends TypeToken<List<SettingDifficulty>> {
}
