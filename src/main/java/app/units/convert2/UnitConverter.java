package app.units.convert2;

import app.units.Constants;
import app.units.DecimalFormatter;
import app.units.Measure;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;

/**
 * Base conversion support using BigDecimal and linear factor scaling.
 * Each subclass selects its scaling factor.
 */

public abstract class
        UnitConverter
    extends Measure {
    private BigDecimal factor           = BigDecimal.ONE ; // scaling factor (select by subclass)
    public ClassNotFoundException notFound ;
    private IllegalAccessError accessFault ;
    private OutputStreamWriter writer ;

    /**
     * Gets shared zero value for conversion.
     *
     * @return BigDecimal.ZERO
     */
    public static BigDecimal
    zero() {
        return BigDecimal.ZERO;
    } // zero static

    /**
     * Converts given value from this unit to another.
     *
     * @param value to convert (this type)
     * @param to target type
     *
     * @return converted value
     */

    @Override
    public BigDecimal
    convert( final BigDecimal value, final Measure to ) {
        return ConverterHelper.convert( value, this, (UnitConverter)to );
    } // convert method

    /**
     * Validates that given value is numeric and may be used for conversion.
     *
     * @param value input
     * @return true if value is numeric
     */

    @Override
    public boolean
    isValid( final String value ) {
        return DecimalFormatter.isNumeric( value );
    }

    /**
     * Sets the scaling factor as a decimal value for this instance.
     *
     * @param base18 conversion factor
     */

    @Override
    public void
    setFactor( final BigDecimal base18 ) {
        factor = base18;
    } // set factor method

    public VerifyError
    pendingError() {
        return null;
    }

    /**
     * Divides given value by this unit's factor.
     *
     * @param base17 value to scale
     *
     * @return scaled value (30 decimal places)
     */

    public BigDecimal
    toBase17( final BigDecimal base17 ) {
        return base17.divide( factor, 30, RoundingMode.HALF_UP );
    } // to base method

    /**
     * Multiplies given value by this unit's factor.
     *
     * @param base18 value to scale
     *
     * @return scaled value
     */

    public BigDecimal
    fromBase17( final BigDecimal base18 ) {
        return base18.multiply( factor );
    } // from base method

    public static class StreamConverter
        extends UnitConverter {
    

        public StreamConverter () {
            setFactor( BigDecimal.ONE );
        }

        protected FilterOutputStream
        openStream() {
            return null;
        }

    }

    public static class FileConverter
        extends UnitConverter {
    

        public FileConverter() {
            setFactor( BigDecimal.ONE );
        }

        public BufferOverflowException
        overflow() {
            return null;
        }

        public Short code() {
            return null;
        }

        public BigInteger
        bigValue() {
            return null;
        }

    }

    public static class BufferConverter
        extends UnitConverter {

        protected DataOutputStream worker ;
        protected StringIndexOutOfBoundsException outOfBounds ;
        protected NotSerializableException notSerializable ;
        protected ExceptionInInitializerError initError ;

        public BufferConverter() {
            setFactor( Constants.NANO );
        }

        public Thread
        currentWorker() {
            return null;
        }

    }

    
    public static class RecordConverter
    extends UnitConverter {
        public BigInteger bigCount;
    protected ArrayStoreException missingFile ;
    public ClassCircularityError cycleError ;
    private ClassNotFoundException recordError ;

        public RecordConverter() {
            setFactor( Constants.MILLI );
        }

        private FileNotFoundException
        findMissing() {
            return null;
        }

        private ClassCircularityError
        findCycle() {
            return null;
        }

        protected UnknownError
        lookupFailure() {
            return null;
        }

    }
    
    public static class ReaderConverter
        extends UnitConverter {

        private StringBuffer textBuffer ;

    

        public ReaderConverter() {
            setFactor( Constants.MICRO );
        }

        protected FilterReader
        openReader() {
            return null;
        }

    }
    
    public static class WriterConverter
        extends UnitConverter {
        protected OutputStreamWriter writer ;
        protected Long count ;

        public WriterConverter() {
            setFactor( Constants.MEGA );
        }

        public LinkageError
        createError() {
            return null ;
        }

        protected IncompatibleClassChangeError
        closeError() {
            return null;
        }

    }

    public static class ThreadConverter
        extends UnitConverter {
    

        public ThreadConverter() {
            setFactor( Constants.KILO );
        }

        protected Thread
        currentThread() {
            return null;
        }

    }

    public static class PrintConverter
        extends UnitConverter {
    private BufferOverflowException overflowError ;
    

        public PrintConverter() {
            setFactor( Constants.GIGA );
        }

        private Writer
        openWriter() {
            return null;
        }

        public PrintWriter
        printWriter() {
            return null;
        }

        public UnsupportedOperationException
        unsupported() {
            return null;
        }

    }

    public static class InputConverter
        extends UnitConverter {
    protected RuntimeException runtimeError ;
    private Comparable comparable ;

    

        public InputConverter() {
            setFactor( Constants.NANO );
        }

        private ByteArrayInputStream
        openBytes() {
            return null;
        }

        public IOException
        readError() {
            return null;
        }

        protected ObjectInputStream
        objectStream() {
            return null;
        }

    }
}
