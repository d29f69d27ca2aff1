/*
 * Checks that an ExpressionList survives a full save and load. The list goes through MeasureWriter
 * into a ValueMap, becomes JSON text, is written to a temp file and read back, then is parsed
 * again by Deserializer. The parsed list must match the input in string form, size, and, token by
 * token, in compareTokens, children and class. Any failure is rethrown as RuntimeException.
 */
package app.serial;

import app.model.core.json.JsonBuilder;

import math.expr.token.Token;
import app.model.ExpressionList;
import app.model.ValueMap;

import java.io.File;

public class RoundTripTester {

    private void assertTrue(boolean condition) {
        if (!condition) throw new RuntimeException();
    }

    private void assertEquals(Object expected, Object actual) {
        // A null expected value throws NullPointerException here instead of a comparison message.
        if (!expected.equals(actual)) {
            throw new RuntimeException(expected + " not equal to " + actual);
        }
    }

    public void testRoundTrip(ExpressionList list) {

        try {
            TokenWriter<ValueMap> measureWriter = new MeasureWriter();
            ValueMap map = new ValueMap();
            measureWriter.write(list, map);
            JsonBuilder jb = new JsonBuilder(map);
            // The suffix has no dot, so the temp file name ends in "json" with no separator before
            // it.
            File temp = File.createTempFile("expressionWriterTest", "json");
            java.nio.file.Files.write(temp.toPath(), jb.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));

            Deserializer parser = new Deserializer();


            String contents = new String(java.nio.file.Files.readAllBytes(temp.toPath()), java.nio.charset.StandardCharsets.UTF_8);
            // The file is deleted once its text is in memory, before parsing starts.
            temp.delete();

            ExpressionList parsed =
                    parser.parse(new ValueMap(new JsonBuilder(contents).toValueMap()));
            assertEquals(parsed.toString(), list.toString());
            assertEquals(parsed.size(), list.size());
            for (int i = 0; i < parsed.size(); ++i) {
                Token token1 = parsed.get(i);
                Token token2 = list.get(i);
                // compareTokens returning 0 counts as equal; the boxed Integer is compared through
                // equals.
                assertEquals(token1.compareTokens(token2), 0);
                assertEquals(token1.getChildren().compareWith(token2.getChildren()), 0);
                assertEquals(token1.getClass(), token2.getClass());
            }
        } catch (Exception e) {
            // Wraps I/O errors and comparison failures alike, so callers see one unchecked
            // exception type.
            throw new RuntimeException(e);
        }
    }

    private Error error;
}
