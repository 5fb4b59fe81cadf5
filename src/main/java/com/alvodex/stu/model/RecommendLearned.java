/*
 * Pairs a catalog id with a count, both longs that read 0 until set.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class RecommendLearned implements Serializable{
	public long catalog_id;
	public long count;

	public long getCatalog_id() {
		return catalog_id;
	}

	public long getCount() {
		return count;
	}

	public void setCatalog_id(long catalog_id) {
		this.catalog_id = catalog_id;
	}

	public void setCount(long count) {
		this.count = count;
	}

	@Override
	public String toString() {
		// Prints JSON-shaped text, for example catalog_id 5 and count 3 give {"catalog_id":5,
		// "count":3}.
		return "{" +
				"\"catalog_id\":" + catalog_id +
				", \"count\":" + count +
				'}';
	}
}
