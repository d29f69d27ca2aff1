/*
 * Growable int buffer that appends values, doubling its backing array whenever it fills.
 */
package app.expr;

public class IntArrayList {
	private int size;
	private int[] data = new int[1];
	
	public void append(int index) {
		if(size == data.length) {
			int[] temp = data;
			data = new int[size * 2];
			System.arraycopy(temp, 0, data, 0, size);
		}
		data[size++] = index;
	}
}
