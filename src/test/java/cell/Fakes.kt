/*
 * Builds a JDK dynamic proxy for interface T, so a test can script any dependency with one lambda
 * keyed by the called method's name.
 */
package cell

import java.lang.reflect.Proxy

/**
 * An implementation of interface T whose calls go to answer(methodName, args); the
 * continuation of a suspend call is left out of args.
 */
inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        val list = (args ?: arrayOf()).filterNot { it is kotlin.coroutines.Continuation<*> }
        answer(method.name, list)
    } as T
