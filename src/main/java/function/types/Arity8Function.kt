/*
 * Marker function type with eight contravariant inputs, declaring no invoke.
 */
package function.types

interface Arity8Function<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, out R> : Function<R>
