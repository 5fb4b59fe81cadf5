package cn.selvonia.commons.plist;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * plist中的array
 */
public class PArray extends PListObject implements Iterable<PListObject> {

	private final List<PListObject> items = new ArrayList<>();

	public void add(PListObject object) {
		items.add(object);
	}

	public PListObject get(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	@Override
	public Iterator<PListObject> iterator() {
		return items.iterator();
	}
}
