package app.api;

import javax.inject.Inject;

public class ApiFactoryQ {
    @Inject
    public ApiFactoryQ() {
    }
}
