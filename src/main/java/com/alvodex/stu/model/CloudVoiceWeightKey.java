/*
 * Wraps one nested list of WeightStruct values, grouped as lists within a list. toString prints it
 * through List.toString, so each element's own toString decides the output.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class CloudVoiceWeightKey implements Serializable {

    public List<List<WeightStruct>> weight_struct;

    @Override
    public String toString() {
        return "CloudVoiceWeightKey{" +
                "weight_struct=" + weight_struct +
                '}';
    }

    public List<List<WeightStruct>> getWeight_struct() {

        return weight_struct;
    }

    public void setWeight_struct(List<List<WeightStruct>> weight_struct) {
        this.weight_struct = weight_struct;
    }
}
