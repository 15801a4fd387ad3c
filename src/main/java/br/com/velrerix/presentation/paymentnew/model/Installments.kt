package br.com.velrerix.presentation.paymentnew.model

/** The most card installments a payment may be split into (1 means in cash only). */
data class Installments(val count: Int)
