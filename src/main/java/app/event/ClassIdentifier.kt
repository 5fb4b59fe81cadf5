/*
 * Holds one mutable classId string and implements Serializable for Java serialization.
 */
package app.event

import java.io.Serializable

class ClassIdentifier(var classId:String): Serializable {

}
