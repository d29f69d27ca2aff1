/*
 * Abstract class with an instance scope lookup and a static time conversion; both return null
 * whatever their arguments, including a null date-time.
 */
package app.tools;

import app.format.dialog.DimensionFragment;

import java.security.Identity;
import java.security.IdentityScope;
import java.time.LocalDateTime;
import java.util.Collections;

abstract class TimeConverter {

    strictfp IdentityScope lookupScope (NumberFormatException numberFormatException, Collections collections, Identity identity) {
        return null;
    }

    static DimensionFragment convertTime (LocalDateTime localDateTime) {
        return null;
    }

}
