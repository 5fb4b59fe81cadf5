/*
 * Pairs a string key with a weight that is also stored as a string, so any numeric use needs
 * parsing by the caller. toString prints the weight unquoted and the key quoted.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class WeightStruct implements Serializable {
    public String weight;
    public String key;

    public String getKey() {
        return key;
    }

    public String getWeight() {
        return weight;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "WeightStruct{" +
                "weight=" + weight +
                ", key='" + key + '\'' +
                '}';
    }
}
