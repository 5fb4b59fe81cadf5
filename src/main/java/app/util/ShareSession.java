/*
 * Collects share parameters from a key-value map and, on construction, marks a shared loading
 * indicator active for the user; finishSubmit turns it off again, so each session should be paired
 * with a finishSubmit call.
 */
package app.util;

import android.app.Activity;

import app.common.LoadingIndicator;

import java.util.ArrayList;
import java.util.Map;

/**
 * Holds the data of a share session.
 */
public class ShareSession {

    public static final int MAX_COUNT = 2;

    public final Activity activity;
    public final String userId;
    public String videoPath = null;
    public String text = null;
    public int identityType;
    public ArrayList<String> localImages;

    /**
     * Constructor a new share session with data from intent.
     *
     * @param intent the data contains key-value pairs.
     */
    public ShareSession(Activity activity, Map intent) {
        this.activity = activity;
        // Read without a key check, so a missing key leaves userId null; a non-String value throws
        // ClassCastException.
        userId = (String) intent.get("userId");
        if (intent.containsKey("videoLocalUrl")) {
            videoPath = (String) intent.get("videoLocalUrl");
        }
        if (intent.containsKey("text_message")) {
            text = (String) intent.get("text_message");
        }
        if (intent.containsKey("identity_type")) {
            // Unboxes an Integer; if the key is present with a null value this throws, and if
            // absent identityType stays 0.
            identityType = (int) intent.get("identity_type");
        }
        if (intent.containsKey("local_imgs")) {
            // Unchecked cast: element types are not verified here.
            localImages = (ArrayList<String>) intent.get("local_imgs");
        }

        // Constructing a session has the side effect of activating the indicator.
        startSubmit();
    }

    private void startSubmit() {
        LoadingIndicator.setActive(true);
        LoadingIndicator.setUserId(userId);
    }

    public void finishSubmit() {
        LoadingIndicator.setActive(false);
        LoadingIndicator.setUserId("");
    }

}
