package cn.selvonia.commons.download;

/**
 * 与http.TaskManager共用同一个线程池
 */
public class TaskManager extends cn.selvonia.commons.http.TaskManager {
}
