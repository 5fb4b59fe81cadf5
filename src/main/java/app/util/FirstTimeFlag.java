/*
 * Returns true the first time a preference key is checked and stores false for it, so later calls
 * for that key return false.
 */
package app.util;

import android.content.Context;

import cn.selvonia.commons.tools.PreferenceU;

public class FirstTimeFlag {

    public static boolean consumeFlag(Context context,String key){
        PreferenceU preferences=PreferenceU.getInstance(context);
        boolean isFirst=preferences.getBoolean(key,true);
        if(isFirst){
            preferences.saveBoolean(key,false);
        }
        return isFirst;
    }
}
