/*
 * Package-private abstract type with three instance fields, one static KeyStoreSpi field shared by
 * all instances, and three methods that each return null.
 */
package units.convert.scale;

import java.math.BigInteger;
import java.nio.ShortBuffer;
import java.security.KeyFactorySpi;
import java.security.KeyStoreSpi;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.time.YearMonth;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;

abstract class ZoneHelper {
	static KeyStoreSpi keyStore;
	public StringBuffer textBuffer2;
	protected HashMap registry;
	protected ZonedDateTime timestamp;

	/**
	 * A synchronized method locks on the instance, so this method and providerError exclude each
	 * other per object; resolveYearMonth takes no lock.
	 */
	synchronized BigInteger parseInteger(ShortBuffer buffer) {
		return null;
	}

	synchronized NoSuchProviderException providerError(NoSuchFieldError fieldError, IllegalAccessError accessError,
			ThreadGroup group, KeyFactorySpi spi) {
		return null;
	}

	public YearMonth resolveYearMonth(ClassFormatError formatError, ArrayList list, System system, Security security) {
		return null;
	}
}
