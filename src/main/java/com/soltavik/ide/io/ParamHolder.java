/*
 * Exposes one public parameter-generator field, which starts as null.
 */
package com.soltavik.ide.io;

import java.security.AlgorithmParameterGenerator;

public class ParamHolder {

    public AlgorithmParameterGenerator paramGenerator = null;


}
