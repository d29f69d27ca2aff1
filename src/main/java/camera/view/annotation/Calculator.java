/*
 * Holds a private decimal value; its synchronized calculate returns null for any arguments.
 */
package camera.view.annotation;

import java.math.BigDecimal;

public class Calculator {

    private BigDecimal mValue;

    synchronized Double calculate(Process process, ExceptionInInitializerError error) {
        return null;
    }

}
