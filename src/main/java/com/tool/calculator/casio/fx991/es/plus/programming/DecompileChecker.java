package com.tool.calculator.casio.fx991.es.plus.programming;

public class DecompileChecker {


    /**
     * Looks up a marker field whose class and field names are built from the first two
     * letters of each package name part; returns true when it cannot be found.
     */
    public boolean isClassPathMissing(String packageName) {
        try {
            String[] split = packageName.split("\\.");
            StringBuilder builder = new StringBuilder();
            for (String s : split) {
                builder.append(s.substring(0, 2));
            }
            Class.forName("a.a.a." + split[split.length - 2].substring(0, 2)
                    + "." + split[split.length - 1].substring(0, 2)).getDeclaredField(builder.toString());
            return false;
        } catch (Exception e) {
            return true;
        }
    }
}
