/*
 * Holds a default cover path and two int-keyed SparseArray maps, one of CatalogInfo and one of
 * LayoutConfigMenu. The maps are transient and go through the custom writeObject and readObject
 * instead, which store each one as a count followed by key and value pairs. writeMap and readMap
 * define that format, and both sides must handle the two maps in the same order.
 */
package com.alvodex.stu.model;

import android.util.SparseArray;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * plist配置
 */
public class PlistConfig implements Serializable {
    /**
     * Transient, so default serialization skips it and writeObject saves it by hand.
     */
    public transient SparseArray<CatalogInfo> catalogInfoMap;
    public String defaultCoverPath;
    public transient SparseArray<LayoutConfigMenu> menuMap;

    /**
     * Writes defaultCoverPath through the default mechanism, then catalogInfoMap, then menuMap.
     * readObject must read in exactly this order, or keys and values are read into the wrong map.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        writeMap(out, this.catalogInfoMap);
        writeMap(out, this.menuMap);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.catalogInfoMap = readMap(in);
        this.menuMap = readMap(in);
    }

    private static void writeMap(ObjectOutputStream out, SparseArray<?> map) throws IOException {
        if (map == null) {
            // -1 marks a null map so that readMap returns null. An empty map writes 0 and comes
            // back empty but not null.
            out.writeInt(-1);
            return;
        }
        int size = map.size();
        out.writeInt(size);
        // For {3:a, 7:b} this writes 2, 3, a, 7, b. Each value goes through writeObject, so it
        // must itself be serializable, or a NotSerializableException is thrown.
        for (int i = 0; i < size; i++) {
            out.writeInt(map.keyAt(i));
            out.writeObject(map.valueAt(i));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> SparseArray<T> readMap(ObjectInputStream in) throws IOException, ClassNotFoundException {
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        // The stored count sets the initial capacity, so the array does not need to grow while
        // filling.
        SparseArray<T> map = new SparseArray<T>(size);
        for (int i = 0; i < size; i++) {
            int key = in.readInt();
            // keyAt gave the keys in ascending order, so append places each key at the end. The
            // cast is unchecked, so a value of the wrong type only fails later when it is used.
            map.append(key, (T) in.readObject());
        }
        return map;
    }

    public SparseArray<CatalogInfo> getCatalogInfoMap() {
        return this.catalogInfoMap;
    }

    public String getDefaultCoverPath() {
        return this.defaultCoverPath;
    }

    public SparseArray<LayoutConfigMenu> getMenuMap() {
        return this.menuMap;
    }

    public void setCatalogInfoMap(SparseArray<CatalogInfo> catalogInfoMap) {
        this.catalogInfoMap = catalogInfoMap;
    }

    public void setDefaultCoverPath(String defaultCoverPath) {
        this.defaultCoverPath = defaultCoverPath;
    }

    public void setMenuMap(SparseArray<LayoutConfigMenu> menuMap) {
        this.menuMap = menuMap;
    }

    /**
     * Appends each SparseArray's own toString, and a null map prints as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"defaultCoverPath\":\"");
        sb.append(this.defaultCoverPath);
        sb.append("\", \"catalogInfoMap\":");
        sb.append(this.catalogInfoMap);
        sb.append(", \"menuMap\":");
        sb.append(this.menuMap);
        sb.append("}");
        return sb.toString();
    }
}
