// Stand-in for the ALFA Java runtime, written from what the generated types call.
package com.schemarise.alfa.runtime;

import java.util.Optional;
import java.util.function.BiConsumer;

import schemarise.alfa.runtime.model.Field;

public class FieldMeta<T> {
	private final Optional<BiConsumer<T, DataConsumer>> supplier;
	private final Optional<BiConsumer<Builder, DataSupplier>> consumer;
	private final Field field;

	// the inner supplier and consumer serve values nested in collections, which these types do not have
	public FieldMeta(Optional<BiConsumer<T, DataConsumer>> supplier, Optional<BiConsumer<Builder, DataSupplier>> consumer,
			Optional<?> supplierInner, Optional<?> consumerInner, Field field) {
		this.supplier = supplier;
		this.consumer = consumer;
		this.field = field;
	}

	public Optional<BiConsumer<T, DataConsumer>> getSupplier() {
		return supplier;
	}

	public Optional<BiConsumer<Builder, DataSupplier>> getConsumer() {
		return consumer;
	}

	public Field getField() {
		return field;
	}
}
