package calc.ui.provider;

/**
 * The providers a ResourceProvider draws on; the base-N screen names the type and holds none yet.
 */
public class ProviderList {
}
