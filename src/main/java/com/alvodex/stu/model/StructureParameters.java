/*
 * Bundles the values passed between structure screens: a tree string, a fragment index, last and
 * audio flags, and a SparseArray of annotations keyed by int. SparseArray does not implement
 * Serializable, so writeObject and readObject replace its default handling with a custom stream of
 * entries. The two methods must stay in step.
 */
package com.alvodex.stu.model;

import android.util.SparseArray;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Desc: struct界面之间的传递参数
 */

public class StructureParameters implements Serializable {
    public String treeInfo;
    public int fragmentIndex;
    public boolean isLast;
    public boolean isAudio;
    public SparseArray<String> annotations;

    public StructureParameters(String treeInfo, int fragmentIndex, boolean isLast, boolean isAudio, SparseArray<String> annotations) {
        this.treeInfo = treeInfo;
        this.fragmentIndex = fragmentIndex;
        this.isLast = isLast;
        this.isAudio = isAudio;
        this.annotations = annotations;
    }

    public SparseArray<String> getAnnotations() {
        return annotations;
    }

    public int getFragmentIndex() {
        return fragmentIndex;
    }

    public String getTreeInfo() {
        return treeInfo;
    }

    public boolean isAudio() {
        return isAudio;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setAnnotations(SparseArray<String> annotations) {
        this.annotations = annotations;
    }

    public void setAudio(boolean audio) {
        isAudio = audio;
    }

    public void setFragmentIndex(int fragmentIndex) {
        this.fragmentIndex = fragmentIndex;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setTreeInfo(String treeInfo) {
        this.treeInfo = treeInfo;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("treeInfo", treeInfo);
        fields.put("fragmentIndex", fragmentIndex);
        fields.put("isLast", isLast);
        fields.put("isAudio", isAudio);
        // annotations is written as null so the default field block stays valid; its entries
        // follow separately.
        fields.put("annotations", null);
        out.writeFields();
        SparseArray<String> a = annotations;
        // Writes -1 for a null array so that reading restores null rather than an empty one. For
        // entries {3:"a", 7:"b"}, the stream after the fields is 2, 3, "a", 7, "b".
        out.writeInt(a == null ? -1 : a.size());
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                out.writeInt(a.keyAt(i));
                out.writeObject(a.valueAt(i));
            }
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads the fields in the order writeObject wrote them, leaving annotations null, and then
        // reads the size marker.
        in.defaultReadObject();
        int size = in.readInt();
        if (size >= 0) {
            // A size of 0 yields an empty SparseArray, which is distinct from the null kept for
            // -1.
            annotations = new SparseArray<>(size);
            for (int i = 0; i < size; i++) {
                annotations.put(in.readInt(), (String) in.readObject());
            }
        }
    }

    @Override
    public String toString() {
        return "{" + "\"treeInfo\":" + "\"" + treeInfo + "\"" + ", " + "\"fragmentIndex\":" + fragmentIndex + ", " + "\"isLast\":" + isLast + ", " + "\"isAudio\":" + isAudio + ", " + "\"annotations\":" + annotations + '}';
    }
}
