// Stand-in for the Unisound oral-evaluation SDK's SDKError: an error category and number.
package com.unisound.edu.oraleval.sdk.sep15;

public class SDKError {
    public enum Category {
        Network, Device, Unknown_word, Server
    }

    public final Category category;
    public final int errno;

    public SDKError(Category category, int errno) {
        this.category = category;
        this.errno = errno;
    }
}
