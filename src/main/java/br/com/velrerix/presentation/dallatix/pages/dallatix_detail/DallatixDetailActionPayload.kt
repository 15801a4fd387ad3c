/*
 * Pairs a detail action with an untyped, nullable payload that receivers must cast.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_detail

class DallatixDetailActionPayload(
    val action: DallatixDetailAction,
    val payload: Any?
)
