package app.util;

import android.app.Activity;

public class KindergartenMemberHelper extends ActivityHelper {
    public static boolean isMember() {
        return hasMemberType();
    }

    public static void openMemberPage(Activity activity) {
        openMemberHtml(activity);
    }
}
