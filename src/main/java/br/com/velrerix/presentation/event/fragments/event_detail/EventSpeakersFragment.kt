/*
 * Shows the event's speakers as a vertical list inside the event detail screen, reading them from
 * the attachments of the detail model. onCreateView inflates the binding, and onViewCreated builds
 * the adapter before it starts observing the view model's state. Each successful state either
 * fills the adapter or hides the whole fragment view when no speakers exist. Row callbacks go two
 * ways: see-more taps post a navigation request to the shared view model, and image taps open a
 * dialog with a zoomable picture loaded by Glide.
 */
package br.com.velrerix.presentation.event.fragments.event_detail

import android.app.AlertDialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.EventSpeakersBinding
import app.ui.decoration.MarginItemDecoration
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.event.adapters.SpeakerAdapter
import br.com.velrerix.presentation.event.model.EventDetailModel
import br.com.velrerix.presentation.event.model.EventOptionModel as EventSpeakerModel
import br.com.velrerix.presentation.event.pages.detail.EventDetailNavigationOptions
import br.com.velrerix.presentation.event.pages.detail.EventDetailViewModel
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.xmission.R
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import data.response.Response
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EventSpeakersFragment : Fragment() {

    /**
     * Koin's sharedViewModel returns the activity-scoped instance, so this fragment and the
     * schedule fragment observe the same state and post navigation to the same object.
     */
    private val viewModel by sharedViewModel<EventDetailViewModel>()

    lateinit var binding: EventSpeakersBinding
    /**
     * Stays null until setupList runs; handleSpeakersResult uses a safe call, so a result
     * delivered before that would be dropped without error.
     */
    private var adapter: SpeakerAdapter? = null

    private fun setupList() {
        adapter = SpeakerAdapter(::onSeeMoreInfoClick, ::showImageFullScreen)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            // getDimension returns pixels as a Float; toInt truncates, so 8.75 becomes 8.
            addItemDecoration(MarginItemDecoration(resources.getDimension(R.dimen.padding_or_margin_small).toInt(), false, false))
            // The qualified this is required because inside apply a bare adapter would refer to
            // the RecyclerView's own property.
            adapter = this@EventSpeakersFragment.adapter
        }
    }

    /**
     * Loading and error states fall through untouched. Data that is not an EventDetailModel, or
     * has null attachments, returns early without hiding anything.
     */
    private fun handleSpeakersResult(response: Response<*>) {
        if (response.status == Status.SUCCESS) {
            val list = (response.data as? EventDetailModel)?.attachments ?: return

            if (list.isEmpty()) {
                binding.root.hide()
            } else adapter?.setSpeakers(list)
        }
    }

    private fun onSeeMoreInfoClick(option: EventSpeakerModel) =
        viewModel.postNavigation(EventDetailNavigationOptions.SEE_MORE_SPEAKER_INFO, option)

    private fun showImageFullScreen(url: String, drawable: Drawable) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        val layout: View = layoutInflater.inflate(R.layout.event_custom_image_layout, null)
        // The !! means a layout lacking either id throws immediately instead of showing a broken
        // dialog.
        val imageView: PhotoView = layout.findViewById<PhotoView>(R.id.event_custom_image_layout_image_view)!!
        val button: AppCompatImageView = layout.findViewById<AppCompatImageView>(R.id.event_custom_image_layout_close_button)!!
        // Declared before the click listener so the lambda can capture it; it is only assigned
        // after show, and the button can only be tapped once the dialog is visible.
        var dialog: AlertDialog? = null

        // ImageLoadListener sets the drawable on the PhotoView itself. The application context
        // ties the request to the app rather than to this fragment.
        Glide.with(requireActivity().applicationContext)
            .load(url)
            .listener(ImageLoadListener(imageView))
            .into(imageView)

        button.setOnClickListener { dialog?.dismiss() }
        builder.setView(layout)
        dialog = builder.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EventSpeakersBinding.inflate(inflater).also {
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupList()

        // Observing with viewLifecycleOwner stops updates when the view is destroyed; a recreated
        // view runs setupList again and re-registers.
        viewModel.state.observe(viewLifecycleOwner, ::handleSpeakersResult)
    }
}
