package welnovan;

// An abstract case type of Address: callers' values implement it.
public interface USAddress extends com.schemarise.alfa.runtime.AlfaObject {
}
