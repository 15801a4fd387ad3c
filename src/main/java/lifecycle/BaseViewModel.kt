/*
 * Empty ViewModel with no state; because it is not open, no class can extend it.
 */
package lifecycle

import androidx.lifecycle.ViewModel

class BaseViewModel : ViewModel() {}
