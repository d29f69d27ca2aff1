package math.layout.parse;

/** Separators the layout puts into numbers, and the symbols it shows for the decimal point and division. */
public class GroupingRules {
	private final Character groupingSeparator;
	private final Character fractionGroupingSeparator;
	private final char decimalSeparator;
	private final String divisionSymbol;
	private final boolean indianGrouping;

	public GroupingRules(Character groupingSeparator , Character fractionGroupingSeparator , char decimalSeparator ,
	                     String divisionSymbol , boolean indianGrouping) {
		this.groupingSeparator = groupingSeparator;
		this.fractionGroupingSeparator = fractionGroupingSeparator;
		this.decimalSeparator = decimalSeparator;
		this.divisionSymbol = divisionSymbol;
		this.indianGrouping = indianGrouping;
	}

	/** No grouping, a point as decimal separator and ÷ for division. */
	public GroupingRules() {
		this(null , null , '.' , "\u00F7" , false);
	}

	public Character getGroupingSeparator() {
		return groupingSeparator;
	}

	public Character getFractionGroupingSeparator() {
		return fractionGroupingSeparator;
	}

	public char getDecimalSeparator() {
		return decimalSeparator;
	}

	public String getDivisionSymbol() {
		return divisionSymbol;
	}

	public boolean isIndianGrouping() {
		return indianGrouping;
	}
}
