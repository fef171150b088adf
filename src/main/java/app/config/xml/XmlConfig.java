/*
 * Turns a flat XML document into a string map. parse rejects empty input, builds an instance and
 * fills values through parseXml, and returns null if parsing fails. Each direct element child of
 * the root becomes one entry keyed by its tag name, and getValue reads that map with a fallback.
 */
package app.config.xml;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlConfig {
    public final HashMap<String, String> values = new HashMap<>();

    // 解析XML数据
    public static XmlConfig parse(String xmlData) {
        if (TextUtils.isEmpty(xmlData)){
            return null;
        }
        XmlConfig config = new XmlConfig();
        if (config.parseXml(xmlData)) {
            return config;
        }
        return null;
    }

    // 根据key获取参数，如果达不到参数则返回后面的默认
    public String getValue(String key, String defaultValue) {
        // The check is containsKey, so a key stored with a null value returns null rather than the
        // default.
        return values.containsKey(key) ? values.get(key) : defaultValue;
    }

    // 解析XML
    public final boolean parseXml(String xmlData) {
        final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder builder = dbf.newDocumentBuilder();
            // The bytes come from the platform default charset, and any parse error ends in the
            // catch and returns false.
            Document doc = builder.parse(new ByteArrayInputStream(xmlData.getBytes()));

            Element rootElement = doc.getDocumentElement();
            if (rootElement != null) {
                NodeList childNodes = rootElement.getChildNodes();
                for (int i = 0; i < childNodes.getLength(); i++) {
                    Node node = childNodes.item(i);
                    if (node != null && node.getNodeType() == Node.ELEMENT_NODE) {
                        Element element = (Element) node;
                        // Only the first child node's value is kept, so <a>x</a> stores "x". Empty
                        // elements are skipped, and a repeated tag overwrites the earlier entry.
                        if (element.getFirstChild() != null) {
                            // 将配置项存储到HashMap中
                            values.put(element.getNodeName(), element.getFirstChild().getNodeValue());
                        }
                    }
                }
            }
            return true;
        } catch (ParserConfigurationException | SAXException | IOException e) {
            e.printStackTrace();
            return false;
        }
    }


}
