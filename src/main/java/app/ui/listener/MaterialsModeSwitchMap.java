/*
 * Holds a lookup table that turns a MaterialsMode into a fixed int case number for switching on
 * the mode.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.MainGuideTeachingMaterialsUnloginFragment;

public final class MaterialsModeSwitchMap {
    // Maps each mode's ordinal to its switch case number.
    public static final int[] $SwitchMap$com$alvodex$stu$ui$fragment$MainGuideTeachingMaterialsUnloginFragment$MaterialsMode = new int[MainGuideTeachingMaterialsUnloginFragment.MaterialsMode.values().length];

    static {
        // Filling by ordinal keeps NEW at 1 and OLD at 2 whatever their declaration order, and any
        // other constant keeps Java's default 0.
        $SwitchMap$com$alvodex$stu$ui$fragment$MainGuideTeachingMaterialsUnloginFragment$MaterialsMode[MainGuideTeachingMaterialsUnloginFragment.MaterialsMode.NEW.ordinal()] = 1;
        $SwitchMap$com$alvodex$stu$ui$fragment$MainGuideTeachingMaterialsUnloginFragment$MaterialsMode[MainGuideTeachingMaterialsUnloginFragment.MaterialsMode.OLD.ordinal()] = 2;
    }
}
