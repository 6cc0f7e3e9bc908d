// Stand-in for the ALFA Java runtime, written from what the generated types call.
package schemarise.alfa.runtime.model;

public enum UdtMetaType {
	enumType,
	recordType,
	untaggedUnionType
}
