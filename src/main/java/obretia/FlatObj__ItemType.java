/*
 * Defines a fixed set of item categories as a schema enum, plus a descriptor that exposes them to
 * the alfa runtime. Each constant carries its schema value, and a static map built at class load
 * lets fromValue turn that value back into a constant. The nested descriptor loads the enum's
 * model once and wraps each member's model field in a FieldMeta. It publishes the members by name
 * and by numeric id, and because members hold no data it offers no builder and no field readers or
 * writers.
 */
package obretia;

import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.Builder;
import com.schemarise.alfa.runtime.DataSupplier;
import com.schemarise.alfa.runtime.FieldMeta;
import com.schemarise.alfa.runtime.IBuilderConfig;
import com.schemarise.alfa.runtime.TypeDescriptor;
import com.schemarise.alfa.runtime.utils.DefaultTypeDescriptor;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import schemarise.alfa.runtime.model.Assert;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.UdtMetaType;

public enum FlatObj__ItemType
	  implements com.schemarise.alfa.runtime.Enum
{
	/**
	 * The first argument is the schema value used for lookup. The second is a lexical form,
	 * present only for the three values that contain a space, such as "Baby Food" for Baby_Food,
	 * whose Java name needs an underscore there.
	 */
	Baby_Food("Baby Food", Optional.of("Baby Food"))
	,Fruits("Fruits", Optional.empty())
	,Clothes("Clothes", Optional.empty())
	,Meat("Meat", Optional.empty())
	,Household("Household", Optional.empty())
	,Vegetables("Vegetables", Optional.empty())
	,Beverages("Beverages", Optional.empty())
	,Food("Food", Optional.empty())
	,Cosmetics("Cosmetics", Optional.empty())
	,Snacks("Snacks", Optional.empty())
	,Personal_Care("Personal Care", Optional.of("Personal Care"))
	,Cereal("Cereal", Optional.empty())
	,Office_Supplies("Office Supplies", Optional.of("Office Supplies"))
	;

	private final String value;
	private final Optional<String> lexical;
	/**
	 * Keyed by the schema value rather than by the Java name, and filled once by the static block
	 * below.
	 */
	private final static java.util.Map<String, FlatObj__ItemType> mappings;

	static {
		mappings = new java.util.HashMap<>();
		// Enum constants are created before this static block runs, so values() already returns
		// all thirteen; a repeated value would overwrite the earlier entry.
		for (FlatObj__ItemType c : FlatObj__ItemType.values()) {
			mappings.put(c.value, c);
		}
	}

	FlatObj__ItemType(String v, Optional<String> lex) {
		value = v;
		lexical = lex;
	}

	/**
	 * Looks up by schema value, so fromValue("Baby Food") gives Baby_Food. fromValue("Baby_Food"),
	 * like any unknown string, gives null from HashMap.get instead of throwing.
	 */
	public static FlatObj__ItemType fromValue(String v) {
		return mappings.get(v);
	}

	/**
	 * Returns the Optional given at construction, which is empty for values such as "Fruits" whose
	 * written form equals the value.
	 */
	@Override
	public Optional<String> getLexicalValue() {
		return lexical;
	}

	@Override
	public String value() {
		return value;
	}

	public TypeDescriptor descriptor() {
		return FlatObj__ItemTypeDescriptor.INSTANCE;
	}

   /**
    * Its instance fields are initialized top to bottom before the constructor body runs, so each
    * one may only use fields declared above it.
    */
   static public final class FlatObj__ItemTypeDescriptor extends DefaultTypeDescriptor
   {
      /**
       * Must stay declared before INSTANCE, because static fields initialize in textual order and
       * the INSTANCE constructor reads TYPE_NAME through userType.
       */
      public static String TYPE_NAME="obretia.FlatObj__ItemType";
      public static FlatObj__ItemTypeDescriptor INSTANCE = new FlatObj__ItemTypeDescriptor();

      private UdtDataType userType = UdtDataType.builder()
      	      .setUdtType(UdtMetaType.enumType)
      	      .setFullyQualifiedName(TYPE_NAME)
      	      .build();

      /**
       * Loaded from userType, so it must follow that field; every FieldMeta below reads its member
       * from this model.
       */
      private schemarise.alfa.runtime.model.Enum MODEL = (schemarise.alfa.runtime.model.Enum) loadModel(getClass(), userType);


      /**
       * Enum members carry no data to read, so no supplier exists for any field name.
       */
      public Optional<Function<FlatObj__ItemType,Supplier>> getFieldSupplier(String fieldName)
      {
      return Optional.empty();

      }

      /**
       * Likewise there is no consumer, since this descriptor has no builder to write into.
       */
      public Optional<BiConsumer<Builder, DataSupplier>> getFieldConsumer(String fieldName)
      {
      return Optional.empty();

      }

         
            /**
             * Wraps the model field for one member. The four empty slots take the supplier, the
             * consumer and their inner forms, and the enum has nothing to read or write.
             */
            public FieldMeta baby_FoodMeta = new FieldMeta(
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               MODEL.getAllFields().get("Baby Food")
               );
            public FieldMeta fruitsMeta = new FieldMeta(
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               MODEL.getAllFields().get("Fruits")
               );
            public FieldMeta clothesMeta = new FieldMeta(
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               MODEL.getAllFields().get("Clothes")
               );
            public FieldMeta meatMeta = new FieldMeta(
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               MODEL.getAllFields().get("Meat")
               );
            public FieldMeta householdMeta = new FieldMeta(
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               MODEL.getAllFields().get("Household")
               );
            public FieldMeta vegetablesMeta = new FieldMeta(
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               MODEL.getAllFields().get("Vegetables")
               );
            public FieldMeta beveragesMeta = new FieldMeta(
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               MODEL.getAllFields().get("Beverages")
               );
            public FieldMeta foodMeta = new FieldMeta(
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               MODEL.getAllFields().get("Food")
               );
            public FieldMeta cosmeticsMeta = new FieldMeta(
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               MODEL.getAllFields().get("Cosmetics")
               );
            public FieldMeta snacksMeta = new FieldMeta(
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               MODEL.getAllFields().get("Snacks")
               );
            public FieldMeta personal_CareMeta = new FieldMeta(
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               MODEL.getAllFields().get("Personal Care")
               );
            public FieldMeta cerealMeta = new FieldMeta(
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               MODEL.getAllFields().get("Cereal")
               );
            public FieldMeta office_SuppliesMeta = new FieldMeta(
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               Optional.empty(),
               MODEL.getAllFields().get("Office Supplies")
               );
      
      /**
       * With no builder, hasBuilder and convertableToBuilder report false, and both builder
       * methods throw UnsupportedOperationException.
       */
      public boolean hasBuilder()
      {
         return false;
      }
      
      public boolean convertableToBuilder()
      {
         return false;
      }

      public Builder builder()
   {
      throw new UnsupportedOperationException();
   }
   
      public Builder builder(IBuilderConfig cc)
   {
      throw new UnsupportedOperationException();
   }
         
      /**
       * Java runs all field initializers of this class before this body, so super.init() sees
       * MODEL, every FieldMeta and both maps already set.
       */
      public FlatObj__ItemTypeDescriptor(){ super.init(); }
      
      /**
       * No asserts are declared for this enum, so the map is empty and read-only.
       */
      protected Map<String,Assert> _asserts_ =
         Collections.unmodifiableMap(new LinkedHashMap<String,Assert>(){{  }});

      /**
       * Insertion order follows field ids 0 to 12, so iterating visits members in declaration
       * order. The unmodifiable wrapper makes any put by a caller throw
       * UnsupportedOperationException.
       */
      protected Map<String, FieldMeta<FlatObj__ItemType>> _fieldsMeta_ = 
	      Collections.unmodifiableMap(new LinkedHashMap<String, FieldMeta<FlatObj__ItemType>>(){{ 
	         put("Baby Food", baby_FoodMeta);   
	         put("Fruits", fruitsMeta);   
	         put("Clothes", clothesMeta);   
	         put("Meat", meatMeta);   
	         put("Household", householdMeta);   
	         put("Vegetables", vegetablesMeta);   
	         put("Beverages", beveragesMeta);   
	         put("Food", foodMeta);   
	         put("Cosmetics", cosmeticsMeta);   
	         put("Snacks", snacksMeta);   
	         put("Personal Care", personal_CareMeta);   
	         put("Cereal", cerealMeta);   
	         put("Office Supplies", office_SuppliesMeta);   
	
	   }});


      public UdtDataType getUdtDataType()
      {
      	return userType;
      }

      public Map<String, Assert> getAsserts()
      {
         return _asserts_;
      }

      public Map<String, FieldMeta<FlatObj__ItemType>> getAllFieldsMeta()
      {
         return _fieldsMeta_;
      }
      
      /**
       * Maps an id back to its member name, for example 10 to "Personal Care"; ids outside 0 to 12
       * throw AlfaRuntimeException.
       */
      public String fieldIdName(int id)
      {
         switch(id)
         {
            case FIELD_ID_BABY_FOOD: return "Baby Food";
            case FIELD_ID_FRUITS: return "Fruits";
            case FIELD_ID_CLOTHES: return "Clothes";
            case FIELD_ID_MEAT: return "Meat";
            case FIELD_ID_HOUSEHOLD: return "Household";
            case FIELD_ID_VEGETABLES: return "Vegetables";
            case FIELD_ID_BEVERAGES: return "Beverages";
            case FIELD_ID_FOOD: return "Food";
            case FIELD_ID_COSMETICS: return "Cosmetics";
            case FIELD_ID_SNACKS: return "Snacks";
            case FIELD_ID_PERSONAL_CARE: return "Personal Care";
            case FIELD_ID_CEREAL: return "Cereal";
            case FIELD_ID_OFFICE_SUPPLIES: return "Office Supplies";
            default: throw new AlfaRuntimeException("Unknown field id " + id);
         }
      }

      /**
       * Each id equals the ordinal of the matching enum constant, and each name equals its value.
       * fieldIdName and _fieldsMeta_ rely on these pairs to agree.
       */
      public static final short FIELD_ID_BABY_FOOD = 0;
      public static final String FIELD_BABY_FOOD = "Baby Food";
      public static final short FIELD_ID_FRUITS = 1;
      public static final String FIELD_FRUITS = "Fruits";
      public static final short FIELD_ID_CLOTHES = 2;
      public static final String FIELD_CLOTHES = "Clothes";
      public static final short FIELD_ID_MEAT = 3;
      public static final String FIELD_MEAT = "Meat";
      public static final short FIELD_ID_HOUSEHOLD = 4;
      public static final String FIELD_HOUSEHOLD = "Household";
      public static final short FIELD_ID_VEGETABLES = 5;
      public static final String FIELD_VEGETABLES = "Vegetables";
      public static final short FIELD_ID_BEVERAGES = 6;
      public static final String FIELD_BEVERAGES = "Beverages";
      public static final short FIELD_ID_FOOD = 7;
      public static final String FIELD_FOOD = "Food";
      public static final short FIELD_ID_COSMETICS = 8;
      public static final String FIELD_COSMETICS = "Cosmetics";
      public static final short FIELD_ID_SNACKS = 9;
      public static final String FIELD_SNACKS = "Snacks";
      public static final short FIELD_ID_PERSONAL_CARE = 10;
      public static final String FIELD_PERSONAL_CARE = "Personal Care";
      public static final short FIELD_ID_CEREAL = 11;
      public static final String FIELD_CEREAL = "Cereal";
      public static final short FIELD_ID_OFFICE_SUPPLIES = 12;
      public static final String FIELD_OFFICE_SUPPLIES = "Office Supplies";

      @Override
      public String getChecksum()
      { return "1a8b781c:"; }
      
   }
}
