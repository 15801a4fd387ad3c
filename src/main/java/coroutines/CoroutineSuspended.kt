/*
 * Exposes the coroutine intrinsic marker that signals a suspended call.
 */
package coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

fun suspended() = COROUTINE_SUSPENDED
