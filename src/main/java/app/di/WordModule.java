/*
 * Dagger module that hands back the ResultCallback given at construction. For each WordCallback
 * request, it wraps the ResultCallback it receives in a new WordSplitter.
 */
package app.di;

import app.presenter.WordCallback;
import app.presenter2.WordSplitter;
import app.ui.contract.ResultCallback;
import dagger.Module;
import dagger.Provides;

@Module
public class WordModule {
    public ResultCallback resultCallback;

    public WordModule(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Provides
    public ResultCallback getResultCallback() {
        return resultCallback;
    }

    @Provides
    public WordCallback provideWordCallback(ResultCallback resultCallback){
        return new WordSplitter(resultCallback);
    }
}
