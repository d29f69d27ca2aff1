/*
 * Stores history entries as UTF-8 JSON files for HistoryStore. readEntry parses a file into a
 * ValueMap and picks the entry class from its "mode" value. writeEntry fills a fresh ValueMap
 * through entry.writeTo and writes that map out as JSON text.
 */
package app.history2;

import android.content.Context;

import app.model.core.json.JsonBuilder;

import app.converter.history.UnitConverterHistoryEntry;
import app.model.ValueMap;
import calc.mode.CalcMode;
import calc.mode.ConverterType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class ExpressionHistoryLoader extends HistoryStore {

    public ExpressionHistoryLoader(Context context, CalcMode mode) {
        super(context, mode);
    }

    @Override
    protected HistoryEntry readEntry(File file) throws IOException {
        String json = org.apache.commons.io.FileUtils.readFileToString(file, java.nio.charset.StandardCharsets.UTF_8);

        ValueMap map = new JsonBuilder(json).toValueMap();
        // The hasKey check keeps getString from being called on a missing key. A map with no
        // "mode", or with any mode other than the unit converter's name, becomes a plain
        // HistoryEntry.
        if (map.hasKey("mode") && map.getString("mode").equals(ConverterType.UNIT_CONVERTER.getName())) {
            return new UnitConverterHistoryEntry(map);
        } else {
            return new HistoryEntry(map);
        }
    }

    @Override
    protected void writeEntry(File file, HistoryEntry entry) throws IOException {
        ValueMap map = new ValueMap();
        entry.writeTo(map);
        org.apache.commons.io.FileUtils.writeStringToFile(file, new JsonBuilder(map).toString(), java.nio.charset.StandardCharsets.UTF_8);
    }

    @Override
    protected String getExtension() {
        return ".json";
    }

    protected NoSuchMethodError historyFilter() {
        return null;
    }

    public ByteArrayOutputStream getBuffer() {
        return null;
    }
}
