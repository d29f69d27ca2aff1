/*
 * Returns false only when a class named from the two-letter prefixes of the package's last two
 * segments exists and declares a field named from every segment's prefix; any exception returns
 * true.
 */
package com.tool.calculator.casio.fx991.es.plus.formulas;

public class DecompileChecker {
    public boolean isDecompiled(String packageName) {
        try {
            String[] parts = packageName.split("\\.");
            StringBuilder builder = new StringBuilder();
            for (String part : parts) {
                builder.append(part.substring(0, 2));
            }
            // For example, com.tool.calculator gives class a.a.a.to.ca and field cotoca; a segment
            // shorter than two characters throws in substring and so also returns true.
            Class.forName("a.a.a." + parts[parts.length - 2].substring(0, 2) + "." + parts[parts.length - 1].substring(0, 2)).getDeclaredField(builder.toString());
            return false;
        } catch (Exception e) {
            return true;
        }
    }
}
