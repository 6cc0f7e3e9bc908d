// Stand-in for the ALFA Java runtime, written from what the generated types call.
package com.schemarise.alfa.runtime;

import java.util.Optional;

// the default config: the generated builders, validating on build
public final class BuilderConfig implements IBuilderConfig {
	private static final BuilderConfig INSTANCE = new BuilderConfig();

	private BuilderConfig() {
	}

	public static BuilderConfig getInstance() {
		return INSTANCE;
	}

	public Optional<IBuilderFactory> getCustomBuilderFactory() {
		return Optional.empty();
	}

	public boolean shouldValidateOnBuild() {
		return true;
	}
}
