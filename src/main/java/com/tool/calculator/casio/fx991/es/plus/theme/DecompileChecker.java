/*
 * Checks a dotted name by reflection, against a class and a field built from the first two letters
 * of its segments; any failure counts as true.
 */
package com.tool.calculator.casio.fx991.es.plus.theme;

public class DecompileChecker {
    // Returns true when the expected marker field cannot be found by reflection.
    public boolean isDecompiled(String s) {
        try {
            // Example: "ab.cd.ef" gives the field name "abcdef" and the class "a.a.a.cd.ef". A
            // segment under two characters, or fewer than two segments, throws and so yields true.
            String[] strings = s.split("\\.");
            StringBuilder methodBuilder = new StringBuilder();
            for (String part : strings) {
                methodBuilder.append(part.substring(0, 2));
            }
            Class clazz = Class.forName("a.a.a." + strings[strings.length - 2].substring(0, 2) + "." + strings[strings.length - 1].substring(0, 2));
            clazz.getDeclaredField(methodBuilder.toString());
            return false;
        } catch (Exception e) {
            return true;
        }
    }
}
