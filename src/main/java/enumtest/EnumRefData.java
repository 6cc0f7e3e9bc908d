/*
 * Defines an enumeration with two constants, each carrying its value string and an optional
 * lexical form, plus a nested descriptor that gives the runtime the type's model and one metadata
 * entry per constant. fromValue maps a value string back to its constant through a table it builds
 * on first use. descriptor() returns the single shared descriptor instance. That descriptor builds
 * its state in field initializers, which run in declaration order before its constructor body
 * calls init, so each initializer may only read fields declared above it.
 */
package enumtest;

import com.schemarise.alfa.runtime.Builder;
import com.schemarise.alfa.runtime.DataSupplier;
import com.schemarise.alfa.runtime.FieldMeta;
import com.schemarise.alfa.runtime.TypeDescriptor;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;

public enum EnumRefData implements com.schemarise.alfa.runtime.Enum {
	/**
	 * Only N_A has a lexical form, so getLexicalValue on test returns Optional.empty().
	 */
	N_A("N/A", Optional.of("N/A")),
	test("test", Optional.empty());

	private final String value;
	private final Optional<String> lexical ;

	private EnumRefData(final String v, final Optional<String> lex) {
		value = v;
		lexical = lex;
	}

	// value-to-constant lookup, built on first use
	private static Map<String, EnumRefData> mappings;
	/**
	 * The table is filled from values() on the first call and reused after that. Its keys are
	 * value strings, not constant names: fromValue("N/A") yields N_A, while fromValue("N_A") or
	 * any unknown string yields null.
	 */
	public static EnumRefData fromValue(String v) {
		if (mappings == null) {
			Map<String, EnumRefData> m = new HashMap<>();
			for (EnumRefData c : EnumRefData.values()) {
		    		m.put(c.value, c);
			}
			mappings = m;
		}

		return mappings.get(v);
	}

	@Override
	public Optional<String> getLexicalValue() {
		return lexical;
	}


	@Override
	public String value() {
	    return value;
	}

	@Override
	public TypeDescriptor descriptor() {
		return EnumRefDataDescriptor.INSTANCE;
	}



	public static final class EnumRefDataDescriptor extends com.schemarise.alfa.runtime.utils.DefaultTypeDescriptor {

		/**
		 * Static fields initialize top to bottom, and the constructor builds userType from
		 * TYPE_NAME, so TYPE_NAME must stay above INSTANCE.
		 */
		static public String TYPE_NAME = "enumtest.EnumRefData";
		static public EnumRefDataDescriptor INSTANCE = new EnumRefDataDescriptor();
		private final UdtDataType userType = 
												UdtDataType.builder()
												.setUdtType(UdtMetaType.enumType)
												.setFullyQualifiedName(TYPE_NAME)
												.build();   

		/**
		 * Instance initializers run in textual order, so this line depends on userType being
		 * declared above it.
		 */
		private final schemarise.alfa.runtime.model.Enum MODEL = (schemarise.alfa.runtime.model.Enum) loadModel(getClass(), userType);


		public static final short FIELD_ID_N_A = 0;
		public static final String FIELD_N_A = "N/A";

		public static final short FIELD_ID_TEST = 1;
		public static final String FIELD_TEST = "test";


		/**
		 * The constants have no per-field reader or writer, so every name gives an empty result.
		 */
		public Optional<Function<EnumRefData, java.util.function.Supplier>> getFieldSupplier(String fieldName) {
			return Optional.empty();
		}

		public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
			return Optional.empty();
		}

		/**
		 * Each constant's model entry is fetched by its value string, the same key used in
		 * _fieldsMeta_ and returned by fieldIdName.
		 */
		public FieldMeta n_AMeta = new FieldMeta(Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty(), MODEL.getAllFields().get(FIELD_N_A));
		public FieldMeta testMeta = new FieldMeta(Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty(), MODEL.getAllFields().get(FIELD_TEST));

		public boolean hasBuilder() {
			return false;
		}

		

		@Override
		public boolean convertableToBuilder() {
			return false;
		}


		/**
		 * The enum has no builder, which matches hasBuilder and convertableToBuilder both
		 * returning false.
		 */
		@Override
		public com.schemarise.alfa.runtime.Builder builder() {
			throw new UnsupportedOperationException();
		}

		@Override
		public com.schemarise.alfa.runtime.Builder builder(com.schemarise.alfa.runtime.IBuilderConfig cc) {
			throw new UnsupportedOperationException();
		}


        public EnumRefDataDescriptor() {
			super.init();
		}

		protected Map<String, Assert> _asserts_ = Collections.<String, Assert>unmodifiableMap(new LinkedHashMap<String, Assert>() {
			{
			}
		});

		protected Map<String, FieldMeta<EnumRefData>> _fieldsMeta_ = Collections.<String, FieldMeta<EnumRefData>>unmodifiableMap(new LinkedHashMap<String, FieldMeta<EnumRefData>>() {
			{
				put("N/A", n_AMeta);
				put("test", testMeta);
			}
		});

	   	@Override
		public UdtDataType getUdtDataType() {
			return userType;
		}

	   	@Override
		public Map<String, Assert> getAsserts() {
			return _asserts_;
		}

	   	@Override
		public Map<String, FieldMeta<EnumRefData>> getAllFieldsMeta() {
			return _fieldsMeta_;
		}

	
	   	@Override
		public String fieldIdName(int id) {
			// The ids follow the declaration order of the constants: 0 is "N/A" and 1 is "test".
			// Any other id raises AlfaRuntimeException.
			switch(id) {
			case FIELD_ID_N_A: return "N/A";

			case FIELD_ID_TEST: return "test";

			default: throw new com.schemarise.alfa.runtime.AlfaRuntimeException("Unknown field id " + id); 
			}
		}

		public String getChecksum() {
			return "b0beb8b5:";
		}
	}


}
