// Stand-in for iFlytek MSC's SpeechUtility: engine set-up; there is no speech engine here.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
