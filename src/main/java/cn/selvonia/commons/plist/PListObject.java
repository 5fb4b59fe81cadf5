package cn.selvonia.commons.plist;

/**
 * plist元素的基类
 */
public abstract class PListObject {
}
