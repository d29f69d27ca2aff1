/*
 * Abstract package-private base that exposes a raw Iterable field to subclasses.
 */
package units.convert.factor;

abstract class FactorSource {
	protected Iterable itemSource;
}
