/*
 * The file types the download icons know, with NONE for every other extension.
 */
package br.com.velrerix.domain.model.download

/**
 * The file types the download rows tell apart (by icon); any other extension is NONE.
 */
enum class FileExtension {
    JPG,
    JPEG,
    PNG,
    PDF,
    NONE,
}
