/*
 * Each call parses one file and adds the size of each direct flow or sub-flow child of a mule root
 * to one name-sorted map shared across calls, so a name seen in a later file replaces the earlier
 * size.
 */
package com.ralvitia.anypointsdk.analyser.appcode;

import com.ralvitia.anypointsdk.analyser.appcode.rules.SimpleSizingRule;
import com.ralvitia.vfs.analysis.FileAnalysisProvider;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.util.Map;
import java.util.TreeMap;
import javax.xml.parsers.DocumentBuilderFactory;

/** Sizes the included flows and sub-flows of each XML file whose root is "mule", by flow name. */
public class MuleCodeAnalyser implements FileAnalysisProvider {
    private final MuleCodeAnalyserConfig config;
    private final SimpleSizingRule sizingRule;
    private final Map<String, Integer> flowSizes = new TreeMap<>();

    public MuleCodeAnalyser(MuleCodeAnalyserConfig config, SimpleSizingRule sizingRule) {
        this.config = config;
        this.sizingRule = sizingRule;
    }

    @Override
    public void analyse(String path, byte[] content) throws Exception {
        if( !path.endsWith(".xml") ) {
            return;
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Needed for getLocalName, which returns null without namespace awareness and would fail
        // the root check and the matches call.
        factory.setNamespaceAware(true);
        // Malformed XML makes parse throw, and the exception leaves this method.
        Element root = factory.newDocumentBuilder().parse(new ByteArrayInputStream(content)).getDocumentElement();
        if( !"mule".equals(root.getLocalName()) ) {
            return;
        }
        for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
            // matches needs the whole name, so only flow and sub-flow match; nested elements are
            // not visited here.
            if( node instanceof Element && node.getLocalName().matches("flow|sub-flow") ) {
                String name = ((Element) node).getAttribute("name");
                if( config.includesFlow(name) ) {
                    flowSizes.put(name, sizingRule.size((Element) node));
                }
            }
        }
    }

    public Map<String, Integer> getFlowSizes() {
        // Returns the live map, which processReport edits in place.
        return flowSizes;
    }
}
