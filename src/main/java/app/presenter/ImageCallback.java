/*
 * Callback contract delivering an int icon id with four strings, plus a tip message.
 */
package app.presenter;

public interface ImageCallback {
    void onImageData(int iconId, String bottom, String code,
                     String icon, String roomId);

    void showImageTip(String msg);
}
