/*
 * Hosts the terms-of-use fragment. On first creation it reads a serialized array of terms from the
 * intent extras under TERMS_OF_USE_LIST and passes it to the fragment's arguments under the same
 * key. On re-creation the fragment manager restores the fragment, so extras are not read again.
 * Back presses are ignored.
 */
package br.com.velrerix.presentation.termsofuse

import android.os.Bundle
import br.com.velrerix.domain.model.termsofuse.TermsOfUse
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.xmission.R
import androidx.core.os.bundleOf
import app.databinding.ActivityTermsOfUseBinding
import app.binding2.BindingDelegateFactory

class TermsOfUseActivity : BaseActivity() {
    companion object
    private val bindingDelegate = BindingDelegateFactory.createDelegate<ActivityTermsOfUseBinding>(R.layout.activity_terms_of_use)
    private val binding: ActivityTermsOfUseBinding by bindingDelegate

    private var termsOfUseList: Array<TermsOfUse> = emptyArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this

        if (savedInstanceState == null) {
            intent.extras?.let {
                // The extra must be an Array of TermsOfUse; when the intent has no extras the
                // fragment gets the empty array.
                termsOfUseList = it.getSerializable("TERMS_OF_USE_LIST") as Array<TermsOfUse>
            }
            showTermsOfUseFragment()
        }
    }

    private fun showTermsOfUseFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.terms_of_use_fragment,
                TermsOfUseFragment::class.java,
                bundleOf("TERMS_OF_USE_LIST" to termsOfUseList),
            ).commit()
    }

    /**
     * Not calling super keeps the back press from closing this screen.
     */
    override fun onBackPressed() {
        // do nothing.
    }
}
