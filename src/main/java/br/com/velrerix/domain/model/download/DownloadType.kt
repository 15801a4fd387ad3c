/*
 * Tells downloads kept on the device apart from downloads opened as links.
 */
package br.com.velrerix.domain.model.download

/**
 * FILE downloads are saved on the device and opened from there; LINK downloads are opened in the
 * browser.
 */
enum class DownloadType {
    FILE,
    LINK,
}
