// Stand-in for the ALFA Java runtime, written from what the generated types call.
package schemarise.alfa.runtime.model;

import java.util.Map;

public final class Record extends UdtModel {
	public Record(Map<String, Field> allFields) {
		super(allFields);
	}
}
