package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/**
 * One verse of a chapter: its number and its text.
 */
class Verse(
    @SerializedName("number")
    val number: Int,
    @SerializedName("text")
    val text: String?
)
