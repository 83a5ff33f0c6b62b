package nl.vi.util;

import java.util.ArrayList;

/**
 * List that ignores elements it already contains.
 */
public class ArraySet<E> extends ArrayList<E> {
	
	/**
	 * Only this method skips duplicates, compared by equals; a duplicate returns false.
	 */
	@Override
	public boolean add(E object) {
		return (this.contains(object) ? false : super.add(object));
	}
	
}
