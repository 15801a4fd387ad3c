package cell

import br.com.velrerix.domain.model.currency.Money

/**
 * Representa uma reunião de célula preenchida
 * @property isReported Se a reunião de célula está preenchida
 * @property presenceList [List] of [String] com os urls/uris de membership dos membros presentes na reunião
 * @property acceptedJesusList [List] of [String] com os urls/uris de membership que aceitaram Jesus
 * @property observation Observações ou pedidos de oração
 * @property contribution Valor da contribuição
 */
data class CellMeetingReported(
    val isReported: Boolean,
    val presenceList: List<String>,
    val acceptedJesusList: List<String>,
    val observation: String,
    val contribution: Money
)
