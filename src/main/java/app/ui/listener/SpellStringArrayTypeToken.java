/*
 * Subclassing TypeToken captures String[] as its generic type, so getType gives Gson an array
 * type; the stored fragment does not affect it.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.RemoteLearningWordActivitySpellFragment;
import com.google.gson.reflect.TypeToken;

/**
 * Gson 解析 String[] 用的类型标记
 */

public class SpellStringArrayTypeToken extends TypeToken<String[]>
{
    public final RemoteLearningWordActivitySpellFragment fragment;

    public SpellStringArrayTypeToken(RemoteLearningWordActivitySpellFragment fragment)
    {
        this.fragment = fragment;
    }
}
