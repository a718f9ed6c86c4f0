package contracts

/** Where the environment settings the app module provides are kept. */
interface EnvironmentSettingsStore
