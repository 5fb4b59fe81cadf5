// Stand-in for the Unisound oral-evaluation SDK's SDKErrorException: carries an engine error.
package com.unisound.edu.oraleval.sdk.sep15.utils;

import app.EngineException;

public class SDKErrorException extends Exception {
    private final EngineException error;

    public SDKErrorException(EngineException error) {
        super(error);
        this.error = error;
    }

    public EngineException sdkError() {
        return error;
    }
}
