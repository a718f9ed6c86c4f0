package environment

import contracts.EnvironmentSettingsStore

/** The environment settings store the app module provides; nothing reads a member of it yet. */
class EnvironmentSettingsStoreImpl : EnvironmentSettingsStore
