package cell

/**
 * Representa uma reunião de célula cancelada
 * @property isReported Se a reunião de célula está reportada
 * @property isCanceled Se a reunião houve um cancelamento
 * @property cancelReason Motivo do cancelamento
 * @property cancelReasonText Texto com explicação do motivo do cancelamento
 */
data class CellMeetingCanceled(
    val isReported: Boolean,
    val isCanceled: Boolean,
    val cancelReason: String,
    val cancelReasonText: String?
)
