/*
 * Wraps a Koin lookup of ProfileViewModel as a zero-argument function, so a caller can fetch the
 * view model for the given store owner, qualifier and parameters when needed.
 */
package br.com.velrerix.presentation.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import profile.ProfileViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ProfileViewModelProvider(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return viewModelStoreOwner.getViewModel(ProfileViewModel::class, qualifier, parameters)
    }
}
