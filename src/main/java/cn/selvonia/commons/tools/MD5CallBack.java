package cn.selvonia.commons.tools;

public interface MD5CallBack {

	void message(String s);
}
