/*
 * Holds an immutable studentIDM5 string and a boolean flag, both set at construction.
 */
package app.event

class StudentInfo(val studentIDM5:String,val flag:Boolean){


}
