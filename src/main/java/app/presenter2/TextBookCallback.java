/*
 * Observes textbook data for MemberPresenter2's view and gives each emitted item to showTextBook.
 */
package app.presenter2;

import app.util.EventTracker;
import com.alvodex.stu.model.TextBookShowData;

import rx.Observer;

public class TextBookCallback implements Observer<TextBookShowData> {
    public final MemberPresenter2 presenter;

    public TextBookCallback(MemberPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(TextBookShowData textBookShowData) {
        MemberPresenter2.getView(presenter).showTextBook(textBookShowData);
    }

    @Override
    public void onError(Throwable throwable) {
        // On error the view gets the throwable and then an explicit null textbook; completion does
        // nothing.
        EventTracker.reportDebug("获取教材失败");
        MemberPresenter2.getView(presenter).onError2(throwable);
        MemberPresenter2.getView(presenter).showTextBook((TextBookShowData) null);
    }

    @Override
    public void onCompleted() {

    }
}
