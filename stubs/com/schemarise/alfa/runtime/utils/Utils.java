// Stand-in for the ALFA Java runtime, written from what the generated types call.
package com.schemarise.alfa.runtime.utils;

import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.IBuilderConfig;
import com.schemarise.alfa.runtime.TypeDescriptor;
import com.schemarise.alfa.runtime.Union;

import java.util.BitSet;
import java.util.Objects;
import java.util.StringJoiner;

public final class Utils {
	private Utils() {
	}

	// missing has a bit set for each of the first count fields not yet set
	public static void assertMandatoryFieldsSet(IBuilderConfig cc, BitSet missing, int count, TypeDescriptor td) {
		StringJoiner names = new StringJoiner(", ");
		for (int id = missing.nextSetBit(0); id >= 0 && id < count; id = missing.nextSetBit(id + 1)) {
			names.add(td.fieldIdName(id));
		}
		if (names.length() > 0) {
			throw new AlfaRuntimeException("Mandatory fields not set in " + typeName(td) + ": " + names);
		}
	}

	// an untagged union holds one case: refuses to set case flag when another is set
	public static void enforceNoFieldSet(BitSet missing, TypeDescriptor td, int count, short flag) {
		for (int id = 0; id < count; id++) {
			if (id != flag && !missing.get(id)) {
				throw new AlfaRuntimeException("Cannot set " + td.fieldIdName(flag) + " in " + typeName(td) + ": " + td.fieldIdName(id) + " is already set");
			}
		}
	}

	public static String udtToString(String typeName, String[] fieldNames, Object[] values) {
		StringJoiner s = new StringJoiner(", ", typeName + "{", "}");
		for (int i = 0; i < fieldNames.length; i++) {
			s.add(fieldNames[i] + "=" + values[i]);
		}
		return s.toString();
	}

	public static String unionToString(Union u) {
		return udtToString(typeName(u.descriptor()), new String[] {u.caseName()}, new Object[] {u.caseValue()});
	}

	public static boolean unionEquals(Union u, Object o) {
		if (u == o) return true;
		if (!(o instanceof Union)) return false;
		Union rhs = (Union) o;
		return u.descriptor() == rhs.descriptor() && u.caseName().equals(rhs.caseName()) && Objects.equals(u.caseValue(), rhs.caseValue());
	}

	public static int unionHashCode(Union u) {
		return Objects.hash(typeName(u.descriptor()), u.caseName(), u.caseValue());
	}

	private static String typeName(TypeDescriptor td) {
		return td.getUdtDataType().getFullyQualifiedName();
	}
}
