// Stand-in for the ALFA Java runtime, written from what the generated types call.
package com.schemarise.alfa.runtime;

public interface UntaggedUnionBuilder extends Builder {
	// sets the case whose type the value has
	void setByType(Object val);
}
