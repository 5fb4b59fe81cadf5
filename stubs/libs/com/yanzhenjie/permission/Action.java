// Stand-in for yanzhenjie AndPermission's Action: called with the granted or denied permissions.
package com.yanzhenjie.permission;

import java.util.List;

public interface Action {
    void onAction(List<String> permissions);
}
