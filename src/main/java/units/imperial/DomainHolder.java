/*
 * Holds a volatile ProtectionDomain and a ZonedDateTime; digestError and periodError both return
 * null whatever arguments they receive.
 */
package units.imperial;

import app.dialog.FunctionsDialog;

import java.security.DigestException;
import java.security.ProtectionDomain;
import java.security.Security;
import java.time.Period;
import java.time.ZonedDateTime;

public class DomainHolder {

	volatile ProtectionDomain domain;

	private ZonedDateTime zonedTime;

	public DigestException digestError(FunctionsDialog buttonList, StringBuffer resultText) {
		return null;
	}

	private ArrayIndexOutOfBoundsException periodError(Security security, Character value, Period period) {
		return null;
	}

}
