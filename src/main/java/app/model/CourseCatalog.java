/*
 * Describes one catalog entry: numeric id and pathFlag, the strings name, summary, icon and image,
 * and a separate _id key. Every field has @Expose, so Gson set to require that annotation maps all
 * of them, and the type is Java-serializable as well. The accessors only read or assign their
 * field.
 */
package app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CourseCatalog implements Serializable {
    /**
     * This fixed version id ties serialized forms to this field layout; changing it makes earlier
     * streams unreadable.
     */
    public static final long serialVersionUID = 1L;
    @Expose
    public Long _id;
    @Expose
    public Long id;
    @Expose
    public Long pathFlag;
    @Expose
    public String name;
    @Expose
    public String summary;
    @Expose
    public String icon;
    @Expose
    public String image;

    public CourseCatalog() {
    }

    /**
     * Only _id is set here; every other field stays null until a setter or Gson fills it.
     */
    public CourseCatalog(Long _id) {
        this._id = _id;
    }

    /**
     * Takes arguments in field order with no validation; id and pathFlag are both Long, so
     * swapping them still compiles.
     */
    public CourseCatalog(Long _id, Long id, Long pathFlag, String name, String summary, String icon, String image) {
        this._id = _id;
        this.id = id;
        this.pathFlag = pathFlag;
        this.name = name;
        this.summary = summary;
        this.icon = icon;
        this.image = image;
    }

    public String getIcon() {
        return this.icon;
    }

    public Long getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getName() {
        return this.name;
    }

    public Long getPathFlag() {
        return this.pathFlag;
    }

    public String getSummary() {
        return this.summary;
    }

    public Long get_id() {
        return this._id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPathFlag(Long pathFlag) {
        this.pathFlag = pathFlag;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"id\":");
        sb.append(id);
        sb.append(", ");
        sb.append("\"pathFlag\":");
        sb.append(pathFlag);
        sb.append(", ");
        sb.append("\"name\": ");
        sb.append("\"" + name + "\"");
        sb.append(", ");
        sb.append("\"summary\": ");
        sb.append("\"" + summary + "\"");
        sb.append(", ");
        sb.append("\"icon\": ");
        sb.append("\"" + icon + "\"");
        sb.append(", ");
        sb.append("\"image\": ");
        sb.append("\"" + image + "\"");
        sb.append("}");
        return sb.toString();
    }

}
