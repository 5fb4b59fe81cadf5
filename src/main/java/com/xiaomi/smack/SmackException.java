/*
 * Exception that can carry a packet error, the packet involved, and a wrapped throwable kept in
 * its own field instead of the standard cause chain. getMessage and toString build their text from
 * whichever of these are set. The printStackTrace overloads print the wrapped throwable's trace
 * after this exception's own.
 */
package com.xiaomi.smack;

import vendor.push.service.packet.Packet;
import vendor.push.service.packet.PacketError;

import java.io.PrintStream;
import java.io.PrintWriter;

public class SmackException extends Exception {
   /**
    * No constructor here sets it; it is filled only by assigning the public field directly.
    */
   public PacketError error = null;
   public Throwable nestedThrowable = null;
   public Packet packet = null;

   public SmackException() {
   }

   public SmackException(Packet packet) {
      this.packet = packet;
   }

   public SmackException(String message) {
      super(message);
   }

   public SmackException(String message, Throwable nestedThrowable) {
      super(message);
      this.nestedThrowable = nestedThrowable;
   }

   public SmackException(Throwable nestedThrowable) {
      this.nestedThrowable = nestedThrowable;
   }

   public Throwable getNestedThrowable() {
      return this.nestedThrowable;
   }

   @Override
   public String getMessage() {
      // Falls back in order: the constructor message, then the error text, then the packet text,
      // and returns null when none is set. For example, new SmackException(packet) has no message
      // and no error, so the packet's toString is returned.
      String message = super.getMessage();
      String withError = message;
      if(message == null) {
         PacketError error = this.error;
         withError = message;
         if(error != null) {
            withError = error.toString();
         }
      }

      String result = withError;
      if(withError == null) {
         Packet packet = this.packet;
         result = withError;
         if(packet != null) {
            result = packet.toString();
         }
      }

      return result;
   }

   @Override
   public void printStackTrace() {
      // Goes through the PrintStream overload so that the nested trace is printed as well.
      this.printStackTrace(System.err);
   }

   @Override
   public void printStackTrace(PrintStream stream) {
      super.printStackTrace(stream);
      if(this.nestedThrowable != null) {
         stream.println("Nested Exception: ");
         this.nestedThrowable.printStackTrace(stream);
      }

   }

   @Override
   public void printStackTrace(PrintWriter writer) {
      super.printStackTrace(writer);
      if(this.nestedThrowable != null) {
         writer.println("Nested Exception: ");
         this.nestedThrowable.printStackTrace(writer);
      }

   }

   @Override
   public String toString() {
      // Unlike getMessage, this joins every part that is set, with no separator between error and
      // packet; an exception with nothing set gives an empty string.
      StringBuilder builder = new StringBuilder();
      String message = super.getMessage();
      if(message != null) {
         builder.append(message);
         builder.append(": ");
      }

      if(this.error != null) {
         builder.append(this.error);
      }

      if(this.packet != null) {
         builder.append(this.packet);
      }

      if(this.nestedThrowable != null) {
         builder.append("\n  -- caused by: ");
         builder.append(this.nestedThrowable);
      }

      return builder.toString();
   }
}
