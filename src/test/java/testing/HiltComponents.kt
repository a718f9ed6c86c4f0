package testing

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import androidx.lifecycle.ViewModel
import java.lang.reflect.Proxy
import javax.inject.Provider

/**
 * The Hilt components a screen's generated base asks its application, activity and fragments for,
 * as one proxy of [injectors] and of Hilt's component and entry-point interfaces: builders hand back
 * the proxy, each `inject` call hands its target to [inject], the view-model factory finds the
 * screen's models already in their stores; a model that a screen asks Hilt for in a nav entry's own
 * store is made by its maker in [viewModels], as Hilt's view-model component would make it.
 */
fun hiltComponents(vararg injectors: Class<*>, viewModels: Map<Class<*>, () -> ViewModel> = emptyMap(), inject: (Any) -> Unit): Any {
    val names = listOf(
        "dagger.hilt.internal.GeneratedComponent",
        "dagger.hilt.android.internal.managers.ActivityRetainedComponentManager\$ActivityRetainedComponentBuilderEntryPoint",
        "dagger.hilt.android.internal.managers.ActivityRetainedComponentManager\$ActivityRetainedLifecycleEntryPoint",
        "dagger.hilt.android.components.ActivityRetainedComponent",
        "dagger.hilt.android.internal.managers.ActivityComponentManager\$ActivityComponentBuilderEntryPoint",
        "dagger.hilt.android.components.ActivityComponent",
        "dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories\$ActivityEntryPoint",
        "dagger.hilt.android.internal.managers.FragmentComponentManager\$FragmentComponentBuilderEntryPoint",
        "dagger.hilt.android.components.FragmentComponent",
        "dagger.hilt.android.flags.FragmentGetContextFix\$FragmentGetContextFixEntryPoint",
        "dagger.hilt.android.internal.lifecycle.HiltViewModelFactory\$ActivityCreatorEntryPoint",
        "dagger.hilt.android.internal.lifecycle.HiltViewModelFactory\$ViewModelFactoriesEntryPoint",
        "dagger.hilt.android.components.ViewModelComponent",
        "dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder",
        "dagger.hilt.android.internal.builders.ActivityComponentBuilder",
        "dagger.hilt.android.internal.builders.FragmentComponentBuilder",
        "dagger.hilt.android.internal.builders.ViewModelComponentBuilder",
    ).map { Class.forName(it) }
    // The component, then one proxy for each builder (their build() methods differ in type).
    val all = mutableListOf<Any>()
    val handler = { proxy: Any, method: java.lang.reflect.Method, args: Array<Any?>? ->
        val type = method.returnType
        when {
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.name == "equals" -> proxy === args?.get(0)
            method.name.startsWith("inject") -> inject(args!![0]!!)
            method.name == "getViewModelKeys" -> viewModels.mapValues { true }
            method.name == "getHiltViewModelMap" -> viewModels.mapValues { (_, make) -> Provider { make() } }
            type.isInstance(proxy) -> proxy
            all.any { type.isInstance(it) } -> all.first { type.isInstance(it) }
            type == Set::class.java -> emptySet<Any>()
            type == Map::class.java -> emptyMap<Any, Any>()
            type.name.endsWith("ActivityRetainedLifecycle") -> RetainedLifecycleImpl()
            type.name.endsWith("InternalFactoryFactory") -> type.declaredConstructors[0].let { c ->
                c.isAccessible = true
                c.newInstance(if (c.parameterTypes[0] == Set::class.java) emptySet<Any>() else emptyMap<Any, Any>(), null)
            }
            else -> null
        }
    }
    val proxy = { types: List<Class<*>> -> Proxy.newProxyInstance(types[0].classLoader, types.toTypedArray()) { p, m, a -> handler(p, m, a) } }
    all += proxy(names.take(13) + injectors)
    names.drop(13).forEach { all += proxy(listOf(it)) }
    return all[0]
}
