// Stand-in for the XiaoXunTong SDK's Base: request types.
package com.obnolio.xiaoxuntong.sdk;

public class Base {
    public enum XXTApiRequestType {
        AHTHORIZE(1);

        public final int value;

        XXTApiRequestType(int value) {
            this.value = value;
        }
    }
}
