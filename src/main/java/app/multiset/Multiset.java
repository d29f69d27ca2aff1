/*
 * Declares a bag that counts how often each key was added, plus a total.
 */
package app.multiset;

import java.util.Map;
import java.util.Set;

public interface Multiset<T> {
	int totalCount();
	int add(T key);
	int add(T key, int count);
	void addAll(Multiset<T> that);
	Integer count(Object key);
	Set<Map.Entry<T, Integer>> entrySet();
	Set<T> keySet();
}
