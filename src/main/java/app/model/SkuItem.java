/*
 * Holds one SKU record for Gson, with @Expose on each instance field plus a nested RemoteSku read
 * from the JSON key serviceSKU. The flat fields can be filled from JSON, from the constructors or
 * setters, or copied from the nested object by resetSku, which must run only after remoteSku is
 * set. toString renders the flat fields, but not the nested one, as JSON-like text.
 */
package app.model;

import com.alvodex.stu.model.RemoteSku;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SkuItem implements Serializable {

    public static final long serialVersionUID = 1L;

    /**
     * The JSON key serviceSKU maps here. The constructors never set this field, so it stays null
     * until Gson or setRemoteSku fills it.
     */
    @Expose
    @SerializedName("serviceSKU")
    public RemoteSku remoteSku;

    /**
     * Two separate keys: _id is local and left out of toString, while id is printed.
     */
    @Expose
    public Long _id;

    @Expose
    public Long id;
    @Expose
    public String code;
    @Expose
    public String name;
    @Expose
    public Integer type;
    @Expose
    public Integer skuid;
    @Expose
    public String skuAmount;
    @Expose
    public String skuCycle;
    @Expose
    public Double actualPrice;

    public Double getActualPrice() {
        return actualPrice;
    }

    public String getCode() {
        return code;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public RemoteSku getRemoteSku() {
        return remoteSku;
    }

    public String getSkuAmount() {
        return skuAmount;
    }

    public String getSkuCycle() {
        return skuCycle;
    }

    public Integer getSkuid() {
        return skuid;
    }

    public Integer getType() {
        return type;
    }

    public Long get_id() {
        return _id;
    }

    // Copies the sku fields over from the attached remote sku
    public void resetSku(){
        // remoteSku must be non-null or this line throws NullPointerException. Only skuid, code,
        // name and type are overwritten; id, _id, skuAmount, skuCycle and actualPrice keep their
        // values.
        skuid = remoteSku.getSkuid();
        code = remoteSku.getCode();
        name = remoteSku.getName();
        type = remoteSku.getType();
    }

    public void setActualPrice(Double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemoteSku(RemoteSku remoteSku) {
        this.remoteSku = remoteSku;
    }

    public void setSkuAmount(String skuAmount) {
        this.skuAmount = skuAmount;
    }

    public void setSkuCycle(String skuCycle) {
        this.skuCycle = skuCycle;
    }

    public void setSkuid(Integer skuid) {
        this.skuid = skuid;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Numbers (id, type, skuid, actualPrice) are written bare and strings in quotes, so a null
     * number prints as null and a null string as "null". Example: id 5, code A and the rest null
     * give {"id":5, "code": "A", "name": "null", "type":null, ...}.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{\"");
        
        builder.append("id\":");
        builder.append(id);
        builder.append(", \"");

        builder.append("code\": \"");
        builder.append(code);
        builder.append("\", \"");

        builder.append("name\": \"");
        builder.append(name);
        builder.append("\", \"");

        builder.append("type\":");
        builder.append(type);
        builder.append(", \"");

        builder.append("skuid\":");
        builder.append(skuid);
        builder.append(", \"");

        builder.append("skuAmount\": \"");
        builder.append(skuAmount);
        builder.append("\", \"");

        builder.append("skuCycle\": \"");
        builder.append(skuCycle);
        builder.append("\", \"");

        builder.append("actualPrice\":");
        builder.append(actualPrice).append('}');

        return builder.toString();
    }

    public SkuItem() {
    }

    public SkuItem(Long _id) {
        this._id = _id;
    }

    public SkuItem(Long _id, Long id, String code, String name, Integer type, Integer skuid,
                   String skuAmount, String skuCycle, Double actualPrice) {
        this._id = _id;
        this.id = id;
        this.code = code;
        this.name = name;
        this.type = type;
        this.skuid = skuid;
        this.skuAmount = skuAmount;
        this.skuCycle = skuCycle;
        this.actualPrice = actualPrice;
    }

}
