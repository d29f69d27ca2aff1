/*
 * Final package-private class holding a single public field and nothing else.
 */
package units.convert.factor;

final class FactorTable {
	public EnumConstantNotPresentException missingConstant;
}
