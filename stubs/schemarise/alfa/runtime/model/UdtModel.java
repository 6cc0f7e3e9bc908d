// Stand-in for the ALFA Java runtime, written from what the generated types call.
package schemarise.alfa.runtime.model;

import java.util.Collections;
import java.util.Map;

// the model of a user defined type: its fields by name
public abstract class UdtModel {
	private final Map<String, Field> allFields;

	protected UdtModel(Map<String, Field> allFields) {
		this.allFields = Collections.unmodifiableMap(allFields);
	}

	public Map<String, Field> getAllFields() {
		return allFields;
	}
}
