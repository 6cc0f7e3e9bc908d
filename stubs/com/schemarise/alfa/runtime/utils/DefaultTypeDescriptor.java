// Stand-in for the ALFA Java runtime, written from what the generated types call.
package com.schemarise.alfa.runtime.utils;

import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.FieldMeta;
import com.schemarise.alfa.runtime.TypeDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import schemarise.alfa.runtime.model.EnumDataType;
import schemarise.alfa.runtime.model.Field;
import schemarise.alfa.runtime.model.UdtDataType;

public abstract class DefaultTypeDescriptor implements TypeDescriptor {

	// reads the type's model file, <fully qualified name>.properties, where each line is
	// a field name and its data type: "enum" for an inline enum, "udt <name>" for a named type,
	// or nothing (an enum's constants)
	protected Object loadModel(Class<?> cls, UdtDataType udt) {
		String file = udt.getFullyQualifiedName() + ".properties";
		Properties props = new Properties();
		try (InputStream in = cls.getClassLoader().getResourceAsStream(file)) {
			if (in == null) {
				throw new AlfaRuntimeException("Model file " + file + " not found");
			}
			props.load(in);
		}
		catch (IOException e) {
			throw new AlfaRuntimeException("Cannot read model file " + file + ": " + e.getMessage());
		}

		Map<String, Field> fields = new LinkedHashMap<>();
		for (String name : props.stringPropertyNames()) {
			String[] type = props.getProperty(name).trim().split("\\s+");
			switch (type[0]) {
			case "": fields.put(name, new Field(null)); break;
			case "enum": fields.put(name, new Field(new EnumDataType())); break;
			case "udt": fields.put(name, new Field(UdtDataType.builder().setFullyQualifiedName(type[1]).build())); break;
			default: throw new AlfaRuntimeException("Unknown data type " + type[0] + " of " + name + " in " + file);
			}
		}

		switch (udt.getUdtType()) {
		case enumType: return new schemarise.alfa.runtime.model.Enum(fields);
		case recordType: return new schemarise.alfa.runtime.model.Record(fields);
		default: return new schemarise.alfa.runtime.model.Union(fields);
		}
	}

	// called once the descriptor's fields are set: each field it declares must be in its model
	protected void init() {
		for (Map.Entry<String, ? extends FieldMeta<?>> e : getAllFieldsMeta().entrySet()) {
			if (e.getValue().getField() == null) {
				throw new AlfaRuntimeException("Model of " + getUdtDataType().getFullyQualifiedName() + " has no field " + e.getKey());
			}
		}
	}
}
