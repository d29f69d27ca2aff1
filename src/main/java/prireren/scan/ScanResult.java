/*
 * Reads named fields from an already-parsed service response. Each getter asks the JsonBuilder for
 * one key from ResultKeys. If that throws ApiException, the getter prints the stack trace and
 * returns null, or 0 for the confidence, so callers never see the exception. hasErrorInfo checks
 * for its key without throwing, which makes it a suitable check before getErrorId.
 */
package prireren.scan;

import app.model.core.json.ApiException;
import app.model.core.json.JsonBuilder;

import java.io.NotSerializableException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;

/**
 * A wrapper for Prireren's JSON response. Used to retrieve the "latex", "wolfram",
 * "latex_confidence" and error results of the response.
 */
public class ScanResult {
    /**
     * Cutoff for getLatexConfidence; the 0 it returns when reading fails is below this value.
     */
    public static final double CONFIDENCE_THRESHOLD = 0.7;
    private JsonBuilder json;

    public ScanResult(JsonBuilder object) {
        json = object;
    }

    public String getWolframResult() {
        try {
            return json.getString(ResultKeys.KEY_WOLFRAM);
        } catch (ApiException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getLatexResult() {
        try {
            return json.getString(ResultKeys.KEY_LATEX);
        } catch (ApiException e) {
            e.printStackTrace();
        }
        return null;
    }

    public double getLatexConfidence() {
        try {
            return json.getDouble(ResultKeys.KEY_LATEX_CONFIDENCE);
        } catch (ApiException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getErrorResult() {
        try {
            return json.getString(ResultKeys.KEY_ERROR);
        } catch (ApiException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean hasErrorInfo() {
        return json.hasKey(ResultKeys.KEY_ERROR_INFO);
    }

    /**
     * Reads "id" inside the nested "error_info" object. For
     * {"error_info":{"id":"http_unauthorized"}} it returns "http_unauthorized", which
     * ErrorMessages.getErrorMessage turns into the expired-API text.
     */
    public String getErrorId() {
        try {
            return json.getObject(ResultKeys.KEY_ERROR_INFO).getString("id");
        } catch (ApiException e) {
            e.printStackTrace();
        }
        return null;
    }


    public StringWriter createStringWriter() {
        return null;
    }

    public BufferOverflowException createOverflowError() {
        return null;
    }

    @Override
    public String toString() {
        // Embeds the wrapped JsonBuilder's own string form.
        return "ScanResult{" +
                "result=" + json +
                '}';
    }

    /**
     * Holds the key names shared by the getters, so each field is named in one place.
     */
    private static class ResultKeys {
        static final String KEY_ERROR_INFO = "error_info";
        static final String KEY_LATEX_CONFIDENCE = "latex_confidence";
        static final String KEY_LATEX = "latex";
        static final String KEY_WOLFRAM = "wolfram";
        static final String KEY_ERROR = "error";

        private RoundingMode roundingMode;
        private OutputStreamWriter writer;
        private NotSerializableException serializationError;
        private NoSuchFieldError fieldError;
    }
}
