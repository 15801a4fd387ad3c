/*
 * Pairs a player action with an optional payload for one emitted command.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_audio

internal class DallatixDetailAudioCommand(val action: DallatixDetailAudioAction, val payload: Any?)
