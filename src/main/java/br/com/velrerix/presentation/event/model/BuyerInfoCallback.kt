/*
 * Receives buyer details one string at a time: name, address, phone, document.
 */
package br.com.velrerix.presentation.event.model

interface BuyerInfoCallback {
    fun setName(name: String)

    fun setAddress(address: String)

    fun setPhone(phone: String)

    fun setDocument(document: String)
}
