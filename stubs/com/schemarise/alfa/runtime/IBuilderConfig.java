// Stand-in for the ALFA Java runtime, written from what the generated types call.
package com.schemarise.alfa.runtime;

import java.util.Optional;

public interface IBuilderConfig {
	Optional<IBuilderFactory> getCustomBuilderFactory();

	boolean shouldValidateOnBuild();
}
