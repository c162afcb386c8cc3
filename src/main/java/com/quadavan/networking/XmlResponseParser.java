/*
 * Parses an XML stream into nested maps by replaying pull-parser events. A start tag pushes a
 * fresh wrapper map and its name onto two parallel stacks. Text, CDATA and entity events write
 * into the wrapper picked by currentNode and parentTag. An end tag pops the element and merges it
 * into its parent's contents. parse must run from the document start, which creates the stacks,
 * and it returns the outermost wrapper once the root closes.
 */
package com.quadavan.networking;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Turns an XML document into nested HashMaps. Each element is a wrapper {name: contents}. The
 * contents map holds "attributes", "char" text, "cdata" and child elements, and repeated siblings
 * become an ArrayList. Each instance keeps its own stacks.
 */
public class XmlResponseParser {
    /**
     * The two stacks always have the same depth, one wrapper and one name per open element, with
     * the innermost element on top.
     */
    public Stack<HashMap<String, Object>> nodeStack = null;
    public Stack<String> nameStack = null;
    public String elementName = null;
    /**
     * Text is written into currentNode.get(parentTag). After an end tag these point back at the
     * parent, so text that follows a child is added to the parent's "char".
     */
    public HashMap<String, Object> currentNode;
    public HashMap<String, Object> result;
    public XmlPullParser xpp = null;
    public String parentTag;
    public String text;
    public String textBuffer = "";

    public HashMap<String, Object> parse(InputStream in) throws IOException, XmlPullParserException {

        if (in == null)
            throw new IOException("Inputstream is null from the server");

        final XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        // With namespace processing on, getName and getAttributeName return local names, so
        // <soap:Body> is stored under "Body".
        factory.setNamespaceAware(true);
        xpp = factory.newPullParser();
        xpp.setInput(in, Xml.Encoding.UTF_8.toString());

        xpp.setFeature(XmlPullParser.FEATURE_PROCESS_DOCDECL, false);
        xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        // nextToken is used instead of next so that CDATA sections, entity references and
        // whitespace arrive as separate events. With next, CDATA would be merged into plain text.
        int eventType = xpp.getEventType();
        do {
            switch (eventType) {

                case XmlPullParser.START_TAG:
                    onStartTag();
                    break;
                case XmlPullParser.END_TAG:
                    onEndTag();
                    break;
                case XmlPullParser.START_DOCUMENT:
                    // The stacks are created only here, so parsing must begin at the document
                    // start. The first event from a new parser is always START_DOCUMENT.
                    nodeStack = new Stack<HashMap<String, Object>>();
                    nameStack = new Stack<String>();
                    break;
                case XmlPullParser.TEXT:
                    onText();
                    break;
                case XmlPullParser.CDSECT:
                    onCdata();
                    break;
                case XmlPullParser.ENTITY_REF:
                    // The entity text is appended to "char" of the current element. For example,
                    // "a&amp;b" gives "a&b" and a leading "&amp;b" gives "&b".
                    if (currentNode != null && currentNode.get(parentTag) != null) {
                        HashMap<String, Object> hash = (HashMap<String, Object>) currentNode.get(parentTag);
                        Object prev = hash.get("char");
                        hash.put("char", (prev != null ? prev.toString() : "") + xpp.getText());
                    }
                    break;
                case XmlPullParser.IGNORABLE_WHITESPACE:
                    break;
                case XmlPullParser.DOCDECL:
                    break;
            }

            eventType = xpp.nextToken();
        } while (eventType != XmlPullParser.END_DOCUMENT);

        return result;
    }

    public final void onCdata() {

        final String cdata = xpp.getText();

        // CDATA goes into "cdata" of the element currently open. Each new section replaces the
        // previous one.
        if (currentNode != null && currentNode.size() > 0) {
            HashMap<String, Object> hash = (HashMap<String, Object>) currentNode.get(parentTag);

            if (hash != null) {
                hash.put("cdata", cdata);
            }
        }

    }

    public final void onText() throws XmlPullParserException {

        elementName = xpp.getName();
        text = xpp.getText();

        // Whitespace-only text, such as indentation between tags, is skipped. So is any text
        // before the first start tag, while currentNode is still null.
        if (currentNode != null && currentNode.size() > 0 && !xpp.isWhitespace()) {

            HashMap<String, Object> hash = (HashMap<String, Object>) currentNode.get(parentTag);

            if (hash != null) {

                // Pieces of text split by entity references or by child elements are joined. For
                // <a>x<b/>y</a>, the parent's "char" ends as "xy".
                if (hash.containsKey("char")) {
                    String key = hash.get("char").toString();
                    if (textBuffer.length() > 0)
                        key += textBuffer;

                    text = key + text;
                }

                hash.put("char", text);
            }
        }

        textBuffer = "";

    }

    public final void onEndTag() {
        elementName = xpp.getName();
        nameStack.pop();
        HashMap<String, Object> node = nodeStack.pop();

        if (nodeStack.size() == 0) {

            result = node;

        } else {

            String key = nameStack.get(nameStack.size() - 1);

            HashMap<String, Object> parent = nodeStack.get(nodeStack.size() - 1);
            boolean set = false;

            if (parent.get(key) != null) {
                HashMap<String, Object> prevChild = (HashMap<String, Object>) parent.get(key);

                // If the parent's contents are still empty (no attributes, text or earlier
                // children), set stays false and the child's whole wrapper becomes the parent's
                // contents below. That wrapper has the same shape, so <a><b/></a> gives
                // {a:{b:{}}}.
                if (prevChild.size() > 0) {

                    if (!prevChild.containsKey(elementName)) {
                        prevChild.put(elementName, node.get(elementName));

                    } else {

                        // A second child with the same name turns the entry into an ArrayList of
                        // both contents maps, and later children with that name are appended. So
                        // <a><b/><b/><b/></a> gives {a:{b:[{},{},{}]}}.
                        Object obj = prevChild.get(elementName);

                        if (obj instanceof ArrayList<?>) {
                            ArrayList<Object> prevChildList = (ArrayList<Object>) obj;

                            if (prevChildList.size() > 0) {
                                prevChildList.add(node.get(elementName));
                                prevChild.remove(elementName);
                                prevChild.put(elementName, prevChildList);
                            }

                        } else {
                            ArrayList<Object> prevChildList = new ArrayList<Object>();

                            Object prevChildObj = prevChild.get(elementName);
                            prevChildList.add(prevChildObj);

                            if (prevChildObj instanceof HashMap<?, ?>) {
                                prevChildList.add(node.get(elementName));
                            } else if (prevChildObj instanceof String) {
                                prevChildList.add(text);
                            }

                            prevChild.remove(elementName);
                            prevChild.put(elementName, prevChildList);

                        }

                    }

                    set = true;
                }

            }

            if (set == false) {

                parent.put(key, node);
            }

            result = parent;
            currentNode = parent;
            parentTag = key;
        }

        text = null;
    }

    public final void onStartTag() {

        currentNode = new HashMap<String, Object>();

        elementName = xpp.getName();
        parentTag = elementName;

        currentNode.put(elementName, new HashMap<String, Object>());
        nameStack.push(elementName);
        if (xpp.getAttributeCount() > 0) {

            HashMap<String, String> map = new HashMap<String, String>();

            final int size = xpp.getAttributeCount();
            for (int i = 0; i < size; i++) {
                // Attributes are keyed by local name in a map stored under "attributes" in the
                // element's contents. An element without attributes gets no such key.
                map.put(xpp.getAttributeName(i), xpp.getAttributeValue(i));
            }

            ((HashMap<String, Object>) currentNode.get(elementName)).put("attributes", map);

        }

        result = currentNode;
        nodeStack.push(currentNode);

    }

}
