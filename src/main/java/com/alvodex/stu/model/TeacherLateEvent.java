/*
 * Empty class with no fields or methods; an instance carries only its type.
 */
package com.alvodex.stu.model;

public class TeacherLateEvent {
}
