package com.ralvitia.anypointsdk.analyser.appcode.rules;

import org.w3c.dom.Element;

/** The size of a flow is the number of elements inside it, at any depth. */
public class SimpleSizingRule {
    public int size(Element flow) {
        // The flow element itself is not counted. For example, one child holding two elements
        // gives 3.
        return flow.getElementsByTagName("*").getLength();
    }
}
