/*
 * Shows a vertical list of images chosen by drawable resource names that the caller passes in the
 * launching intent. start packs the names into a string-list extra. onCreate sets up the toolbar
 * and content view, resolves each name to a drawable, and only then hands the collected drawables
 * to the list adapter. Loading therefore has to run before the list setup, or the adapter would
 * receive an empty list.
 */
package br.com.velrerix.presentation.donation.bankaccount

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.BindingDelegateFactory
import app.databinding.ActivityBankAccountBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.xmission.R
import app.ui.decoration.LastItemSpacingDecoration
import analytics.getResourceId
import app.ui.images.ImagesAdapter

class BankAccountActivity : BaseActivity() {
    private val drawables = mutableListOf<Drawable>()
    private val drawableAdapter = ImagesAdapter()
    private val bindingDelegate = BindingDelegateFactory.createDelegate<ActivityBankAccountBinding>(R.layout.activity_bank_account)
    private val binding by bindingDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbarDefault.toolbar)
        setContentView(binding.root)

        loadDrawables()
        setupRecyclerView()
    }

    private fun loadDrawables() {
        (intent?.getStringArrayListExtra(DRAWABLE_LIST_NAME) as ArrayList<String>).forEach { drawableName ->
            val resourceId = applicationContext.getResourceId(drawableName, "drawable")
            // A zero id counts as no matching resource, so that name is skipped. A null drawable
            // is skipped too, which means the list can be shorter than the names passed in.
            if (resourceId != 0) {
                ContextCompat.getDrawable(applicationContext, resourceId)?.let { drawable -> drawables.add(drawable) }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            adapter = drawableAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Adds spacing after the last item, using the normal padding dimension truncated to
            // whole pixels.
            addItemDecoration(
                LastItemSpacingDecoration(resources.getDimension(R.dimen.padding_or_margin_normal).toInt())
            )
        }

        drawableAdapter.addImages(drawables)
    }

    companion object {
        /**
         * The same key is used to write the extra in start and to read it in loadDrawables.
         */
        private const val DRAWABLE_LIST_NAME = "DRAWABLE_LIST_NAME"

        fun start(
            activity: Activity,
            drawableNameList: List<String>
        ) {
            Intent(activity, BankAccountActivity::class.java).apply {
                // Copies the names into an ArrayList because the string-list extra takes that
                // type.
                val stringArrayList = arrayListOf<String>().apply {
                    addAll(drawableNameList)
                }
                putStringArrayListExtra(DRAWABLE_LIST_NAME, stringArrayList)
            }.also { activity.startActivity(it) }
        }
    }
}
