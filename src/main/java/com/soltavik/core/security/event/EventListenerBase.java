/*
 * Keeps an error, a raw listener collection and an access control context, all of which start
 * null.
 */
package com.soltavik.core.security.event;

import java.security.AccessControlContext;
import java.util.AbstractCollection;

public class EventListenerBase {


    private NullPointerException eventError;


    private AbstractCollection listeners;


    protected AccessControlContext accessContext;
}
