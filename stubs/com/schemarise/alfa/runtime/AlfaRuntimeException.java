// Stand-in for the ALFA Java runtime, written from what the generated types call.
package com.schemarise.alfa.runtime;

import schemarise.alfa.runtime.model.asserts.ConstraintType;

public class AlfaRuntimeException extends RuntimeException {
	private final ConstraintType constraintType;

	public AlfaRuntimeException(String msg) {
		this(null, msg);
	}

	public AlfaRuntimeException(ConstraintType constraintType, String msg) {
		super(msg);
		this.constraintType = constraintType;
	}

	public ConstraintType getConstraintType() {
		return constraintType;
	}
}
