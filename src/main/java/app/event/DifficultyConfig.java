/*
 * Holds a difficulty level together with a list of SettingDifficulty entries. The list starts null
 * and is stored by reference when set.
 */
package app.event;

import com.alvodex.stu.model.SettingDifficulty;

import java.util.ArrayList;

public class DifficultyConfig {
    public int level;
    public ArrayList<SettingDifficulty> difficulties;

    public int getLevel() {
        return level;
    }

    public ArrayList<SettingDifficulty> getDifficulties() {
        return difficulties;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setDifficulties(ArrayList<SettingDifficulty> difficulties) {
        this.difficulties = difficulties;
    }
}
