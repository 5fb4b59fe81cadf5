/*
 * Serializable wrapper around one SettingDifficulty value, null until set. Serializing it with a
 * non-null value succeeds only if SettingDifficulty is itself serializable, otherwise Java
 * serialization throws NotSerializableException.
 */
package app.event;

import com.alvodex.stu.model.SettingDifficulty;

import java.io.Serializable;

public class DifficultySettingHolder implements Serializable {
    public SettingDifficulty currentSettingDifficulty;

    public SettingDifficulty getCurrentSettingDifficulty() {
        return currentSettingDifficulty;
    }

    public void setCurrentSettingDifficulty(SettingDifficulty currentSettingDifficulty) {
        this.currentSettingDifficulty = currentSettingDifficulty;
    }
}
