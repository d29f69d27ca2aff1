/*
 * Turns JSON text into lists of AtomicElement or ChemicalEquation. Each kind has three overloads
 * chained in one direction. The File version opens a FileInputStream and closes it after parsing.
 * The InputStream version reads the whole stream into a string and selects the top-level "atomic"
 * or "equations" object. The JsonBuilder version builds one record per property of that object.
 */
package chemistry.data;

import app.model.core.json.ApiException;
import app.model.core.json.JsonBuilder;
import com.soltavik.common.utils.StreamUtils;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.NotActiveException;
import java.util.ArrayList;
import java.util.Iterator;

public class DataLoader {
    protected VirtualMachineError vmError;
    protected FileWriter writer;
    protected ArrayIndexOutOfBoundsException indexError;
    private Void placeholder;

    /**
     * Keeps only the property values, each of which must be an object, in the order the key
     * iterator gives them. The property names are dropped, and an empty object gives an empty
     * list.
     */
    public static ArrayList<AtomicElement> parseElements(JsonBuilder json) throws ApiException {
        Iterator<String> iterator = json.keys();
        ArrayList<AtomicElement> result = new ArrayList<>();
        while (iterator.hasNext()) {
            JsonBuilder builder = json.getObject(iterator.next());
            AtomicElement x = new AtomicElement(builder);
            result.add(x);
        }
        return result;
    }

    public static ArrayList<AtomicElement> parseElements(File dataDir) throws ApiException, IOException {
        // The argument must name a readable file; a directory makes FileInputStream throw
        // FileNotFoundException.
        FileInputStream in = new FileInputStream(dataDir);
        ArrayList<AtomicElement> equations = parseElements(in);
        in.close();
        return equations;
    }

    public static ArrayList<AtomicElement> parseElements(InputStream in) throws ApiException, IOException {
        // Reads the entire stream into one string before any parsing begins.
        String json = StreamUtils.readString(in);
        return parseElements(new JsonBuilder(json).getObject("atomic"));

    }

    /**
     * @param json when deserialize, pass json = object["equations"]
     * @return list ChemicalEquation
     * @throws ApiException
     */
    public static ArrayList<ChemicalEquation> parseEquations(JsonBuilder json) throws ApiException {
        // The same key-by-key walk as parseElements, producing one ChemicalEquation per property
        // value.
        Iterator<String> iterator = json.keys();
        ArrayList<ChemicalEquation> equations = new ArrayList<>();
        while (iterator.hasNext()) {
            JsonBuilder builder = json.getObject(iterator.next());
            ChemicalEquation x = new ChemicalEquation(builder);
            equations.add(x);
        }
        return equations;
    }

    public static ArrayList<ChemicalEquation> parseEquations(File dataDir) throws ApiException, IOException {
        FileInputStream in = new FileInputStream(dataDir);
        ArrayList<ChemicalEquation> equations = parseEquations(in);
        in.close();
        return equations;
    }

    public static ArrayList<ChemicalEquation> parseEquations(InputStream in) throws ApiException, IOException {
        String json = StreamUtils.readString(in);
        return parseEquations(new JsonBuilder(json).getObject("equations"));

    }

    private NotActiveException notActiveError() {
        return null;
    }

    public IllegalAccessException accessException() {
        return null;
    }

    public IllegalAccessError accessError() {
        return null;
    }

}
