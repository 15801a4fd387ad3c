package limits

import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.presentation.paymentnew.model.payment_boundaries_delegate.MinMax

/** An amount out of bounds: which bound it crossed and that bound as money. */
data class LimitCheck(val minMax: MinMax, val money: Money)
