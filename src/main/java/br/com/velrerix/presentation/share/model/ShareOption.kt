/*
 * Lists the direct share targets. The ordinals follow the order of declaration.
 */
package br.com.velrerix.presentation.share.model

/**
 * The apps the share sheet can send a link to directly.
 */
enum class ShareOption {
    WHATSAPP,
    TELEGRAM,
    FACEBOOK,
    TWITTER
}
