/*
 * Two static fields, a private key and a label, shared by every use of the class and starting
 * null.
 */
package com.soltavik.core.security.event;

import java.security.PrivateKey;

final class EventKeys {


    static PrivateKey signingKey;


    static Character eventLabel;
}
