package app.model;

import java.io.Serializable;

public class ResourceStatus implements Serializable {
    public Long _id;
    public String code;
    public String name;
    public String key;
    public String type;
    public String resourceTable;
    public String status;

    public ResourceStatus() {
    }

    public ResourceStatus(Long _id) {
        this._id = _id;
    }

    public ResourceStatus(Long _id, String code, String name, String key, String type, String resourceTable, String status) {
        this._id = _id;
        this.code = code;
        this.name = name;
        this.key = key;
        this.type = type;
        this.resourceTable = resourceTable;
        this.status = status;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResourceTable() {
        return resourceTable;
    }

    public void setResourceTable(String resourceTable) {
        this.resourceTable = resourceTable;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
