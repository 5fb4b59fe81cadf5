/*
 * Declares a listener that receives one loaded PlistConfig object.
 */
package app.audio;

import com.alvodex.stu.model.PlistConfig;

public interface PlistCallback {
    void onPlistLoaded(PlistConfig plistConfig);
}
