/*
 * Exercises the untagged union Address, whose Case1 holds a caller's UKAddress and whose Case2
 * holds a caller's USAddress. A built Address is a CaseCase1 or a CaseCase2 and holds exactly one
 * value. The tests cover setting a case by name or by the value's type, and equality and hashing
 * by case and value. They also cover the rejection of invalid, duplicate, missing or wrongly typed
 * cases, copying through toBuilder, and the codec hooks on AddressDescriptor.
 */
package welnovan;

import static org.junit.jupiter.api.Assertions.*;

import com.schemarise.alfa.runtime.AlfaRuntimeException;
import com.schemarise.alfa.runtime.DataConsumer;
import com.schemarise.alfa.runtime.DataSupplier;
import com.schemarise.alfa.runtime.IBuilderConfig;
import com.schemarise.alfa.runtime.TypeDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import schemarise.alfa.runtime.model.EnumDataType;
import schemarise.alfa.runtime.model.UdtDataType;
import schemarise.alfa.runtime.model.asserts.ConstraintType;

class AddressTest {

	// a caller's values of the abstract case types; a blank one is invalid
	record Uk(String postcode) implements UKAddress {
		public TypeDescriptor descriptor() {
			return null;
		}

		/**
		 * Building an Address runs this validate on the case value, which is how a blank postcode
		 * makes build throw IllegalArgumentException.
		 */
		public void validate(IBuilderConfig cc) {
			if (postcode.isBlank()) throw new IllegalArgumentException("blank postcode");
		}
	}

	record Us(String zip) implements USAddress {
		public TypeDescriptor descriptor() {
			return null;
		}
	}

	@Test
	void buildsAnAddressFromEitherCase() {
		Address uk = Address.builder().setCase1(new Uk("SW1A 1AA")).build();
		assertInstanceOf(Address.CaseCase1.class, uk);
		assertTrue(uk.isCase1());
		assertFalse(uk.isCase2());
		assertEquals(new Uk("SW1A 1AA"), uk.getCase1());
		assertEquals("Case1", uk.caseName());
		assertEquals("welnovan.Address{Case1=Uk[postcode=SW1A 1AA]}", uk.toString());

		Address.AddressBuilder b = Address.builder();
		// setByType picks the case from the value's type: Us implements USAddress, so Case2 is
		// set.
		b.setByType(new Us("10001"));
		Address us = b.build();
		assertInstanceOf(Address.CaseCase2.class, us);
		assertEquals(new Us("10001"), us.caseValue());
		// Asking for the case that is not set throws IllegalStateException rather than returning
		// null.
		assertThrows(IllegalStateException.class, us::getCase1);

		assertEquals(Address.builder().setCase1(new Uk("SW1A 1AA")).build(), uk);
		assertEquals(Address.builder().setCase1(new Uk("SW1A 1AA")).build().hashCode(), uk.hashCode());
		// Equality needs both the same case and an equal value, so a different postcode or a
		// different case compares unequal.
		assertNotEquals(Address.builder().setCase1(new Uk("EC1A 1BB")).build(), uk);
		assertNotEquals(us, uk);
	}

	@Test
	void refusesInvalidOrAmbiguousCases() {
		assertThrows(IllegalArgumentException.class, () -> Address.builder().setCase1(new Uk(" ")).build());
		// A second case is refused at its setter, and the message names the case already set,
		// Case1.
		Exception e = assertThrows(AlfaRuntimeException.class, () -> Address.builder().setCase1(new Uk("SW1A 1AA")).setCase2(new Us("10001")));
		assertTrue(e.getMessage().contains("Case1"), e.getMessage());
		// An Address with no case set cannot be built.
		assertThrows(AlfaRuntimeException.class, () -> Address.builder().build());
		// A String implements neither case type, so setByType refuses it.
		assertThrows(AlfaRuntimeException.class, () -> Address.builder().setByType("10001"));
		assertThrows(AlfaRuntimeException.class, () -> Address.builder().setCase2(null));
	}

	@Test
	void copiesAndChangesAnAddress() {
		Address uk = Address.builder().setCase1(new Uk("SW1A 1AA")).build();
		Address.AddressBuilder copy = uk.toBuilder();
		assertEquals(uk, copy.build());

		// modify replaces the value of the case that is set; a name other than Case1 or Case2
		// fails with UnknownField.
		copy.modify("Case1", new Uk("EC1A 1BB"));
		assertEquals(new Uk("EC1A 1BB"), copy.build().getCase1());
		AlfaRuntimeException m = assertThrows(AlfaRuntimeException.class, () -> copy.modify("Case3", new Us("10001")));
		assertEquals(ConstraintType.UnknownField, m.getConstraintType());
	}

	@Test
	void codecsReadAndWriteCasesThroughTheDescriptor() {
		List<Object> consumed = new ArrayList<>();
		DataConsumer consumer = new DataConsumer() {
			public void consume(EnumDataType dt, Object value) {
				// Neither case is an inline enum, so this overload must never be reached.
				fail("no enum case");
			}

			public void consume(UdtDataType dt, Object value) {
				consumed.add(dt.getFullyQualifiedName());
				consumed.add(value);
			}
		};
		// Each case's supplier gets an Address with that case set and reports its value under the
		// case's named type, welnovan.UKAddress or welnovan.USAddress.
		Address.AddressDescriptor.INSTANCE.getFieldSupplier("Case1").get().accept(Address.builder().setCase1(new Uk("SW1A 1AA")).build(), consumer);
		Address.AddressDescriptor.INSTANCE.getFieldSupplier("Case2").get().accept(Address.builder().setCase2(new Us("10001")).build(), consumer);
		assertEquals(List.of("welnovan.UKAddress", new Uk("SW1A 1AA"), "welnovan.USAddress", new Us("10001")), consumed);

		DataSupplier supplier = new DataSupplier() {
			public Object enumValue(EnumDataType dt) {
				return fail("no enum case");
			}

			public Object objectValue(UdtDataType dt) {
				// The Case2 consumer asks only for the USAddress type; every other name gets null.
				return dt.getFullyQualifiedName().equals("welnovan.USAddress") ? new Us("94105") : null;
			}
		};
		Address.AddressBuilder builder = Address.builder();
		// Only Case2 is fed through its consumer, so the builder holds one case, and build then
		// succeeds with the supplied value in Case2.
		Address.AddressDescriptor.INSTANCE.getFieldConsumer("Case2").get().accept(builder, supplier);
		assertEquals(new Us("94105"), builder.build().getCase2());
	}
}
