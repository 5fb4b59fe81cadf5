/*
 * Maps a difficulty value to its display text by scanning the cached difficulty levels in order;
 * the first match wins.
 */
package app.util;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.SettingDifficulty;

import java.util.List;

public class DifficultyLookup {
    public static String findDifficultyText(String level) {
        List<SettingDifficulty> diffs = AppCache.loadDifficultyLevels();

        if (ListU.notEmpty(diffs)) {
            for (SettingDifficulty difficulty : diffs) {
                if (difficulty.getValue().equals(level)) {
                    return difficulty.getText();
                }
            }
        }
        // Reached when the cache has no entries or none matches, so callers must handle null.
        return null;
    }
}
