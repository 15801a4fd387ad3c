/*
 * A frame layout that inflates its data-bound layout into itself and holds a share view model set
 * through setConfiguration, which hands the model to the binding and publishes it through a
 * read-only LiveData.
 */
package br.com.velrerix.presentation.share.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.databinding.ShareBottomViewBinding
import app.share.ShareViewModel

@SuppressLint("ViewConstructor")
class ShareBottomView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        private val mutableConfiguration = MutableLiveData<ShareViewModel>()
        val configuration: LiveData<ShareViewModel> = mutableConfiguration

        var binding: ShareBottomViewBinding

        init {
            binding = ShareBottomViewBinding.inflate(LayoutInflater.from(context), this, true)
        }

        fun setConfiguration(configuration: ShareViewModel) {
            // postValue reaches observers later on the main thread, so observers of configuration
            // see the model after the binding already has it.
            this.mutableConfiguration.postValue(configuration)
            this.binding.setViewModel(configuration)
        }
    }
