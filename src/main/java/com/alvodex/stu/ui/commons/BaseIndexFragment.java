package com.alvodex.stu.ui.commons;

/**
 * Abstract subclass of BaseFragment that adds no members of its own.
 */
public abstract class BaseIndexFragment extends BaseFragment {
}
