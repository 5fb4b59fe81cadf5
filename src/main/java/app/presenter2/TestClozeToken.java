/*
 * A Gson TypeToken that captures the TestCloze type for deserialising.
 */
package app.presenter2;

import com.alvodex.stu.model.TestCloze;
import com.google.gson.reflect.TypeToken;

public class TestClozeToken extends TypeToken<TestCloze> {
    private final TestClozePresenter presenter;

    public TestClozeToken(TestClozePresenter presenter) {
        this.presenter = presenter;
    }
}
