/*
 * Defines a record with two mandatory enum fields, Embedded and EnumRef, together with its
 * builder, its immutable implementation and its descriptor. Callers get a FooBuilder, set both
 * fields and call build. build checks which fields are still unset, creates either a _FooConcrete
 * or an object from a configured custom factory, and validates it if the config asks. _Foo__Base__
 * holds the field storage and getters shared by the builder and the record. FooDescriptor links
 * each field name to lambdas that read the field from a DataSupplier into a builder, or write it
 * from a record to a DataConsumer, using the field's data type from the loaded model.
 */
package enumtest;

import com.schemarise.alfa.runtime.Builder;
import com.schemarise.alfa.runtime.BuilderConfig;
import com.schemarise.alfa.runtime.DataConsumer;
import com.schemarise.alfa.runtime.DataSupplier;
import com.schemarise.alfa.runtime.FieldMeta;
import com.schemarise.alfa.runtime.IBuilderConfig;
import com.schemarise.alfa.runtime.Key;
import com.schemarise.alfa.runtime.TypeDescriptor;
import com.schemarise.alfa.runtime.Visitor;
import com.schemarise.alfa.runtime.utils.AlfaUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.EnumDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;

public interface Foo  extends com.schemarise.alfa.runtime.Record

 {
	Foo__Embedded getEmbedded();

	EnumRefData getEnumRef();




	static FooBuilder builder() {
		return new _FooBuilderImpl();
	}

	/**
	 * If the config supplies a custom builder factory, its result is cast to FooBuilder, so that
	 * factory must return an implementation of this interface. Otherwise the default builder keeps
	 * bc for use in build.
	 */
	static FooBuilder builder(IBuilderConfig bc) {
		if (bc.getCustomBuilderFactory().isPresent()) {
			return (FooBuilder) bc.getCustomBuilderFactory().get().builder(bc, FooDescriptor.INSTANCE);
		}
		else {
			return new _FooBuilderImpl(bc);
		}
	}

	/**
	 * Delegates to AlfaUtils.toBuilder. Because the cast is unchecked, the caller's B must match
	 * what that call returns.
	 */
	default <B extends Builder> B toBuilder(IBuilderConfig bc) {
		return (B) com.schemarise.alfa.runtime.utils.AlfaUtils.toBuilder(bc, this);
	}

	@SuppressWarnings("unchecked")
	default <B extends Builder> B toBuilder() {
		return toBuilder(BuilderConfig.getInstance());
	}

	interface FooBuilder extends Builder, com.schemarise.alfa.runtime.AlfaObject {

		public FooBuilder setEmbedded(Foo__Embedded p);

		public Foo__Embedded getEmbedded();

		public FooBuilder setEnumRef(EnumRefData p);

		public EnumRefData getEnumRef();



		public Foo build();
	}


	public static final class _FooBuilderImpl extends Foo._Foo__Base__ implements Foo.FooBuilder {

		private final IBuilderConfig __builderConfig;
		// one bit per mandatory field not yet set
		private java.util.BitSet __missingFields ;

		private _FooBuilderImpl() {
			this(BuilderConfig.getInstance());
		}

		private _FooBuilderImpl(final IBuilderConfig cc) {
			__builderConfig = cc;
			// Bits 0 and 1 match FIELD_ID_EMBEDDED and FIELD_ID_ENUMREF. Both start set, so a new
			// builder reports both fields missing until their setters clear them.
			__missingFields = new java.util.BitSet(2);
			__missingFields.set(0, 2);
		}

		protected IBuilderConfig builderConfig() {
			return __builderConfig;
		}

		public TypeDescriptor descriptor() {
			return FooDescriptor.INSTANCE;
		}


		@Override
		public FooBuilder setEmbedded(Foo__Embedded p) {
			// Null is rejected before the assignment, so the missing flag is cleared only when a
			// real value is stored.
			AlfaUtils.notNull("Embedded", p);

			this._embedded = p;

			clearMissingFlag(FooDescriptor.FIELD_ID_EMBEDDED);
			return this;
		}
		@Override
		public FooBuilder setEnumRef(EnumRefData p) {
			AlfaUtils.notNull("EnumRef", p);

			this._enumRef = p;

			clearMissingFlag(FooDescriptor.FIELD_ID_ENUMREF);
			return this;
		}


		public void modify(String fieldName, Object val) {

			// Routes a schema field name to its typed setter. A value of the wrong type fails with
			// ClassCastException at the cast, and null fails the setter's null check.
			switch(fieldName) {
			case Foo.FooDescriptor.FIELD_EMBEDDED: { setEmbedded((Foo__Embedded)val); break; }
			case Foo.FooDescriptor.FIELD_ENUMREF: { setEnumRef((EnumRefData)val); break; }
			default:
				throw new com.schemarise.alfa.runtime.AlfaRuntimeException(schemarise.alfa.runtime.model.asserts.ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
			}
		}




		@Override 
		public Foo build() {
			// Receives the bits still set, where 2 is the number of tracked fields. For example,
			// after only setEmbedded, bit 1 remains set and marks EnumRef as unset.
			com.schemarise.alfa.runtime.utils.Utils.assertMandatoryFieldsSet(builderConfig(), __missingFields, 2, FooDescriptor.INSTANCE);
			Foo obj;
			if (builderConfig().getCustomBuilderFactory().isPresent()) {
				// The argument array follows field-id order, Embedded then EnumRef, so a custom
				// factory must read the values by position.
				obj = (Foo)builderConfig().getCustomBuilderFactory().get().create(builderConfig(), descriptor(), new Object[] {_embedded, _enumRef});
			}
			else {
				obj = new  _FooConcrete(_embedded, _enumRef);
			}
			// Validation runs after construction, so an object from a custom factory is validated
			// too, but only when the config asks for it.
			if (builderConfig().shouldValidateOnBuild()) {
				obj.validate(builderConfig());
			}
			return obj;
		}

		private void clearMissingFlag(short flag) {
			__missingFields.clear(flag);
		}

		public String toString() {
			return com.schemarise.alfa.runtime.utils.Utils.udtToString("enumtest.Foo", new String[] {FooDescriptor.FIELD_EMBEDDED,FooDescriptor.FIELD_ENUMREF},new Object[] {_embedded,_enumRef});
		}

	}

	public static final class _FooConcrete extends Foo._Foo__Base__ implements Foo {

		private _FooConcrete() {
			super();
		}

		private _FooConcrete(Foo__Embedded _embedded, EnumRefData _enumRef) {

            super(_embedded, _enumRef);
		}
	}

	static abstract class _Foo__Base__ {
		public Foo__Embedded _embedded;
		public EnumRefData _enumRef;

		public _Foo__Base__() {
		}

		public _Foo__Base__(Foo__Embedded _embedded, EnumRefData _enumRef) {

			this._embedded = _embedded;
			this._enumRef = _enumRef;
		}

		public Foo__Embedded getEmbedded() {
			return _embedded;
		}

		public EnumRefData getEnumRef() {
			return _enumRef;
		}


		@Override
		public int hashCode() {
			return java.util.Objects.hash(_embedded, _enumRef);
		}

		@Override
		public String toString() {
			return com.schemarise.alfa.runtime.utils.Utils.udtToString("enumtest.Foo", new String[] {FooDescriptor.FIELD_EMBEDDED,FooDescriptor.FIELD_ENUMREF},new Object[] {_embedded,_enumRef});
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			// Only _FooConcrete instances can be equal, so a builder holding the same values never
			// equals a built record, even though it hashes the same two fields.
			if (!(o instanceof _FooConcrete)) return false;
			_FooConcrete rhs = (_FooConcrete)o;
			return 
					Objects.equals(_embedded, rhs._embedded) && 
					Objects.equals(_enumRef, rhs._enumRef) ;
		}

		public void traverse(Visitor v) {
		}

		public Optional<? extends Key> get$key() {
			return Optional.empty();
		}

		public TypeDescriptor descriptor() {
			return FooDescriptor.INSTANCE;
		}

		/**
		 * Looks a field up by its schema name, "Embedded" or "EnumRef", not by the Java field
		 * name. Any other name raises AlfaRuntimeException.
		 */
		public Object get(String fieldName) {

			switch(fieldName) {
			case Foo.FooDescriptor.FIELD_EMBEDDED: return _embedded;
			case Foo.FooDescriptor.FIELD_ENUMREF: return _enumRef;
			default: throw new com.schemarise.alfa.runtime.AlfaRuntimeException("Cannot get unknown field "+fieldName);
			}
		}

		public void validate(IBuilderConfig __builderConfig) {



			// Delegates validation to the EnumRef value and passes the same builder config along.
			getEnumRef().validate(__builderConfig);
		}
	}


	public final static class FooDescriptor extends com.schemarise.alfa.runtime.utils.DefaultTypeDescriptor {

		/**
		 * Must stay above INSTANCE, because static fields initialize in order and the constructor
		 * builds userType from this name.
		 */
		static public String TYPE_NAME = "enumtest.Foo";
		static public FooDescriptor INSTANCE = new FooDescriptor();
		private final UdtDataType userType = 
												UdtDataType.builder()
												.setUdtType(UdtMetaType.recordType)
												.setFullyQualifiedName(TYPE_NAME)
												.build();   

		/**
		 * Loaded once per descriptor from userType, which must already be set above. The lambdas
		 * below read field data types from MODEL each time they run, not when they are created.
		 */
		private final schemarise.alfa.runtime.model.Record MODEL = (schemarise.alfa.runtime.model.Record) loadModel(getClass(), userType);


		public static final short FIELD_ID_EMBEDDED = 0;
		public static final String FIELD_EMBEDDED = "Embedded";

		public static final short FIELD_ID_ENUMREF = 1;
		public static final String FIELD_ENUMREF = "EnumRef";

		/**
		 * Reads Embedded from a supplier as an enum value, using the field's EnumDataType from
		 * MODEL, then casts the result.
		 */
		private final java.util.function.Function<DataSupplier, Foo__Embedded> _embeddedConsumerInner1 = (supplierInner1) -> { return (Foo__Embedded)supplierInner1.enumValue((EnumDataType) MODEL.getAllFields().get(FIELD_EMBEDDED).getDataType()); };

		/**
		 * Passes the decoded value through setEmbedded, so reading also performs the null check
		 * and clears the builder's missing flag.
		 */
		private final java.util.function.BiConsumer<_FooBuilderImpl, DataSupplier> _embeddedConsumer = (builder, supplier) -> {
			builder.setEmbedded(_embeddedConsumerInner1.apply(supplier));
		};


		/**
		 * EnumRef is read through objectValue with a UdtDataType rather than enumValue, following
		 * the data type the model records for this field.
		 */
		private final java.util.function.Function<DataSupplier, EnumRefData> _enumRefConsumerInner1 = (supplierInner1) -> { return (EnumRefData)supplierInner1.objectValue((UdtDataType) MODEL.getAllFields().get(FIELD_ENUMREF).getDataType()); };

		private final java.util.function.BiConsumer<_FooBuilderImpl, DataSupplier> _enumRefConsumer = (builder, supplier) -> {
			builder.setEnumRef(_enumRefConsumerInner1.apply(supplier));
		};



		/**
		 * Writing mirrors reading: the value and its model data type go to the DataConsumer, and
		 * _embeddedSupplier first pulls the value from the record through getEmbedded.
		 */
		private final java.util.function.BiConsumer<Foo__Embedded, DataConsumer> _embeddedSupplierInner1 = (pInner1, consumerInner1) -> {
			consumerInner1.consume((EnumDataType) MODEL.getAllFields().get(FIELD_EMBEDDED).getDataType(), pInner1);
		};

		private final java.util.function.BiConsumer<Foo, DataConsumer> _embeddedSupplier = (p, consumer) -> {
			_embeddedSupplierInner1.accept(p.getEmbedded(), consumer);
		};


		private final java.util.function.BiConsumer<EnumRefData, DataConsumer> _enumRefSupplierInner1 = (pInner1, consumerInner1) -> {
			consumerInner1.consume((UdtDataType)MODEL.getAllFields().get(FIELD_ENUMREF).getDataType(), pInner1);
		};

		private final java.util.function.BiConsumer<Foo, DataConsumer> _enumRefSupplier = (p, consumer) -> {
			_enumRefSupplierInner1.accept(p.getEnumRef(), consumer);
		};



		/**
		 * fieldName must be a key of _fieldsMeta_, that is "Embedded" or "EnumRef". For any other
		 * name, get returns null and this call throws NullPointerException.
		 */
		public Optional<java.util.function.BiConsumer<Foo, DataConsumer>> getFieldSupplier(String fieldName) {
			return _fieldsMeta_.get(fieldName).getSupplier();
		}

		public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName) {
			return _fieldsMeta_.get(fieldName).getConsumer();
		}

		/**
		 * These entries must come after the lambdas they wrap and before _fieldsMeta_, which reads
		 * them, because instance initializers run in textual order.
		 */
		public FieldMeta embeddedMeta = new FieldMeta(Optional.of(_embeddedSupplier), Optional.of(_embeddedConsumer), Optional.of(_embeddedSupplierInner1), Optional.of(_embeddedConsumerInner1), MODEL.getAllFields().get(FIELD_EMBEDDED));
		public FieldMeta enumRefMeta = new FieldMeta(Optional.of(_enumRefSupplier), Optional.of(_enumRefConsumer), Optional.of(_enumRefSupplierInner1), Optional.of(_enumRefConsumerInner1), MODEL.getAllFields().get(FIELD_ENUMREF));

		public boolean hasBuilder() {
			return true;
		}

		

		@Override
		public boolean convertableToBuilder() {
			return true;
		}


		@Override
		public FooBuilder builder() {
			return new _FooBuilderImpl();
		}

		@Override
		public FooBuilder builder(com.schemarise.alfa.runtime.IBuilderConfig cc) {
			return new _FooBuilderImpl(cc);
		}


        public FooDescriptor() {
			super.init();
		}

		protected Map<String, Assert> _asserts_ = Collections.<String, Assert>unmodifiableMap(new LinkedHashMap<String, Assert>() {
			{
			}
		});

		/**
		 * The LinkedHashMap keeps insertion order, so fields iterate in id order, Embedded then
		 * EnumRef.
		 */
		protected Map<String, FieldMeta<Foo>> _fieldsMeta_ = Collections.<String, FieldMeta<Foo>>unmodifiableMap(new LinkedHashMap<String, FieldMeta<Foo>>() {
			{
				put(Foo.FooDescriptor.FIELD_EMBEDDED, embeddedMeta);
				put(Foo.FooDescriptor.FIELD_ENUMREF, enumRefMeta);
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
		public Map<String, FieldMeta<Foo>> getAllFieldsMeta() {
			return _fieldsMeta_;
		}

	
	   	@Override
		public String fieldIdName(int id) {
			// The inverse of the FIELD_ID constants, which also index the builder's missing-field
			// bits.
			switch(id) {
			case FIELD_ID_EMBEDDED: return "Embedded";
			case FIELD_ID_ENUMREF: return "EnumRef";
			default: throw new com.schemarise.alfa.runtime.AlfaRuntimeException("Unknown field id " + id); 
			}
		}

		public String getChecksum() {
			return "17187eaf:";
		}
	}


}
