/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.alvodex.stu.model;

public class RefrenceHistory {
}
