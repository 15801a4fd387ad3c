package br.com.velrerix.domain.model.fields

/** Thrown by a mandatory field's validation when the field was left blank. */
class MandatoryFieldThrowable : Throwable("Mandatory field is blank")
