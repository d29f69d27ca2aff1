/*
 * Adds separator-based formatting, descending entry iteration, and ordering between multisets of
 * comparable keys.
 */
package app.multiset;

import java.util.Iterator;
import java.util.Map;

public interface SortedMultiset<T extends Comparable<T>> extends Multiset<T>, Comparable<SortedMultiset<T>> {
	public String format(String itemSeparator, String repetitionSeparator);
	public Iterator<Map.Entry<T, Integer>> descendingIterator();
}
