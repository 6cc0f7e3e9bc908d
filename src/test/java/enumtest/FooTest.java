/*
 * Exercises the record Foo, which has an inline enum field, Embedded, and a field of the named
 * enum type EnumRefData. The tests cover building, value equality, hashCode and toString, and the
 * refusal of missing, null and unknown fields. They also cover copying through toBuilder and
 * modify, and the per-field codec hooks on FooDescriptor. The helper foo builds with the default
 * builder, so each comparison is against a freshly built value.
 */
package enumtest;

import static org.junit.jupiter.api.Assertions.*;

import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.DataConsumer;
import com.schemarise.alfa.runtime.DataSupplier;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import schemarise.alfa.runtime.model.EnumDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

class FooTest {

	private static Foo foo(Foo__Embedded embedded, EnumRefData enumRef) {
		return Foo.builder().setEmbedded(embedded).setEnumRef(enumRef).build();
	}

	@Test
	void buildsAFoo() {
		Foo foo = foo(Foo__Embedded.N_A, EnumRefData.test);
		assertSame(Foo__Embedded.N_A, foo.getEmbedded());
		assertSame(EnumRefData.test, foo.get("EnumRef"));
		assertEquals(foo(Foo__Embedded.N_A, EnumRefData.test), foo);
		assertEquals(foo(Foo__Embedded.N_A, EnumRefData.test).hashCode(), foo.hashCode());
		assertNotEquals(foo(Foo__Embedded.test, EnumRefData.test), foo);
		// toString puts the fully qualified type name first, then the fields in declaration order
		// as Name=value inside braces.
		assertEquals("enumtest.Foo{Embedded=N_A, EnumRef=test}", foo.toString());
	}

	@Test
	void refusesMissingFieldsNullsAndUnknownNames() {
		Exception e = assertThrows(AlfaRuntimeException.class, () -> Foo.builder().setEmbedded(Foo__Embedded.N_A).build());
		// The message names only the fields still unset, so Embedded, which was set, must not
		// appear in it.
		assertTrue(e.getMessage().contains("EnumRef") && !e.getMessage().contains("Embedded"), e.getMessage());
		e = assertThrows(AlfaRuntimeException.class, () -> Foo.builder().build());
		// With nothing set, both names appear in field id order, joined by a comma and a space.
		assertTrue(e.getMessage().contains("Embedded, EnumRef"), e.getMessage());

		// A null is refused by the setter itself, before build is ever reached.
		e = assertThrows(AlfaRuntimeException.class, () -> Foo.builder().setEnumRef(null));
		assertTrue(e.getMessage().contains("EnumRef"), e.getMessage());

		Foo foo = foo(Foo__Embedded.N_A, EnumRefData.test);
		assertThrows(AlfaRuntimeException.class, () -> foo.get("Other"));
		// modify with an unknown name fails with the constraint type UnknownField; for get, the
		// test only requires that some AlfaRuntimeException is thrown.
		AlfaRuntimeException m = assertThrows(AlfaRuntimeException.class, () -> foo.toBuilder().modify("Other", EnumRefData.test));
		assertEquals(ConstraintType.UnknownField, m.getConstraintType());
	}

	@Test
	void copiesAndChangesAFoo() {
		Foo foo = foo(Foo__Embedded.N_A, EnumRefData.test);
		// toBuilder returns a builder that already holds every field, so building it without
		// changes gives a Foo equal to the original.
		Foo.FooBuilder copy = foo.toBuilder();
		assertSame(EnumRefData.test, copy.getEnumRef());
		assertEquals(foo, copy.build());

		// The same builder is reused after build; after Embedded is changed, it builds a second
		// Foo that differs from the first.
		copy.modify("Embedded", Foo__Embedded.test);
		assertEquals(foo(Foo__Embedded.test, EnumRefData.test), copy.build());
	}

	@Test
	void codecsReadAndWriteFieldsThroughTheDescriptor() {
		List<Object> consumed = new ArrayList<>();
		DataConsumer consumer = new DataConsumer() {
			public void consume(EnumDataType dt, Object value) {
				consumed.add(dt);
				consumed.add(value);
			}

			public void consume(UdtDataType dt, Object value) {
				consumed.add(dt.getFullyQualifiedName());
				consumed.add(value);
			}
		};
		Foo foo = foo(Foo__Embedded.N_A, EnumRefData.test);
		// Each field's supplier passes the field's value to the consumer overload for its data
		// type: the inline enum Embedded goes to the EnumDataType overload, and EnumRef goes to
		// the UdtDataType overload named enumtest.EnumRefData.
		Foo.FooDescriptor.INSTANCE.getFieldSupplier("Embedded").get().accept(foo, consumer);
		Foo.FooDescriptor.INSTANCE.getFieldSupplier("EnumRef").get().accept(foo, consumer);
		assertInstanceOf(EnumDataType.class, consumed.get(0));
		// Index 0 holds an EnumDataType instance, so only its type is checked and indices 1 to 3
		// are compared by value.
		assertEquals(List.of(Foo__Embedded.N_A, "enumtest.EnumRefData", EnumRefData.test), consumed.subList(1, 4));

		DataSupplier supplier = new DataSupplier() {
			public Object enumValue(EnumDataType dt) {
				return Foo__Embedded.test;
			}

			public Object objectValue(UdtDataType dt) {
				// The EnumRef consumer asks objectValue for the EnumRefData type, which maps
				// through the schema value N/A to the constant N_A.
				return EnumRefData.fromValue(dt.getFullyQualifiedName().equals("enumtest.EnumRefData") ? "N/A" : null);
			}
		};
		Foo.FooBuilder builder = Foo.builder();
		Foo.FooDescriptor.INSTANCE.getFieldConsumer("Embedded").get().accept(builder, supplier);
		Foo.FooDescriptor.INSTANCE.getFieldConsumer("EnumRef").get().accept(builder, supplier);
		// The consumers write the supplier's values into the builder, so the result carries test
		// and N_A.
		assertEquals(foo(Foo__Embedded.test, EnumRefData.N_A), builder.build());
	}
}
