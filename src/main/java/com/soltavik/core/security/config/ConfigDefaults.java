/*
 * An empty public class with no fields, constructors or methods.
 */
package com.soltavik.core.security.config;

public class ConfigDefaults {
}
