// Stand-in for the ALFA Java runtime, written from what the generated types call.
package com.schemarise.alfa.runtime.utils;

import com.schemarise.alfa.runtime.AlfaObject;
import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.Builder;
import com.schemarise.alfa.runtime.IBuilderConfig;
import com.schemarise.alfa.runtime.Record;
import com.schemarise.alfa.runtime.TypeDescriptor;
import com.schemarise.alfa.runtime.Union;

public final class AlfaUtils {
	private AlfaUtils() {
	}

	public static void notNull(String fieldName, Object val) {
		if (val == null) {
			throw new AlfaRuntimeException("Null value given for field " + fieldName);
		}
	}

	// a builder from the object's descriptor, holding every field of a record or the set case of a union
	public static Builder toBuilder(IBuilderConfig cc, AlfaObject obj) {
		TypeDescriptor td = obj.descriptor();
		Builder b = td.builder(cc);
		if (obj instanceof Union) {
			b.modify(((Union) obj).caseName(), ((Union) obj).caseValue());
		}
		else {
			for (String fieldName : td.getAllFieldsMeta().keySet()) {
				Object val = ((Record) obj).get(fieldName);
				if (val != null) {
					b.modify(fieldName, val);
				}
			}
		}
		return b;
	}
}
