/*
 * Standalone callback that receives a String array, a String and an int array together.
 */
package app.ui.contract;

public interface ResultCallback {
    public void onResult(String[] video, String cid, int[] selected);
}
