package math.layout.view;

/** Vertical placement of a box in a row, relative to its neighbours. */
public enum Alignment {
	NONE, TOP_OF_PREVIOUS, TOP_OF_NEXT, BELOW_THE_PREVIOUS, BELOW_THE_NEXT
}
