/*
 * Abstract base holding a parameter-generator SPI and an int buffer per instance, plus two static
 * fields shared by every instance in the same class loader.
 */
package com.soltavik.c.a.policy;

import java.nio.IntBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.KeyManagementException;
import java.security.UnrecoverableEntryException;

abstract class AbstractParamHolder {
    final UnrecoverableEntryException entryError(Boolean error) { return null; }
    protected AlgorithmParameterGeneratorSpi generatorSpi;
    protected IntBuffer intBuffer;
    static KeyManagementException keyError;
    static Compiler compiler;
}
