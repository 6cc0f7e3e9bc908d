// Stand-in for the ALFA Java runtime, written from what the generated types call.
package schemarise.alfa.runtime.model;

// the data type of an enum declared inline in a field
public final class EnumDataType {
}
