package cn.selvonia.commons.tools;

import java.util.Random;

public class RandomU {

	private static final Random random = new Random();

	/**
	 * [min, max)之间的随机整数
	 */
	public static int randomNum(int min, int max) {
		return max <= min ? min : min + random.nextInt(max - min);
	}
}
