package app.multiset;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A sorted set which keeps track of the number of times each key has been inserted.
 */
public class TreeMultiset<T extends Comparable<T>> extends TreeMap implements SortedMultiset {
	/**
	 * Sum of all multiplicities; only add, removeOne and remove keep it in step with the map.
	 */
	private int total = 0;
	public TreeMultiset() {
		super();
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int totalCount() {
		return total;
	}
	/**
	 * Compare the entries of two multisets in descending key order. 
	 * First, compare the keys. If they are equal, then compare the counts.
	 * @param thatMultiset which would be compared against this one.
	 * @return 0 if they have the same elements and their corresponding multiplicities are equal, a positive number if this follows "that", 
	 * and a negative number otherwise.
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareEntries(SortedMultiset<T> thatMultiset) {
		int res = 0;
		if (thatMultiset == null) return Integer.MAX_VALUE;
		// Example: {3,3} against {3} matches key 3, then counts give 2 - 1 = 1. A null other, or
		// one walk outlasting the other, returns an extreme int.
		Iterator<Map.Entry<T, Integer>> itA = this.descendingIterator();
		Iterator<Map.Entry<T, Integer>> itB = thatMultiset.descendingIterator();
		while(itA.hasNext() && itB.hasNext()) {
			Map.Entry<T, Integer> entA = itA.next();
			T keyA = null;
			if(entA != null) {
				keyA = entA.getKey();
			}
			Map.Entry<T, Integer> entB = itB.next();
			T keyB = null;
			if(entB != null) {
				keyB = entB.getKey();
			}
			if(keyA != null && keyB != null) {
				res = keyA.compareTo(keyB);
				if(!(res == 0)) return res;
				Integer countA = null;
				if(entA != null) {
					countA = entA.getValue();
				}
				Integer countB = null;
				if(entB != null) {
					countB = entB.getValue();
				}
				countA = (countA != null) ? countA: Integer.valueOf(0);
				countB = (countB != null) ? countB: Integer.valueOf(0);
				res = countA - countB;
				if(!(res == 0)) return res;
			} else if(keyA != null && keyB == null) { // entA > entB
				return Integer.MAX_VALUE;
			} else if(keyA == null && keyB != null) { // entA < entB
				return Integer.MIN_VALUE;
			}
		}
		if(itA.hasNext()) return Integer.MAX_VALUE; // A has more -> A > B
		if(itB.hasNext()) return Integer.MIN_VALUE; // B has more -> A < B
		return 0; // A is the same as B
	}
	/**
	 * Returns the count before the call, 0 when the key was absent.
	 */
	public int add(T element) {
		int res = 0;
		Integer count = (Integer) super.get(element);
		res = count != null ? count.intValue(): 0;
		super.put(element, Integer.valueOf(res + 1));
		total++; 
		return res; // previous count.
	}
	public int add(T element, int add) {
		int res = 0;
		Integer count = (Integer) super.get(element);
		res = count != null ? count.intValue(): 0;
		// A zero or negative amount changes neither the map nor total, and does not insert the
		// key.
		if(add > 0) {
			super.put(element, Integer.valueOf(res + add));
			total += add;
		}
		return res;  // previous count.
	}
	/**
	 * Add a "countable" element into the multiset. 
	 * If the element is present, then updates its corresponding multiplicity by adding +1 to the counting.
	 * If the element is not present, inserts into the collection and sets its multiplicity to 1.
	 * @param key
	 * @return the multiplicity previous to the operation.
	 */
	@Override
	public int add(Object key) {
		// The cast is unchecked; a key of the wrong type fails only when the map compares it.
		return add((T) key);
	}

	/**
	 * Add an amount of elements into the multiset. 
	 * If the element is present, then updates its corresponding multiplicity to its old multiplicity + n.
	 * If the element is not present, inserts into the collection and sets its multiplicity to n.
	 * @param key
	 * @return the multiplicity previous to the operation.
	 */
	@Override
	public int add(Object key, int n) {
		return add((T) key, n);
	}
	/**
	 * @param itemSeparator is the symbol which separates each token, such as '+', '*', etc.
	 * @param repetitionSeparator is the symbol which separates the token and its multiplicity, such as '^', etc.
	 * @return the string representing all elements of this multiset: "key{repetitionSeparator}count {itemSeparator} ".
	 */
	@Override
	public String format(String itemSeparator, String repetitionSeparator) {
		String res = ""; 
		for(Map.Entry ent: (Set<Map.Entry>) entrySet()) {
			res += ent.getKey();
			int count = (Integer) ent.getValue();
			if(count > 1) {
				res += repetitionSeparator + count;
			}
			res += " " + itemSeparator + " ";
		}
		// Cutting three characters removes the trailing " sep " exactly only when itemSeparator is
		// one character. Example: {2:3, 5:1} with "*" and "^" gives "2^3 * 5".
		return res.length() > 0 ? res.substring(0, res.length() - 3): res; // remove the last separator
	}
	/**
	 * Add a set of multiple entries.
	 * @param that is the multiset of elements whose multiplicities would be increased 
	 * respectively by their values.
	 * @see Multiset#addAll(Multiset)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void addAll(Multiset that) {
		// A null argument adds nothing; each key's count goes through add, so non-positive counts
		// are skipped.
		if(that == null) return;
		Set<Map.Entry> set = that.entrySet();
		for(Map.Entry entry: set) {
			add((T) entry.getKey(), ((Integer)entry.getValue()).intValue());
		}
	}
	/**
	 * Returns the multiplicity of the key.
	 * @param key
	 * @return a number >= 0 representing the multiplicity of the key, or null if there is no such key present.
	 * @see Multiset#count(java.lang.Object)
	 */
	@Override
	public Integer count(Object key) {
		// Null, never 0, for an absent key: the shown paths never store a zero count.
		return (Integer) super.get(key);
	}
	@Override
	public Iterator<Map.Entry<T, Integer>> descendingIterator() {
		return descendingMap().entrySet().iterator();
	}
	public Integer removeOne(Object key) {
		Integer res = (Integer) get(key);
		int count = res != null ? res.intValue(): 0;
		// At count 1 the key is dropped instead of being stored as 0. Returns the count before
		// removal, or null.
		if(res != null && count > 0) {
			if(count > 1) {
				put((T)key, Integer.valueOf(count - 1)); // decrement count;
			} else {
				super.remove(key);
			}
			total--;
		}
		return res;	
	}
	/**
	 * Compare this to that based on the elements of the multiset.
	 * Sorts based on its elements first, then on their multiplicities.
	 * @param thatObject is the multiset object against which this would be compared.
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@SuppressWarnings("unchecked")
	public int compareTo(Object thatObject) {
		// An argument that is not a SortedMultiset throws ClassCastException.
		return compareEntries((SortedMultiset<T>) thatObject);
	}
	/**
	 * Returns true if that is a SortedMultiset, is not null and contain the same elements and multiplicities.
	 * @param that Object which can be null or any implementation of Multiset.
	 * @return true if that is a Multiset and this and that contain the exact same elements with the same multiplicity.
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(Object that) {
		if(that == null || !(that instanceof SortedMultiset)) return false;
		SortedMultiset<T> thatSorted = (SortedMultiset<T>) that;
		// Equal totals are required first, which rejects most mismatches before walking entries.
		if(this.total != thatSorted.totalCount()) return false;
		Iterator<Map.Entry<T, Integer>> itA = this.descendingIterator();
		Iterator<Map.Entry<T, Integer>> itB = thatSorted.descendingIterator();
		while(itA.hasNext()) {
			if(!itB.hasNext()) return false;
			Map.Entry<T, Integer> entA = itA.next();
			Map.Entry<T, Integer> entB = itB.next();
			if(!entA.equals(entB)) return false;
		}
		return !itB.hasNext();
	}
	@Override
	public int hashCode() { // TODO Cannot be used as hash
		// Putting a multiset in any hash-based collection fails with this exception.
		throw new IllegalStateException("SortedMultisets are not ready to be used in hash structures");
	}
	/**
	 * Removes a copy of the key from the multiset, and also decreases its multiplicity by 1.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object remove(Object key) {
		// Overrides the map semantics: removes one copy, not the whole key.
		return removeOne(key);
	}
}
