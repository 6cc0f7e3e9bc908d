/*
 * Checks that Foo.builder and Address.builder follow a caller's IBuilderConfig. When the config
 * supplies a custom factory, that factory hands out the builder, and for Foo it also creates the
 * built object, which is validated only when the config asks for it. CallerConfig records each
 * factory call as a string in its calls list. CallerFoo shares that same list, so its validate
 * call lands in the same log and the tests can assert the exact order of calls. The last test
 * checks that the default BuilderConfig has no factory and yields the generated concrete classes.
 */
package enumtest;

import static org.junit.jupiter.api.Assertions.*;

import com.schemarise.alfa.runtime.AlfaObject;
import com.schemarise.alfa.runtime.Builder;
import com.schemarise.alfa.runtime.BuilderConfig;
import com.schemarise.alfa.runtime.IBuilderConfig;
import com.schemarise.alfa.runtime.IBuilderFactory;
import com.schemarise.alfa.runtime.TypeDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;
import welnovan.Address;
import welnovan.UKAddress;

class BuilderConfigTest {

	// a caller's config whose factory hands out the generated builders and creates its own Foo
	static class CallerConfig implements IBuilderConfig, IBuilderFactory {
		/**
		 * Returned by shouldValidateOnBuild; a false value lets the first test show that build
		 * then skips validate.
		 */
		final boolean validate;
		final List<String> calls = new ArrayList<>();

		CallerConfig(boolean validate) {
			this.validate = validate;
		}

		public Optional<IBuilderFactory> getCustomBuilderFactory() {
			return Optional.of(this);
		}

		public boolean shouldValidateOnBuild() {
			return validate;
		}

		/**
		 * Logs the type's fully qualified name, then delegates to the descriptor's own builder
		 * with the same config, so the builder itself is still the generated one.
		 */
		public Builder builder(IBuilderConfig cc, TypeDescriptor td, Object... args) {
			calls.add("builder " + td.getUdtDataType().getFullyQualifiedName());
			return td.builder(cc);
		}

		/**
		 * fieldValues comes in field id order, so index 0 is the Embedded value and index 1 is the
		 * EnumRef value, matching the casts below.
		 */
		public AlfaObject create(IBuilderConfig cc, TypeDescriptor td, Object[] fieldValues) {
			calls.add("create " + List.of(fieldValues));
			return new CallerFoo((Foo__Embedded) fieldValues[0], (EnumRefData) fieldValues[1], calls);
		}
	}

	/**
	 * The record components are named like Foo's getters, so they implement them; calls is a
	 * component too, so equals also compares the log list, which is why the expected value below
	 * is built with config.calls.
	 */
	record CallerFoo(Foo__Embedded getEmbedded, EnumRefData getEnumRef, List<String> calls) implements Foo {
		public TypeDescriptor descriptor() {
			return Foo.FooDescriptor.INSTANCE;
		}

		public Object get(String fieldName) {
			// Any name other than Embedded returns the EnumRef value.
			return fieldName.equals("Embedded") ? getEmbedded : getEnumRef;
		}

		public void validate(IBuilderConfig cc) {
			calls.add("validate");
		}
	}

	record Uk(String postcode) implements UKAddress {
		public TypeDescriptor descriptor() {
			return null;
		}
	}

	@Test
	void customFactoryBuildsAndCreatesFooValidatingWhenConfigured() {
		CallerConfig config = new CallerConfig(true);
		Foo foo = Foo.builder(config).setEmbedded(Foo__Embedded.N_A).setEnumRef(EnumRefData.test).build();
		assertEquals(new CallerFoo(Foo__Embedded.N_A, EnumRefData.test, config.calls), foo);
		// The order is fixed: the builder is requested first, then create gets both values in id
		// order, then validate runs on the created object.
		assertEquals(List.of("builder enumtest.Foo", "create [N_A, test]", "validate"), config.calls);

		CallerConfig noValidation = new CallerConfig(false);
		Foo.builder(noValidation).setEmbedded(Foo__Embedded.N_A).setEnumRef(EnumRefData.test).build();
		// With validation off, the log stops after create.
		assertEquals(List.of("builder enumtest.Foo", "create [N_A, test]"), noValidation.calls);
	}

	@Test
	void customFactoryGivesTheAddressBuilder() {
		CallerConfig config = new CallerConfig(true);
		Address address = Address.builder(config).setCase1(new Uk("SW1A 1AA")).build();
		assertEquals(new Uk("SW1A 1AA"), address.getCase1());
		// Address logs only the builder request; no create entry is expected for it.
		assertEquals(List.of("builder welnovan.Address"), config.calls);
	}

	@Test
	void defaultConfigUsesTheGeneratedBuilders() {
		IBuilderConfig config = BuilderConfig.getInstance();
		assertTrue(config.getCustomBuilderFactory().isEmpty());
		Foo foo = Foo.builder(config).setEmbedded(Foo__Embedded.N_A).setEnumRef(EnumRefData.test).build();
		assertInstanceOf(Foo._FooConcrete.class, foo);
		assertInstanceOf(Address.CaseCase1.class, Address.builder(config).setCase1(new Uk("SW1A 1AA")).build());
	}
}
