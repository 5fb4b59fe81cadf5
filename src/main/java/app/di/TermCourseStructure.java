/*
 * Serializable entry of a term's course structure: a type string, a name, and a list of
 * TermCourseStructureDetail items, all null until set. toString wraps type and name in single
 * quotes and prints the list through each detail's own toString. A field that is still unset
 * prints as null.
 */
package app.di;

import java.io.Serializable;
import java.util.List;

public class TermCourseStructure implements Serializable {
    public String type;
    public String name;
    public List<TermCourseStructureDetail> list;

    public List<TermCourseStructureDetail> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setList(List<TermCourseStructureDetail> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "TermCourseStructure{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", list=" + list +
                '}';
    }
}
