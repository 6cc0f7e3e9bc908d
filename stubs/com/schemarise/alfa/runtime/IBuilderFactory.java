// Stand-in for the ALFA Java runtime, written from what the generated types call.
package com.schemarise.alfa.runtime;

public interface IBuilderFactory {
	Builder builder(IBuilderConfig cc, TypeDescriptor td, Object... args);

	// creates the object that a builder built, from its field values in field id order
	AlfaObject create(IBuilderConfig cc, TypeDescriptor td, Object[] fieldValues);
}
