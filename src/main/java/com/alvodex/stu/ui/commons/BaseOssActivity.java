package com.alvodex.stu.ui.commons;

/**
 * Base of the screens that pick an avatar and upload it through OSS; the upload itself runs in their presenters.
 */
public abstract class BaseOssActivity extends BaseActivity {

}
