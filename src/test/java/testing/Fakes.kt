package testing

import java.lang.reflect.Proxy

/** A proxy of interface [T]: a method named in [answers] returns its answer, Boolean methods false, others null. */
inline fun <reified T> fake(answers: Map<String, Any?> = emptyMap()): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, _ ->
        when {
            method.name in answers -> answers[method.name]
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.returnType == Boolean::class.javaPrimitiveType -> false
            else -> null
        }
    } as T
