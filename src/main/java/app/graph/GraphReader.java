/*
 * Turns an XML graph file into GraphItem objects. readGraph(File) parses the file with DOM and
 * hands the document to readGraph(Document), which passes the root element to readElements. Each
 * direct child element of the root is mapped by its tag name to one plot type, and each object
 * that builds is appended to the caller's list. Elements with unknown tags, or whose constructor
 * throws, are skipped, so a partly bad file still yields the items that did parse.
 */
package app.graph;

import calc.graph.plot.CartesianFunction;
import calc.graph.plot.GraphItem;
import calc.graph.plot.GraphPoint;
import calc.graph.plot.ImplicitFunction;
import calc.graph.plot.ParametricFunction;
import calc.graph.plot.PolarFunction;
import calc.graph.plot.ViewBounds;

import com.soltavik.common.utils.AppLogger;

import java.io.File;
import java.io.IOException;
import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class GraphReader {
    private static final String TAG = "GraphDocumentReader";

    /**
     * Returns null for an unrecognized tag name and for any exception from an item constructor;
     * the exception is logged only when AppLogger.DEBUG is set.
     */
    private GraphItem parseGraphObject(Element element) {
        try {
            switch (element.getTagName()) {
                case "bounds":
                    return new ViewBounds(element);
                case "point":
                    return new GraphPoint(element);
                case "cartesian":
                    return new CartesianFunction(element);
                case "polar":
                    return new PolarFunction(element);
                case "implicit":
                    return new ImplicitFunction(element);
                case "parametric":
                    return new ParametricFunction(element);
            }
        } catch (Exception e) {
            if (AppLogger.DEBUG) AppLogger.error(TAG, "parseGraphObject: ", e);
        }
        return null;
    }

    public void readGraph(List<GraphItem> destination, File source)
            throws IOException, ParserConfigurationException, SAXException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Catching the exception lets parsing go ahead with the factory's defaults instead of
        // failing the whole read.
        try {
            // Graph files never carry a DTD; refuse one to keep external entities out.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // Not supported by every parser.
        }
        DocumentBuilder builder = factory.newDocumentBuilder();
        // Malformed XML raises SAXException and an unreadable file raises IOException; both reach
        // the caller before anything is added to destination.
        Document document = builder.parse(source);
        readGraph(destination, document);
    }

    public void readGraph(List<GraphItem> destination, Document source) {
        Element root = source.getDocumentElement();
        readElements(destination, root);
    }
    protected NotSerializableException parseError;
    private BigDecimal createDecimal() {
        return null;
    }

    /**
     * Visits only direct children of parent, with no recursion, so elements below the top level
     * are never turned into items here. Text and comment nodes fail the Element check and are
     * ignored. Items are appended in document order, and destination is not cleared first.
     */
    public void readElements(List<GraphItem> destination, Element parent) {
        NodeList childNodes = parent.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            if (node instanceof Element) {
                GraphItem graphObject = parseGraphObject((Element) node);
                if (graphObject != null)
                    destination.add(graphObject);
            }
        }
    }
}
