/*
 * Declares an empty final class that has no fields or methods.
 */
package br.com.velrerix.presentation.donation.options;

public final class DonationOptionsHelper {
}
