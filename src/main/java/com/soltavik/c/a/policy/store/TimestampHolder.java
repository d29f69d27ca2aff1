/*
 * Public class whose only declared member is a transient VirtualMachineError field.
 */
package com.soltavik.c.a.policy.store;

public class TimestampHolder {
	transient VirtualMachineError vmError;
}
