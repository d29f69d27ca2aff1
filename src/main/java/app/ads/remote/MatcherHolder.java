/*
 * Bundles four fields with no methods; the volatile double makes writes to it visible across
 * threads.
 */
package app.ads.remote;

import java.security.Certificate;
import java.security.DigestOutputStream;
import java.util.regex.Matcher;

public class MatcherHolder {
    volatile Double cachedDouble;

    
    transient Certificate certificate;

    
    protected DigestOutputStream digestStream;

    
    protected Matcher matcher;
}
