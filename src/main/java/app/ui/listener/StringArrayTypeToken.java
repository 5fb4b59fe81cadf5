/*
 * Captures String[] through TypeToken subclassing so getType can be passed to Gson; the fragment
 * field plays no part in the type.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.BLearningWordActivitySpellOfflineReadingFragment;
import com.google.gson.reflect.TypeToken;

/**
 * Gson 解析 String[] 用的类型标记
 */

public class StringArrayTypeToken extends TypeToken<String[]>
{
    public final BLearningWordActivitySpellOfflineReadingFragment fragment;

    public StringArrayTypeToken(BLearningWordActivitySpellOfflineReadingFragment fragment)
    {
        this.fragment = fragment;
    }
}
