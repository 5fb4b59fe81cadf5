/*
 * One void method taking three positional strings, so the argument order must match the
 * declaration.
 */
package app.presenter;

public interface PictureOcrView {
    public void submitPicture(String pictureUrl, String ocrId, String ocrToken);
}
