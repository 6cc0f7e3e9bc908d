// Stand-in for the ALFA Java runtime, written from what the generated types call.
package schemarise.alfa.runtime.model;

// the data type of a user defined type, named by its fully qualified name
public final class UdtDataType {
	private final UdtMetaType udtType;
	private final String fullyQualifiedName;

	private UdtDataType(UdtMetaType udtType, String fullyQualifiedName) {
		this.udtType = udtType;
		this.fullyQualifiedName = fullyQualifiedName;
	}

	public static UdtDataTypeBuilder builder() {
		return new UdtDataTypeBuilder();
	}

	public UdtMetaType getUdtType() {
		return udtType;
	}

	public String getFullyQualifiedName() {
		return fullyQualifiedName;
	}

	public static final class UdtDataTypeBuilder {
		private UdtMetaType udtType;
		private String fullyQualifiedName;

		public UdtDataTypeBuilder setUdtType(UdtMetaType p) {
			udtType = p;
			return this;
		}

		public UdtDataTypeBuilder setFullyQualifiedName(String p) {
			fullyQualifiedName = p;
			return this;
		}

		public UdtDataType build() {
			return new UdtDataType(udtType, fullyQualifiedName);
		}
	}
}
