/*
 * Resets the stored pay channel by saving 0 under the pay_channal preference key.
 */
package app.util;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;

public class PayChannelHelper{

    public static void resetPayChannel(){
        PreferenceU.getInstance(CommApplication.getAppContext()).saveInt("pay_channal",0);
    }

}
