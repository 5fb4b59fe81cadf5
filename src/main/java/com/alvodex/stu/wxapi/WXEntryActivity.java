/*
 * Reuses the social SDK's WeChat callback activity unchanged, adding no behavior.
 */
package com.alvodex.stu.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
