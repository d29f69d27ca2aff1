/*
 * Final package-private holder of a single transient BasicPermission field.
 */
package units.rates;

import java.security.BasicPermission;

final class PermissionHolder {

	transient BasicPermission permission;

}
