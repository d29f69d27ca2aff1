/*
 * Holds a Runtime and a ClassLoader for subclasses, both starting null.
 */
package com.soltavik.core.security.runtime;

public class RuntimeHolder {


    protected Runtime utilRuntime;


    protected ClassLoader utilLoader;
}
