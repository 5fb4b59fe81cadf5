/*
 * Abstract BaseActivity subtype that adds no members of its own.
 */
package com.alvodex.stu.ui.commons;

public abstract class BaseFragmentActivity extends BaseActivity {

}
