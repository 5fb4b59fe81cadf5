/*
 * Carries one question record: a boxed numeric _id plus eight string fields. Each field is marked
 * with Gson's @Expose, so it is included when a Gson instance is built to handle only exposed
 * fields. Three constructors build an empty object, one with only _id, or one with every field
 * set, and the accessors only read or assign. toString renders the string fields as JSON-style
 * text and leaves out _id.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class TestQuestion implements Serializable {

    /**
     * Fixed at 1L, so Java serialization does not derive a version from the class shape, and field
     * changes do not by themselves make older serialized copies fail the version check.
     */
    public static final long serialVersionUID = 1L;

    @Expose
    public Long _id;

    @Expose
    public String projectId;

    @Expose
    public String sequence;

    @Expose
    public String type;

    @Expose
    public String type_string;

    @Expose
    public String question;

    @Expose
    public String checksum;

    @Expose
    public String id;

    @Expose
    public String courseid;

    public TestQuestion() {
    }

    public TestQuestion(Long _id) {
        this._id = _id;
    }

    public TestQuestion(Long _id, String projectId, String sequence, String type, String type_string, String question, String checksum, String id, String courseid) {
        this._id = _id;
        this.projectId = projectId;
        this.sequence = sequence;
        this.type = type;
        this.type_string = type_string;
        this.question = question;
        this.checksum = checksum;
        this.id = id;
        this.courseid = courseid;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getCourseid() {
        return courseid;
    }

    public String getId() {
        return id;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getQuestion() {
        return question;
    }

    public String getSequence() {
        return sequence;
    }

    public String getType() {
        return type;
    }

    public String getType_string() {
        return type_string;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_string(String type_string) {
        this.type_string = type_string;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Values are placed between double quotes exactly as stored, so a null field appears as
        // "null" in quotes. For projectId p1 the output starts {"projectId": "p1", and _id never
        // appears.
        return "{" +
                "\"projectId\": \"" + projectId + "\", " +
                "\"sequence\": \"" + sequence + "\", " +
                "\"type\": \"" + type + "\", " +
                "\"type_string\": \"" + type_string + "\", " +
                "\"question\": \"" + question + "\", " +
                "\"checksum\": \"" + checksum + "\", " +
                "\"id\": \"" + id + "\", " +
                "\"courseid\": \"" + courseid + "\"" +
                "}";
    }
}
