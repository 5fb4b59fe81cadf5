/*
 * Loads two typefaces from the app's assets folder through the application context. Each call asks
 * Typeface.createFromAsset again, so callers that reuse a font should keep the result.
 */
package app.util;

import android.graphics.Typeface;

import com.alvodex.stu.CommApplication;

public class FontLoader {

    public static Typeface getMyriadThinFont(){
        return Typeface.createFromAsset(CommApplication.getAppContext().getAssets(),
                "fonts/myriad_set_pro_thin.ttf");
    }

    public static Typeface getArialFont(){
        return Typeface.createFromAsset(CommApplication.getAppContext().getAssets(),
                "fonts/arial_yinbiao.ttf");
    }
}
