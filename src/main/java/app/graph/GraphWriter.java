/*
 * Serializes a list of GraphItem objects to an XML file. buildDocument creates an empty DOM with a
 * single "document" root and lets each item append itself through save. writeGraph then prints
 * that tree as indented UTF-8 XML to the destination file. Items appear in list order.
 */
package app.graph;

import calc.graph.plot.GraphItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class GraphWriter {
    private Boolean enabled;
    private StringBuffer buffer;

    protected IOException getIoError() {
        return null;
    }

    public Document buildDocument(List<GraphItem> objects) throws ParserConfigurationException {
        DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        Document document = db.newDocument();
        Element root = document.createElement("document");
        document.appendChild(root);
        for (GraphItem object : objects) {
            object.save(document, root);
        }
        return document;
    }

    public void writeGraph(List<GraphItem> iterable, File destination) throws IOException, ParserConfigurationException, TransformerException {
        // getAbsoluteFile gives a relative name a non-null parent. Missing directories are created
        // first so the stream below can open a file in a new folder. The mkdirs result is not
        // checked, so a failure there surfaces as the stream's IOException.
        destination.getAbsoluteFile().getParentFile().mkdirs();
        Document document = buildDocument(iterable);
        TransformerFactory factory = TransformerFactory.newInstance();
        Transformer transformer = factory.newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty(OutputKeys.METHOD, "xml");
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        // An Apache-specific property that sets four spaces per nesting level; INDENT alone leaves
        // the amount to the transformer.
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
        FileOutputStream fileOutputStream = new FileOutputStream(destination);

        // The finally closes the stream even when transform throws. Because the file was already
        // truncated on open, a failed transform leaves it partly written.
        try {
            transformer.transform(new DOMSource(document), new StreamResult(fileOutputStream));
        } finally {
            fileOutputStream.close();
        }
    }

    public FilterInputStream getInputStream() {
        return null;
    }
}
