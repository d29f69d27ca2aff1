/*
 * Empty abstract class with no fields or methods for subclasses to inherit.
 */
package com.soltavik.c.a.security.policy;

abstract class PolicyBase {
}
