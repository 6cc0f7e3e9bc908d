import com.schemarise.alfa.runtime.TypeDescriptor;

import enumtest.EnumRefData;
import enumtest.Foo;
import enumtest.Foo__Embedded;
import obretia.FlatObj__ItemType;
import welnovan.Address;
import welnovan.UKAddress;

// A caller of the library: looks enums up, builds and changes a Foo, builds an Address.
public class Example {

	// the caller's own value of the abstract case type UKAddress
	record Postcode(String code) implements UKAddress {
		public TypeDescriptor descriptor() {
			return null;
		}
	}

	public static void main(String[] args) {
		// fromValue matches the schema value, "Baby Food" with its space, not the constant name
		// Baby_Food; a name that matches nothing gives null.
		System.out.println("fromValue(\"Baby Food\") = " + FlatObj__ItemType.fromValue("Baby Food"));
		System.out.println("fromValue(\"N/A\") = " + EnumRefData.fromValue("N/A"));

		Foo foo = Foo.builder().setEmbedded(Foo__Embedded.N_A).setEnumRef(EnumRefData.test).build();
		System.out.println("built: " + foo);

		Foo.FooBuilder copy = foo.toBuilder();
		// The builder from toBuilder holds a copy of foo's fields, so changing EnumRef leaves foo
		// as it was and equals prints false.
		copy.modify(Foo.FooDescriptor.FIELD_ENUMREF, EnumRefData.N_A);
		Foo changed = copy.build();
		System.out.println("changed: " + changed + ", equal to the first: " + changed.equals(foo));

		// An Address holds exactly one case; here it is Case1, filled with the caller's own
		// UKAddress value.
		Address address = Address.builder().setCase1(new Postcode("SW1A 1AA")).build();
		System.out.println("address: " + address + ", case " + address.caseName());
	}
}
