// Stand-in for the ALFA Java runtime, written from what the generated types call.
package com.schemarise.alfa.runtime;

public interface Union extends AlfaObject {
	String caseName();

	Object caseValue();

	boolean isTagged();

	Object get(String fieldName);

	void traverse(Visitor v);
}
