// Stand-in for the ALFA Java runtime, written from what the generated types call.
package com.schemarise.alfa.runtime;

public interface AlfaObject {
	TypeDescriptor descriptor();

	// objects whose type has no asserts are valid as built
	default void validate(IBuilderConfig cc) {
	}
}
