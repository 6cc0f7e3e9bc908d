/*
 * Checks the enum types EnumRefData, Foo__Embedded and FlatObj__ItemType. fromValue finds a
 * constant by its schema value, which can differ from the Java constant name. Each descriptor
 * reports the enum meta type, the fully qualified name and the constants by field id.
 */
package enumtest;

import static org.junit.jupiter.api.Assertions.*;

import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.TypeDescriptor;

import java.util.Optional;

import obretia.FlatObj__ItemType;
import org.junit.jupiter.api.Test;
import schemarise.alfa.runtime.model.UdtMetaType;

class EnumTest {

	@Test
	void fromValueFindsTheConstantBySchemaValue() {
		assertSame(EnumRefData.N_A, EnumRefData.fromValue("N/A"));
		assertSame(Foo__Embedded.test, Foo__Embedded.fromValue("test"));
		assertSame(FlatObj__ItemType.Baby_Food, FlatObj__ItemType.fromValue("Baby Food"));
		assertEquals("Baby Food", FlatObj__ItemType.Baby_Food.value());
		assertEquals(Optional.of("N/A"), Foo__Embedded.N_A.getLexicalValue());
		// In these two cases the lexical value holds the schema spelling N/A of the constant N_A,
		// and is empty for test, whose Java name matches its value.
		assertEquals(Optional.empty(), EnumRefData.test.getLexicalValue());

		// A lookup by the Java name or with different letter case returns null rather than
		// throwing.
		assertNull(EnumRefData.fromValue("N_A"));
		assertNull(Foo__Embedded.fromValue("Test"));
		assertNull(FlatObj__ItemType.fromValue("Baby_Food"));
	}

	@Test
	void descriptorsDescribeTheEnumTypes() {
		TypeDescriptor[] descriptors = {EnumRefData.test.descriptor(), Foo__Embedded.Foo__EmbeddedDescriptor.INSTANCE, FlatObj__ItemType.Cereal.descriptor()};
		String[] names = {"enumtest.EnumRefData", "enumtest.Foo__Embedded", "obretia.FlatObj__ItemType"};
		String[] secondConstants = {"test", "test", "Fruits"};
		for (int i = 0; i < descriptors.length; i++) {
			TypeDescriptor d = descriptors[i];
			assertEquals(UdtMetaType.enumType, d.getUdtDataType().getUdtType());
			assertEquals(names[i], d.getUdtDataType().getFullyQualifiedName());
			// Field ids count from zero, so id 1 names the second constant of each enum.
			assertEquals(secondConstants[i], d.fieldIdName(1));
			assertNotNull(d.getAllFieldsMeta().get(secondConstants[i]));
			// An id past the last constant throws; enums also have no builder, so builder() throws
			// and convertableToBuilder is false.
			assertThrows(AlfaRuntimeException.class, () -> d.fieldIdName(99));
			assertThrows(UnsupportedOperationException.class, d::builder);
			assertFalse(d.convertableToBuilder());
		}
		// FlatObj__ItemType has 13 constants with ids 0 to 12; the schema value at id 12 contains
		// a space.
		assertEquals("Office Supplies", FlatObj__ItemType.FlatObj__ItemTypeDescriptor.INSTANCE.fieldIdName(12));
		assertEquals(13, FlatObj__ItemType.FlatObj__ItemTypeDescriptor.INSTANCE.getAllFieldsMeta().size());
		assertEquals("b0beb8b5:", EnumRefData.EnumRefDataDescriptor.INSTANCE.getChecksum());
		assertEquals("1a8b781c:", FlatObj__ItemType.FlatObj__ItemTypeDescriptor.INSTANCE.getChecksum());
		// Enum constants have no field supplier or consumer, so codecs get Optional.empty() for
		// them.
		assertEquals(Optional.empty(), EnumRefData.EnumRefDataDescriptor.INSTANCE.getFieldSupplier("test"));
		assertEquals(Optional.empty(), FlatObj__ItemType.FlatObj__ItemTypeDescriptor.INSTANCE.getFieldConsumer("Meat"));
	}
}
