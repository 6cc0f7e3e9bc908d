// Stand-in for the ALFA Java runtime, written from what the generated types call.
package schemarise.alfa.runtime.model;

public final class Field {
	private final Object dataType;

	public Field(Object dataType) {
		this.dataType = dataType;
	}

	// an EnumDataType or a UdtDataType; null for an enum's constant
	public Object getDataType() {
		return dataType;
	}
}
