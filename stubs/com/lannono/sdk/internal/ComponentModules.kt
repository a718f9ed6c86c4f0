package com.lannono.sdk.internal

import android.content.Context

/*
 * Stand-ins for the Callsign SDK's dependency modules (vendor code that can't be had): ComponentHolder builds the
 * SDK's component from them. Each module is a type only; ComponentModules keeps what it is handed.
 */
class ApiModule

class StorageModule

class RepositoryModule

class UseCaseModule

class ProviderModule<T>

class ExecutorModule private constructor() {
    companion object {
        @JvmStatic
        fun create() = ExecutorModule()
    }
}

class ComponentModules(
    val api: ApiModule,
    val storage: StorageModule,
    val repository: RepositoryModule,
    val useCases: UseCaseModule,
    val executors: ExecutorModule,
    val providers: ProviderModule<*>,
    val context: Context?
)
