/*
 * Models an address that is either a UKAddress or a USAddress as an untagged union in the alfa
 * runtime. Callers fill an _AddressBuilderImpl through a setter, modify or setByType, and a bit
 * set tracks which case was assigned. build() then produces a CaseCase1 or CaseCase2, each of
 * which overrides only its own getter and is-check and validates its value on construction.
 * AddressDescriptor loads the union's model and pairs each case with lambdas that read a value
 * from a DataSupplier into a builder or write a case's value to a DataConsumer.
 */
package welnovan;

import com.schemarise.alfa.runtime.AlfaObject;
import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.Builder;
import com.schemarise.alfa.runtime.BuilderConfig;
import com.schemarise.alfa.runtime.DataConsumer;
import com.schemarise.alfa.runtime.DataSupplier;
import com.schemarise.alfa.runtime.FieldMeta;
import com.schemarise.alfa.runtime.IBuilderConfig;
import com.schemarise.alfa.runtime.TypeDescriptor;
import com.schemarise.alfa.runtime.Union;
import com.schemarise.alfa.runtime.UntaggedUnionBuilder;
import com.schemarise.alfa.runtime.Visitor;
import com.schemarise.alfa.runtime.utils.AlfaUtils;
import com.schemarise.alfa.runtime.utils.DefaultTypeDescriptor;
import com.schemarise.alfa.runtime.utils.Utils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

public interface Address
    extends Union
    {
      /**
       * These defaults serve the case not held. A CaseCase2 asked for getCase1 throws
       * IllegalStateException and answers false to isCase1, and only CaseCase1 overrides this
       * pair.
       */
      default UKAddress getCase1()
      {
         throw new IllegalStateException("Accessing field Case1 is not supported in " + getClass().getSimpleName());
      }

      default boolean isCase1()
      {
         return false;
      }

      default USAddress getCase2()
      {
         throw new IllegalStateException("Accessing field Case2 is not supported in " + getClass().getSimpleName());
      }

      default boolean isCase2()
      {
         return false;
      }

      static AddressBuilder builder()
      {
         return new _AddressBuilderImpl();
      }

      static AddressBuilder builder(IBuilderConfig bc)
      {
         // a configured custom factory takes precedence over the generated builder
         if (bc.getCustomBuilderFactory().isPresent())
            return (AddressBuilder) bc.getCustomBuilderFactory().get().builder(bc, AddressDescriptor.INSTANCE, new Object[0]);
         // Without a custom factory the config is kept, and build() later passes it to the chosen
         // case for validation.
         return new _AddressBuilderImpl(bc);
      }

      /**
       * Converts through AlfaUtils with the given config; the no-argument form below uses
       * BuilderConfig.getInstance().
       */
      default <B extends Builder> B toBuilder(IBuilderConfig bc)
      {
         return (B) AlfaUtils.toBuilder(bc, this);
      }

      default <B extends Builder> B toBuilder()
      {
         return toBuilder(BuilderConfig.getInstance());
      }

      public static interface AddressBuilder
         extends UntaggedUnionBuilder, 
                  Builder,
                  AlfaObject
      {
      
         public AddressBuilder setCase1(UKAddress v);
         public AddressBuilder setCase2(USAddress v);

         @Override
         public Address build();
      }

      /**
       * Holds at most one case value. Bit 0 of __missingFields stands for Case1 and bit 1 for
       * Case2, and a set bit means that case has not been assigned.
       */
      final static class _AddressBuilderImpl
            implements AddressBuilder 
      {
         private final IBuilderConfig __builderConfig;
         private UKAddress _case1;
         private USAddress _case2;
         private java.util.BitSet __missingFields;

         /**
          * Returns the stored value, which is null for a case not yet set; any other name throws
          * AlfaRuntimeException.
          */
         public Object get(String fieldName) {
            switch (fieldName) {
               case "Case1":
                  return _case1;
               case "Case2":
                  return _case2;
               default:
                  throw new AlfaRuntimeException(ConstraintType.UnknownField, "Request for unknown field " + fieldName);
            }
         }


      private _AddressBuilderImpl()
      {
         this(BuilderConfig.getInstance());
      }
   
      private _AddressBuilderImpl(IBuilderConfig cc)
      {
         this.__builderConfig = cc;
         // Both bits start set, marking both cases as missing until a setter clears one.
         this.__missingFields = new java.util.BitSet(2);
         this.__missingFields.set(0, 2);
      }

      protected IBuilderConfig builderConfig()
      {
         return this.__builderConfig;
      }

public TypeDescriptor descriptor()
      {
         return AddressDescriptor.INSTANCE;
      }

      /**
       * The value passes AlfaUtils.notNull and is stored before clearMissingFlag runs, then the
       * builder is returned for chaining.
       */
      public AddressBuilder setCase1(UKAddress v)
      {
         AlfaUtils.notNull("Case1", v);

         this._case1 = v;
         clearMissingFlag(AddressDescriptor.FIELD_ID_CASE1);
         return this;
      }
      public AddressBuilder setCase2(USAddress v)
      {
         AlfaUtils.notNull("Case2", v);

         this._case2 = v;
         clearMissingFlag(AddressDescriptor.FIELD_ID_CASE2);
         return this;
      }

      /**
       * Chooses the case by runtime type, so a UKAddress goes to setCase1. A null value matches
       * neither test and then fails on val.getClass() with NullPointerException.
       */
      public void setByType(Object val) 
      {
         
            if (val instanceof UKAddress ) {
               setCase1((UKAddress) val);
            }else if (val instanceof USAddress ) {
               setCase2((USAddress) val);
            }else 
            throw new AlfaRuntimeException(ConstraintType.UnknownField, "Cannot set value by type " + val.getClass());

      }
      
      /**
       * Routes by case name; a value of the wrong type fails in the cast with ClassCastException
       * before the setter is reached.
       */
      public void modify(String fieldName, Object val) 
      {
      	switch (fieldName) {
            case "Case1":
               setCase1((UKAddress) val);
               break;
            case "Case2":
               setCase2((USAddress) val);
               break;
            default:
               throw new AlfaRuntimeException(ConstraintType.UnknownField, "Attempt to set unknown field " + fieldName);
      	}
      }
      
      /**
       * Picks the first case whose bit is clear. After only setCase2, bit 0 is still set and bit 1
       * is clear, so Case1 is skipped and a CaseCase2 is built. With neither case set, both bits
       * remain and the call throws.
       */
      public Address build()
      {

         if (!__missingFields.get(AddressDescriptor.FIELD_ID_CASE1)) {
            return new CaseCase1(__builderConfig, _case1);
         }else if (!__missingFields.get(AddressDescriptor.FIELD_ID_CASE2)) {
            return new CaseCase2(__builderConfig, _case2);
         }else
		throw new AlfaRuntimeException("Union case not assigned or more than 1 case assigned");
      }

      // only one union case may be assigned
      private void clearMissingFlag(short flag)
      {
         // Receives the bit set, the descriptor, the case count of 2 and the flag before the bit
         // is cleared, so it sees the state from before this assignment.
         Utils.enforceNoFieldSet(__missingFields, AddressDescriptor.INSTANCE, 2, flag);

         __missingFields.clear(flag);
      }

   @Override
   public String toString() {
         // Prints both case slots by name, including the one still null.
         return Utils.udtToString(AddressDescriptor.TYPE_NAME, new String[] {"Case1","Case2"}, new Object[] {_case1,_case2});
   }
}



    /**
     * Its instance fields initialize top to bottom before the constructor body calls super.init(),
     * so each may only use fields declared above it.
     */
    final static class AddressDescriptor extends DefaultTypeDescriptor
    {
         /**
          * Declared before INSTANCE because static fields initialize in textual order, and the
          * INSTANCE constructor reads TYPE_NAME through userType.
          */
         public static String TYPE_NAME="welnovan.Address";
      public static AddressDescriptor INSTANCE = new AddressDescriptor();


      private UdtDataType userType = UdtDataType.builder()
      	      .setUdtType(UdtMetaType.untaggedUnionType)
      	      .setFullyQualifiedName(TYPE_NAME)
      	      .build();

      private schemarise.alfa.runtime.model.Union MODEL = (schemarise.alfa.runtime.model.Union) loadModel(getClass(), userType);

   /**
    * Looks up the case's FieldMeta by name, as getFieldConsumer does. An unknown name gets null
    * from the map, so the chained call throws NullPointerException.
    */
   public Optional<BiConsumer<Address, DataConsumer>> getFieldSupplier(String fieldName)
   {
      return _fieldsMeta_.get(fieldName).getSupplier();
   }

   public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName)
   {
      return _fieldsMeta_.get(fieldName).getConsumer();
   }
   
      /**
       * Reads a value of the Case1 type from the supplier and casts it. MODEL is consulted only
       * when the lambda runs, not when the field is created.
       */
      private final Function<DataSupplier,UKAddress> _case1ConsumerInner1 = (supplierInner1) -> (UKAddress) supplierInner1.objectValue((UdtDataType) MODEL.getAllFields().get("Case1").getDataType()); 
      /**
       * Feeds the read value to setCase1, so the null check and bit tracking also apply to data
       * read from a supplier.
       */
      private final BiConsumer<_AddressBuilderImpl, DataSupplier> _case1Consumer = (builder, supplier) -> builder.setCase1( _case1ConsumerInner1.apply(supplier));
      
      private final Function<DataSupplier,USAddress> _case2ConsumerInner1 = (supplierInner1) -> (USAddress) supplierInner1.objectValue((UdtDataType) MODEL.getAllFields().get("Case2").getDataType()); 
      private final BiConsumer<_AddressBuilderImpl, DataSupplier> _case2Consumer = (builder, supplier) -> builder.setCase2( _case2ConsumerInner1.apply(supplier));
   
      /**
       * Writes a UKAddress to the consumer, tagged with the model's Case1 data type.
       */
      private final BiConsumer<UKAddress, DataConsumer> _case1SupplierInner1 = (pInner1, consumerInner1) -> consumerInner1.consume((UdtDataType) MODEL.getAllFields().get("Case1").getDataType(), pInner1);
      /**
       * Calls getCase1 on the union, so applying this to a CaseCase2 throws IllegalStateException
       * from the interface default.
       */
      private final BiConsumer<Address, DataConsumer> _case1Supplier = (p, consumer) -> _case1SupplierInner1.accept(p.getCase1(), consumer);
      private final BiConsumer<USAddress, DataConsumer> _case2SupplierInner1 = (pInner1, consumerInner1) -> consumerInner1.consume((UdtDataType) MODEL.getAllFields().get("Case2").getDataType(), pInner1);
      private final BiConsumer<Address, DataConsumer> _case2Supplier = (p, consumer) -> _case2SupplierInner1.accept(p.getCase2(), consumer);

         /**
          * The four lambdas must be declared above, because this initializer reads them while the
          * descriptor is constructed. Their order is supplier, consumer, then the inner supplier
          * and inner consumer.
          */
         public FieldMeta case1Meta = new FieldMeta(
               Optional.of(_case1Supplier),
               Optional.of(_case1Consumer),
               Optional.of(_case1SupplierInner1),
               Optional.of(_case1ConsumerInner1),
               MODEL.getAllFields().get("Case1")
               );
            public FieldMeta case2Meta = new FieldMeta(
               Optional.of(_case2Supplier),
               Optional.of(_case2Consumer),
               Optional.of(_case2SupplierInner1),
               Optional.of(_case2ConsumerInner1),
               MODEL.getAllFields().get("Case2")
               );
      
      /**
       * Unlike an enum descriptor this one has a builder, and both builder methods return a fresh
       * _AddressBuilderImpl.
       */
      public boolean hasBuilder()
      {
         return true;
      }
      
      public boolean convertableToBuilder()
      {
         return true;
      }

      @Override
      public AddressBuilder builder()
   {
      return new _AddressBuilderImpl();
   }
   
      @Override
      public AddressBuilder builder(IBuilderConfig cc)
   {
      return new _AddressBuilderImpl(cc);
   }
         
      public AddressDescriptor(){ super.init();
      }
      
      protected Map<String,Assert> _asserts_ =
         Collections.unmodifiableMap(new LinkedHashMap<String,Assert>(){{  }});

      /**
       * Insertion order matches the field ids, with Case1 at 0 and Case2 at 1.
       */
      protected Map<String, FieldMeta<Address>> _fieldsMeta_ = 
	      Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<Address>>(){{ 
	         put("Case1", case1Meta);   
	         put("Case2", case2Meta);   
	
	   }});


      public UdtDataType getUdtDataType()
      {
      	return userType;
      }

      public Map<String, Assert> getAsserts()
      {
         return _asserts_;
      }

      public Map<String, FieldMeta<Address>> getAllFieldsMeta()
      {
         return _fieldsMeta_;
      }
      
      /**
       * For example, 1 gives "Case2"; any id other than 0 or 1 throws AlfaRuntimeException.
       */
      public String fieldIdName(int id)
      {
         switch(id)
         {
            case FIELD_ID_CASE1: return "Case1";
            case FIELD_ID_CASE2: return "Case2";
            default: throw new AlfaRuntimeException("Unknown field id " + id);
         }
      }

      /**
       * These ids double as bit positions in the builder's __missingFields, so they must stay
       * within the count of 2 that the builder passes to enforceNoFieldSet.
       */
      public static final short FIELD_ID_CASE1 = 0;
      public static final String FIELD_CASE1 = "Case1";
      public static final short FIELD_ID_CASE2 = 1;
      public static final String FIELD_CASE2 = "Case2";
	public boolean hasAbstractTypeFieldsInClosure() 
	{
		return true;
	}


      @Override
      public String getChecksum()
      { return "1cd4797f:"; }
      
   }

   
    /**
     * Holds the Case1 value. Its constructor is private, so within this code only the builder's
     * build() creates it.
     */
    static public final class CaseCase1 implements Address {
         private  UKAddress _case1;

         private CaseCase1(IBuilderConfig __builderConfig, UKAddress v) 
         {
            _case1 = v;
				// Validation runs on the stored UKAddress with the builder's config, so an invalid
				// value makes build() fail instead of returning a union.
				getCase1().validate(__builderConfig);
         }


         @Override
         public UKAddress getCase1() 
         {
            return _case1; 
         }

         @Override
         public boolean isCase1() 
         {
            return true; 
         }

         @Override
         public String caseName() 
         {
            return "Case1"; 
         }

         @Override
         public Object caseValue() 
         {
            return _case1; 
         }

         @Override
         public boolean isTagged() 
         {
            return false; 
         }

         /**
          * Only "Case1" is readable here; asking for "Case2" or any other name throws
          * IllegalStateException.
          */
         @Override
         public Object get(String f)
         {
            if (f.equals("Case1"))
               return _case1;

            throw new IllegalStateException("Cannot access Case1");
         }

         @Override
         public void traverse(Visitor v) 
         {
         }

         
         /**
          * Delegates to Utils.unionHashCode while equals uses Utils.unionEquals, so a change to
          * one should be matched in the other.
          */
         @Override
         public int hashCode() 
         {
            return Utils.unionHashCode(this);
         }

      public TypeDescriptor descriptor()
   {
  	   return AddressDescriptor.INSTANCE;
   }
   
			
         
         @Override
         public String toString() 
         {
            return Utils.unionToString(this);
         }

         @Override
         public boolean equals(Object o) 
         {
            return Utils.unionEquals(this, o);
         }

     
     }
   
    /**
     * Mirrors CaseCase1 for a USAddress: it overrides getCase2 and isCase2, while the Case1
     * defaults still throw or return false.
     */
    static public final class CaseCase2 implements Address {
         private  USAddress _case2;

         private CaseCase2(IBuilderConfig __builderConfig, USAddress v) 
         {
            _case2 = v;
				// Validates the USAddress at construction with the builder's config, as CaseCase1
				// does for its value.
				getCase2().validate(__builderConfig);
         }


         @Override
         public USAddress getCase2() 
         {
            return _case2; 
         }

         @Override
         public boolean isCase2() 
         {
            return true; 
         }

         @Override
         public String caseName() 
         {
            return "Case2"; 
         }

         @Override
         public Object caseValue() 
         {
            return _case2; 
         }

         @Override
         public boolean isTagged() 
         {
            return false; 
         }

         @Override
         public Object get(String f)
         {
            // Reading "Case1" here throws IllegalStateException rather than returning null.
            if (f.equals("Case2"))
               return _case2;

            throw new IllegalStateException("Cannot access Case2");
         }

         @Override
         public void traverse(Visitor v) 
         {
         }

         
         @Override
         public int hashCode() 
         {
            return Utils.unionHashCode(this);
         }

      public TypeDescriptor descriptor()
   {
  	   return AddressDescriptor.INSTANCE;
   }
   
			
         
         @Override
         public String toString() 
         {
            return Utils.unionToString(this);
         }

         @Override
         public boolean equals(Object o) 
         {
            return Utils.unionEquals(this, o);
         }

     
     }
}
