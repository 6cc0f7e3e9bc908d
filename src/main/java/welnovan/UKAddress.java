package welnovan;

// An abstract case type of Address: callers' values implement it.
public interface UKAddress extends com.schemarise.alfa.runtime.AlfaObject {
}
