package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 未读取的外教点评
 */
public class UnReadForeignCommentEvent implements Serializable {
}
