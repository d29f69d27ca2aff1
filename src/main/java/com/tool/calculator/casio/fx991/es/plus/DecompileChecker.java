package com.tool.calculator.casio.fx991.es.plus;

/**
 * Checks whether the app's classes were changed
 */
public class DecompileChecker {
    /**
     * @param packageName package name
     * @return true if app has decompiled
     */
    public boolean isTampered(String packageName) {
        //test for obfuscation
        try {

            // Each dot-separated segment needs at least two characters, because a shorter one
            // makes substring throw.
            String[] split = packageName.split("\\.");
            StringBuilder obstr = new StringBuilder();
            for (String s : split) {
                obstr.append(s.substring(0, 2));
            }

            String cls = "a.a.a." + split[split.length - 2].substring(0, 2) + "."
                    + split[split.length - 1].substring(0, 2);
            Class<?> clazz = Class.forName(cls);
            clazz.getDeclaredField(obstr.toString());

        } catch (Exception ignored) {
            // Any failure, such as a short segment, a missing class or a missing field, reports
            // true.
            return true;
        }

        return false;  //ok
    }

}
