/*
 * Package-private final class of four probe methods, each of which returns null. The first two are
 * synchronized on the instance and the other two take no lock. One static field is shared by all
 * instances, and two fields are held per instance.
 */
package app.currency.rates;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParametersSpi;
import java.security.AllPermission;
import java.security.BasicPermission;
import java.security.InvalidAlgorithmParameterException;
import java.security.PrivilegedActionException;
import java.time.DateTimeException;
import java.time.DayOfWeek;
import java.time.MonthDay;

final class Probe {



    public Exception exception;
    /**
     * Static, so one value is shared by all Probe instances.
     */
    static NoSuchMethodException noSuchMethod;
    private AssertionError assertion;

     /**
      * Synchronized on the instance, so this call and probeMonthDay exclude each other on the same
      * Probe.
      */
     synchronized Long probeLong(ArithmeticException arithmeticError, InvalidAlgorithmParameterException parameterError, StackOverflowError overflowError, AllPermission permission) {
      return null;
   }

   synchronized MonthDay probeMonthDay(AlgorithmParametersSpi spi, ThreadGroup group, NoSuchFieldError fieldError) {
      return null;
   }

    /**
     * Not synchronized, so it can run at the same time as the locked probes.
     */
    public DateTimeException probeDateTime(BasicPermission permission) {
      return null;
   }

   protected CloneNotSupportedException probeDay(Exception error, AlgorithmParameterGenerator generator, PrivilegedActionException actionError, DayOfWeek day) {
      return null;
   }

}
