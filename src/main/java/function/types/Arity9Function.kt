/*
 * Marker function type with nine contravariant inputs, declaring no invoke.
 */
package function.types

interface Arity9Function<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, in P9, out R> : Function<R>
