// Stand-in for the ALFA Java runtime, written from what the generated types call.
package com.schemarise.alfa.runtime;

import java.util.Map;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.UdtDataType;

public interface TypeDescriptor {
	boolean convertableToBuilder();

	Builder builder();

	Builder builder(IBuilderConfig cc);

	UdtDataType getUdtDataType();

	Map<String, Assert> getAsserts();

	Map<String, ? extends FieldMeta<?>> getAllFieldsMeta();

	String fieldIdName(int id);

	String getChecksum();
}
