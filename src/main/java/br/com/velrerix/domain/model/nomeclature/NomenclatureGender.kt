/*
 * The gender of a nomenclature, read from JSON by Gson and from stored text by fromName.
 */
package br.com.velrerix.domain.model.nomeclature

import com.google.gson.annotations.SerializedName

/**
 * Grammatical gender of a nomenclature, which picks the male or female wording of a label.
 */
enum class NomenclatureGender {
    /**
     * Gson accepts either the letter or the word, and writes the letter.
     */
    @SerializedName(value = "M", alternate = ["male"])
    MALE,

    @SerializedName(value = "F", alternate = ["female"])
    FEMALE,

    @SerializedName(value = "N", alternate = ["neutral"])
    NEUTRAL;

    /**
     * fromName compares the text exactly with the constant names, case included.
     */
    companion object {
        /**
         * The stored name of a gender back to the gender; an unknown or empty one is MALE, the
         * default the labels fall back to.
         */
        fun fromName(name: String?): NomenclatureGender = values().firstOrNull { it.name == name } ?: MALE
    }
}
