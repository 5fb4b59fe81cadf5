/*
 * Extends ErrorView with callbacks in three groups. The first shows identity: loading, a
 * StudentIdentityInfo or Books, and error, empty and message states. The second covers paying:
 * to-pay, success and error. The third covers submitting, with success and failure.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.Books;
import com.alvodex.stu.model.StudentIdentityInfo;

public interface IdentityView extends ErrorView {
    void showIdentityLoading();

    void showBooks(Books books);

    void showIdentity(StudentIdentityInfo identityInfo);

    void showIdentityError(String msg);

    void showIdentityEmpty();

    void showIdentityMessage(String msg);

    void showToPay(String message);

    void onPaySuccess();

    void showPayError(String message);

    void onSubmitSuccess();

    void showSubmitFailed(String message);
}
