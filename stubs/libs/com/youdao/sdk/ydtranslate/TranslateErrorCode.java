// Stand-in for the Youdao translate SDK's TranslateErrorCode: why a translation failed.
package com.youdao.sdk.ydtranslate;

public enum TranslateErrorCode {
    INPUT_PARAM_ILLEGAL(101),
    INPUT_PARAM_ILLEGAL_NOT_SPPORT_LANG(102),
    TRANS_MAX_QUERY_LENGTH_ERROR(103),
    INPUT_PARAM_ILLEGAL_KEY_INVALID(108),
    HTTP_REQUEST_ERROR(1001),
    STORAGE_PERMISSION_ERROR(1002),
    UN_SPECIFIC_ERROR(1003);

    private final int code;

    TranslateErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
