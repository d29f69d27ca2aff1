/*
 * Saves and restores calculator state as one file per slot in a "vars" subdirectory of the app's
 * files directory: each VariableRegistry entry, five matrix variables, five vector variables and
 * two statistics token matrices. writeObject and readObject pick the format by type:
 * ExpressionList and ArrayExpression are stored as text through FormulaConverter, and anything
 * else through Java object serialization. saveAll and restoreAll are the entry points; both are
 * synchronized on the instance and walk the groups in the same order. Restoring is best effort:
 * each slot has its own try block, so a missing or unreadable file leaves that slot unchanged and
 * the rest still load.
 */
package app.database;

import android.content.Context;

import app.model.ArrayExpression;
import app.model.ExpressionList;
import app.formula.convert.FormulaConverter;
import app.matrix.MatrixVariables;
import calc.stats.StatTokens;
import app.math.symbol.Expression;
import app.math.symbol.VariableRegistry;
import calc.vector.DenseMatrix;
import calc.vector.MatrixBuilder;

import com.soltavik.common.utils.AppLogger;
import com.soltavik.common.utils.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Serialization and Deserialization support.
 */
public class FileStore {
    private static final String TAG = "JavaSerialDatabase";

    /**
     * One file name per matrix, vector and statistics slot. Save and restore must use the same
     * constant for a slot, or the restore finds no file and keeps the slot's current value.
     */
    private static final String MAT_A_FILE = "mat_a.ncalc";
    private static final String MAT_B_FILE = "mat_b.ncalc";
    private static final String MAT_C_FILE = "mat_c.ncalc";
    private static final String MAT_D_FILE = "mat_d.ncalc";
    private static final String MAT_ANS_FILE = "mat_ans.ncalc";
    private static final String VEC_A_FILE = "vec_a.ncalc";
    private static final String VEC_B_FILE = "vec_b.ncalc";
    private static final String VEC_C_FILE = "vec_c.ncalc";
    private static final String VEC_D_FILE = "vec_d.class";
    private static final String VEC_ANS_FILE = "vec_ans.ncalc";
    private static final String STAT_1_FILE = "stat_1.class";
    private static final String STAT_2_FILE = "stat_2.class";

    private static final String CLASS_SUFFIX = ".class";
    /**
     * Per-variable file names are VAR_PREFIX + name + CLASS_SUFFIX, so a variable named n is
     * stored as var_n.class; save and restore build the name the same way.
     */
    private static final String VAR_PREFIX = "var_";
    /**
     * Ends in a separator; fileFor resolves it as the subdirectory vars inside getFilesDir().
     */
    private static final String VARS_DIR = "vars" + File.separator;
    /**
     * Used only for getFilesDir() in fileFor and to build the extra FileStore instances in
     * saveMatrices and saveVectors.
     */
    private final Context context;

    public FileStore(Context context) {
        this.context = context;
    }

    /**
     * The format is chosen by exact equality with the requested class, not by what the file holds,
     * so callers must ask for the same type that was written.
     */
    @SuppressWarnings("unchecked")
    private <T> T readObject(InputStream inputStream, Class<T> tClass) throws IOException, ClassNotFoundException {
        if (tClass.equals(ExpressionList.class)) {
            String expr = StreamUtils.readString(inputStream);
            // The whole stream is read as one string before tokenize turns it into an
            // ExpressionList.
            return (T) FormulaConverter.tokenize(expr);
        } else if (tClass.equals(ArrayExpression.class)) {
            String s = StreamUtils.readString(inputStream);
            return (T) FormulaConverter.parseTree(s);
        } else {
            ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
            T t = (T) objectInputStream.readObject();
            // Closing the ObjectInputStream also closes inputStream, which loadFrom closes again
            // in its finally block.
            objectInputStream.close();
            return t;
        }
    }

    /**
     * Tests with instanceof, so subclasses of ExpressionList and ArrayExpression are also written
     * as text; getBytes() with no charset argument uses the platform default encoding.
     */
    private void writeObject(OutputStream os, Object o) throws IOException {
        if (o instanceof ExpressionList) {
            ExpressionList list = (ExpressionList) o;
            String xml = FormulaConverter.toXml(list);
            os.write(xml.getBytes());
        } else if (o instanceof ArrayExpression) {
            ArrayExpression array = (ArrayExpression) o;
            String tree = FormulaConverter.serialize(array);
            os.write(tree.getBytes());
        } else {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(os);
            objectOutputStream.writeObject(o);
            // flush pushes buffered object data into os before close; close also closes os, which
            // the caller closes again.
            objectOutputStream.flush();
            objectOutputStream.close();
        }
    }

    /**
     * Runs mkdirs on every call and ignores its result; if the directory cannot be created, the
     * failure shows up later as a FileNotFoundException when the file is opened.
     */
    private File fileFor(String name) {
        File dir = context.getFilesDir();
        File subDir = new File(dir, VARS_DIR);
        subDir.mkdirs();
        return new File(subDir, name);
    }

    private void saveSingleVariable2() {
        if (AppLogger.DEBUG) {
            AppLogger.log(TAG, "saveSingleVariable() called");
        }
        // Iterates the registry's current entries through a raw Map.Entry and casts each key to
        // String. Each value is written in whatever format writeObject picks for its runtime type,
        // while restoreVariables reads every such file back as an ExpressionList.
        for (Map.Entry entry : VariableRegistry.entries()) {
            String name = (String) entry.getKey();
            Object var = entry.getValue();
            // writeVariable swallows a failed write, so the loop goes on to the next entry.
            writeVariable(VAR_PREFIX + name + CLASS_SUFFIX, var);
        }
    }

    private void saveStatistics() {
        // Stores only each statistics token's matrix; restoreStatistics puts it back with
        // setAssociativity.
        writeVariable(STAT_1_FILE, StatTokens.createSingleVarToken().getMatrix());
        writeVariable(STAT_2_FILE, StatTokens.createPairedVarToken().getMatrix());
    }

    private void restoreStatistics() {
        // Two separate try blocks, so a missing or bad stat_1 file does not stop stat_2 from
        // loading.
        try {
            StatTokens.createSingleVarToken().setAssociativity(loadMatrix(STAT_1_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            StatTokens.createPairedVarToken().setAssociativity(loadMatrix(STAT_2_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void restoreVariables() {
        // Walks the fixed VARIABLE_NAMES list, not the registry entries that saveSingleVariable2
        // writes. A name with no saved file throws inside the try and keeps its value, but an
        // exception from VariableRegistry.variable itself is outside the try and ends restoreAll.
        for (String name : VariableRegistry.VARIABLE_NAMES) {
            Expression var = VariableRegistry.variable(name);
            try {
                ExpressionList assocCell = loadCell((VAR_PREFIX + name + CLASS_SUFFIX));
                var.assign(assocCell);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void restoreVectors() {
        // One try per vector, so each slot loads or fails on its own.
        try {
            DenseMatrix vctA = MatrixBuilder.createVectorA();
            ArrayExpression inst = loadMatrix(VEC_A_FILE);
            vctA.setAssociativity(inst);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DenseMatrix vctB = MatrixBuilder.createVectorB();
            ArrayExpression inst = loadMatrix(VEC_B_FILE);
            vctB.setAssociativity(inst);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DenseMatrix vctC = MatrixBuilder.createVectorC();
            ArrayExpression inst = loadMatrix(VEC_C_FILE);
            vctC.setAssociativity(inst);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DenseMatrix vctD = MatrixBuilder.createVectorD();
            ArrayExpression inst = loadMatrix(VEC_D_FILE);
            vctD.setAssociativity(inst);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DenseMatrix vctAns = MatrixBuilder.createVectorAns();
            ArrayExpression inst = loadMatrix(VEC_ANS_FILE);
            vctAns.setAssociativity(inst);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ExpressionList loadCell(String name) {
            // Goes through readObject's ExpressionList branch, so the file is parsed as text by
            // FormulaConverter.tokenize.
            return load(name, ExpressionList.class);
    }

    public <T> T loadFrom(File from, Class<T> tClass) {
        // Any Throwable, including FileNotFoundException for a missing file and
        // ClassNotFoundException from deserialization, is rethrown unchanged and undeclared, so
        // callers that need to survive a bad file must catch Exception or Throwable.
        try {
            FileInputStream fileInputStream = new FileInputStream(from);
            try {
                return readObject(fileInputStream, tClass);
            } finally {
                fileInputStream.close();
            }
        } catch (Throwable e) {
            // Written as a throw so the compiler sees the method end here; sneakyThrow itself
            // never returns.
            throw sneakyThrow(e);
        }
    }

    public <T> T load(String from, Class<T> tClass) {
        return loadFrom(fileFor(from), tClass);
    }

    /**
     * Synchronized, so a save and a restore on the same instance cannot interleave. Runs registry
     * variables, matrices, vectors, then statistics, and returns normally even when writes fail,
     * because writeVariable catches them.
     */
    public synchronized void saveAll() {
        if (AppLogger.DEBUG) {
            AppLogger.log(TAG, "saveAllVariable() called");
        }
        saveSingleVariable2();
        saveMatrices();
        saveVectors();
        saveStatistics();
    }

    /**
     * Writes any caller-chosen file with the same format rules; failures are printed and not
     * thrown, so the caller cannot tell whether the file was written.
     */
    public void writeFile(File to, Object o) {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(to);
            try {
                writeObject(fileOutputStream, o);
            } finally {
                fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void writeVariable(String name, Object o) {
        try {
            // FileOutputStream truncates an existing file when it opens it, so a write that fails
            // midway leaves a partial file in place of the old one.
            FileOutputStream fileOutputStream = new FileOutputStream(fileFor(name));
            try {
                writeObject(fileOutputStream, o);
            } finally {
                fileOutputStream.close();
            }
        } catch (Exception e) {
            // The failure is logged only when DEBUG is on and is never rethrown.
            if (AppLogger.DEBUG) {
                AppLogger.log(TAG, "writeObject: Write failed", e);
            }
        }
    }

    public ArrayExpression loadMatrix(String name) {
        // Goes through readObject's ArrayExpression branch, so the file is parsed as text by
        // FormulaConverter.parseTree.
        return load(name, ArrayExpression.class);
    }

    /**
     * Takes the same instance lock as saveAll and restores in the same order it saves.
     */
    public synchronized void restoreAll() {
        if (AppLogger.DEBUG) {
            AppLogger.log(TAG, "restoreAlLVariable() called");
        }
        restoreVariables();
        restoreMatrices();
        restoreVectors();
        restoreStatistics();
    }

    void saveMatrices() {
        if (AppLogger.DEBUG) {
            AppLogger.log(TAG, "saveMatrixVariable() called");
        }
        // A new FileStore on the same context resolves the same directory, since fileFor depends
        // only on context. Its writeVariable is not synchronized, but when called from saveAll it
        // runs while this instance's lock is held.
        FileStore io = new FileStore(context);

        io.writeVariable(MAT_A_FILE, MatrixVariables.createMatrixA().getMatrix());
        io.writeVariable(MAT_B_FILE, MatrixVariables.createMatrixB().getMatrix());
        io.writeVariable(MAT_C_FILE, MatrixVariables.createMatrixC().getMatrix());
        io.writeVariable(MAT_D_FILE, MatrixVariables.createMatrixD().getMatrix());
        io.writeVariable(MAT_ANS_FILE, MatrixVariables.createAnswer().getMatrix());
    }

    void saveVectors() {
        if (AppLogger.DEBUG) {
            AppLogger.log(TAG, "saveVectorVariable() called");
        }
        FileStore io = new FileStore(context);

        // Each createVector call returns a new wrapper around MatrixBuilder's static array for
        // that slot, so getMatrix here is the live value that restoreVectors updates.
        io.writeVariable(VEC_A_FILE, MatrixBuilder.createVectorA().getMatrix());
        io.writeVariable(VEC_B_FILE, MatrixBuilder.createVectorB().getMatrix());
        io.writeVariable(VEC_C_FILE, MatrixBuilder.createVectorC().getMatrix());
        io.writeVariable(VEC_D_FILE, MatrixBuilder.createVectorD().getMatrix());
        io.writeVariable(VEC_ANS_FILE, MatrixBuilder.createVectorAns().getMatrix());
    }

    void restoreMatrices() {
        // One try per matrix, so a failure on one file still lets the others restore.
        try {
            MatrixVariables.createMatrixA().setAssociativity(loadMatrix(MAT_A_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MatrixVariables.createMatrixB().setAssociativity(loadMatrix(MAT_B_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MatrixVariables.createMatrixC().setAssociativity(loadMatrix(MAT_C_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MatrixVariables.createMatrixD().setAssociativity(loadMatrix(MAT_D_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MatrixVariables.createAnswer().setAssociativity(loadMatrix(MAT_ANS_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rethrows any throwable, checked ones included, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        // The unchecked cast to X is erased at runtime, so no cast happens and the original
        // throwable is thrown as is; the RuntimeException return type only lets callers write
        // throw sneakyThrow(e).
        throw (X) thrown;
    }
}
