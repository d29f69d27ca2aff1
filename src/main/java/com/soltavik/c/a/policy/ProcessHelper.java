/*
 * Final, package-private helper; both final methods have ProcessBuilder or AlgorithmConstraints
 * return types but return null for any arguments.
 */
package com.soltavik.c.a.policy;

import java.security.AlgorithmConstraints;
import java.time.LocalTime;

final class ProcessHelper {
    final ProcessBuilder processBuilder(
            ClassNotFoundException exception) { return null; }

    final AlgorithmConstraints constraintsFrom(
            LocalTime error, StringBuilder builder, NoSuchFieldException error1, SecurityException error2) { return null; }
}
