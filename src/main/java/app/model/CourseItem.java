/*
 * Holds one course record as a mutable bean that Gson fills and reads by reflection. Every
 * instance field carries @Expose, so the fields are kept even when Gson is set to skip unannotated
 * fields. Values come in through the constructors or setters and go out through the getters or
 * through toString, which writes most fields as JSON-like text. Nothing is validated, so any field
 * may be null.
 */
package app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CourseItem implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes earlier serialized instances
     * fail to load with InvalidClassException. As a static field, Gson skips it.
     */
    public static final long serialVersionUID = 1L;

    /**
     * Local key, kept apart from courseid; toString leaves it out.
     */
    @Expose
    public Long _id;

    @Expose
    public String courseid;
    @Expose
    public String name;
    @Expose
    public String type;
    @Expose
    public String diff;
    @Expose
    public String size;
    /**
     * Boxed so that an absent price stays null instead of becoming 0.0.
     */
    @Expose
    public Double price;
    @Expose
    public String mark;
    @Expose
    public String cover;

    public String getCourseid() {
        return courseid;
    }

    public String getCover() {
        return cover;
    }

    public String getDiff() {
        return diff;
    }

    public String getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }

    public Double getPrice() {
        return price;
    }

    public String getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public Long get_id() {
        return _id;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Builds the text by hand. Strings are wrapped in quotes and price is not, so a null string
     * prints as "null" inside quotes while a null price prints a bare null. Example: courseid c1,
     * price 9.5 and the rest null give {"courseid": "c1", "name": "null", ... "price":9.5, ...}.
     */
    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("{\"");

        builder.append("courseid\": \"");
        builder.append(courseid);
        builder.append("\", \"");

        builder.append("name\": \"");
        builder.append(name);
        builder.append("\", \"");

        builder.append("type\": \"");
        builder.append(type);
        builder.append("\", \"");

        builder.append("diff\": \"");
        builder.append(diff);
        builder.append("\", \"");

        builder.append("size\": \"");
        builder.append(size);
        builder.append("\", \"");

        builder.append("price\":");
        builder.append(price);
        builder.append(", \"");

        builder.append("mark\": \"");
        builder.append(mark);
        builder.append("\", \"");

        builder.append("cover\": \"");
        builder.append(cover);

        // Closes the quote opened before cover, then the object brace.
        return builder.append("\"}").toString();
    }

    public CourseItem() {
    }

    public CourseItem(Long _id) {
        this._id = _id;
    }

    public CourseItem(Long _id, String courseid, String name, String type, String diff, String size,
                      Double price, String mark, String cover) {
        this._id = _id;
        this.courseid = courseid;
        this.name = name;
        this.type = type;
        this.diff = diff;
        this.size = size;
        this.price = price;
        this.mark = mark;
        this.cover = cover;
    }
}
