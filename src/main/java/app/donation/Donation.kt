/*
 * Holds a donation's id with optional billet and pix payment data.
 */
package app.donation

import payment.Billet
import payment.Pix

data class Donation(val id: Long, val billet: Billet?, val pix: Pix?)
