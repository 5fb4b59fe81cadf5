package com.alvodex.stu.model;

/**
 * All settings are static and mutable, so an assignment anywhere changes the value for every
 * reader in the process. Nothing synchronizes access.
 */
public class PresistCfg {

    public static String uid = "";
	/**
	 * online的IP 
	 */
	public static String online_ip = "";
	/**
	 * Asr的识别类型
	 */
	public static String serviceType = "A";
	
	
	/**
	 * VAD的开关 
	 */
	public static boolean vadEnable = false;
	
	/**
	 * speechEnabled 的分数配置
	 */
	public static float _scoreAdjuest = 1.6f;

	/**
	 * vadBeforeMS 是 配合 vadEnable的设置
	 */
	public static int vadBeforeMS = 5000;
	
	/**
	 * vadAfterMS 是 配合 vadEnable的设置
	 */
	public static int vadAfterMS = 5000;
	
	/**
	 * mp3的设置开关
	 */
	public static boolean mp3Audio = true;
	
	/**
	 * 预热缓冲开关
	 */
	public static boolean bufferEnable = true;
	
	/**
	 * 异步识别开关
	 */
	public static boolean setAsyncRecognize = false;
}
