// Stand-in for the ALFA Java runtime, written from what the generated types call.
package com.schemarise.alfa.runtime;

import schemarise.alfa.runtime.model.EnumDataType;
import schemarise.alfa.runtime.model.UdtDataType;

// implemented by a codec: reads a field's value of the given data type
public interface DataSupplier {
	Object enumValue(EnumDataType dt);

	Object objectValue(UdtDataType dt);
}
