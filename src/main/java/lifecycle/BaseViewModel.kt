package lifecycle

import androidx.lifecycle.i0_2

/**
 * Declares no members and adds nothing beyond its superclass.
 */
class BaseViewModel : i0_2() {}
