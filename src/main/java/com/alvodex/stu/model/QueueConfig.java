/*
 * Holds a queue setup: an id plus the url and name of a log queue and of an event queue, all
 * marked @Expose for Gson. There are three constructors: an empty one, one taking only the id, and
 * one taking every value. toString prints the four queue fields as JSON-like text and leaves out
 * _id.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class QueueConfig implements Serializable {
   /**
    * Fixing serialVersionUID at 1 keeps stored copies readable after compatible class changes;
    * changing the value makes old serialized forms fail to load.
    */
   public static final long serialVersionUID = 1L;

   @Expose
   public Long _id;

   @Expose
   public String log_queue_url;

   @Expose
   public String log_queue_name;

   @Expose
   public String event_queue_url;

   @Expose
   public String event_queue_name;

   // the last argument is not used
   public QueueConfig(Long id, String log_queue_url, String log_queue_name,
           String event_queue_url, String event_queue_name, Long _id) {
       // _id comes from the first argument, id, so new QueueConfig(5L, a, b, c, d, 9L) stores 5.
       this._id = id;
       this.log_queue_url = log_queue_url;
       this.log_queue_name = log_queue_name;
       this.event_queue_url = event_queue_url;
       this.event_queue_name = event_queue_name;
   }

   public QueueConfig() {
   }

   public String getEvent_queue_name() {
       return event_queue_name;
   }

   public String getEvent_queue_url() {
       return event_queue_url;
   }

   public String getLog_queue_name() {
       return log_queue_name;
   }

   public String getLog_queue_url() {
       return log_queue_url;
   }

   public Long get_id() {
       return _id;
   }

   public void setEvent_queue_name(String event_queue_name) {
       this.event_queue_name = event_queue_name;
   }

   public void setEvent_queue_url(String event_queue_url) {
       this.event_queue_url = event_queue_url;
   }

   public void setLog_queue_name(String log_queue_name) {
       this.log_queue_name = log_queue_name;
   }

   public void setLog_queue_url(String log_queue_url) {
       this.log_queue_url = log_queue_url;
   }

   public void set_id(Long _id) {
       this._id = _id;
   }

   @Override
   public String toString() {
       return "{" +
               "\"log_queue_url\": \"" + log_queue_url + "\", " +
               "\"log_queue_name\": \"" + log_queue_name + "\", " +
               "\"event_queue_url\": \"" + event_queue_url + "\", " +
               "\"event_queue_name\": \"" + event_queue_name + "\"" +
               '}';
   }

   public QueueConfig(Long _id) {
       this._id = _id;
   }

}
