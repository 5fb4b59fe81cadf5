package cn.selvonia.commons.tools;

import java.util.Collection;

public class ListU {

	public static <T> boolean isEmpty(Collection<T> list) {
		return list == null || list.isEmpty();
	}

	public static <T> boolean notEmpty(Collection<T> list) {
		return !isEmpty(list);
	}
}
