// Stand-in for the ALFA Java runtime, written from what the generated types call.
package com.schemarise.alfa.runtime;

import schemarise.alfa.runtime.model.EnumDataType;
import schemarise.alfa.runtime.model.UdtDataType;

// implemented by a codec: writes a field's value of the given data type
public interface DataConsumer {
	void consume(EnumDataType dt, Object value);

	void consume(UdtDataType dt, Object value);
}
