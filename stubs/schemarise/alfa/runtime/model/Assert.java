// Stand-in for the ALFA Java runtime, written from what the generated types call.
package schemarise.alfa.runtime.model;

// an assert declared on a type; the generated types declare none
public final class Assert {
}
