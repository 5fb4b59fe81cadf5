/*
 * An empty class with no fields, no methods and no supertype beyond Object.
 */
package com.alvodex.stu.model;

public class OcrPreView {
}
