/*
 * A StringCallback whose success and failure do nothing, used for requests whose reply is ignored;
 * it only keeps the QuestionSharePresenter it was built with.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class SilentStringCallback extends StringCallback {
        public final QuestionSharePresenter presenter;

        public SilentStringCallback(QuestionSharePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void success(String result) {
        }

        @Override
        public void failure(RetrofitError error) {
        }
    }
