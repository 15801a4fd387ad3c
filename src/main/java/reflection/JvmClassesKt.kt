/*
 * Function-style wrappers around the KClass/Class conversions; getJavaObjectType yields the boxed
 * class where java would give the primitive.
 */
package reflection

import kotlin.reflect.KClass

fun <T : Any> KClass<T>.getJavaClass(): Class<T> = java

fun <T : Any> KClass<T>.getJavaObjectType(): Class<T> = javaObjectType

fun <T : Any> Class<T>.getKotlinClass(): KClass<T> = kotlin
