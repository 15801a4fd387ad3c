/*
 * Shows one book's chapters in a spinner and the chosen chapter's verses as a multiple-choice
 * list; selecting verses enables sharing. Sharing first builds the text from the selected verses
 * and keeps it in shareText, then asks the view model for a link. The shareResult observer
 * combines that link with the kept text. The book is looked up in BibleCache by the name given in
 * the arguments.
 */
package br.com.velrerix.presentation.bible

import analytics.AppInitializer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.databinding.BibleFragmentBinding
import br.com.velrerix.models.Book
import br.com.velrerix.models.Chapter
import br.com.velrerix.models.Verse
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.xmission.R
import cache.BibleCache
import org.koin.androidx.viewmodel.ext.android.viewModel
import share.ShareHelper

/**
 * A book of the kept Bible: a chapter's verses, of which the reader selects some and shares them
 * (the text and its reference, e.g. "João 3:16-18, 20", with the app's share link).
 */
class BibleFragment : Fragment(), BibleCallback {

    private val viewModel: BibleFragmentViewModel by viewModel()
    /**
     * Set only between onCreateView and onDestroyView; every callback returns early while it is
     * null.
     */
    private var binding: BibleFragmentBinding? = null
    private var book: Book? = null
    private var chapter: Chapter? = null
    private var verses: List<Verse> = emptyList()
    private var shareText: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BibleFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val name = requireArguments().getString(ARG_BOOK)
        // An unknown name leaves book null and the chapter list empty, so nothing is shown.
        book = BibleCache.getBooks()?.firstOrNull { it.book == name }
        val chapters = book?.chapters.orEmpty()

        binding.chapterSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
            chapters.map { getString(R.string.bible_chapter, it.number) })
        binding.chapterSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                showChapter(chapters[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        // The first chapter is shown at once. The spinner's own first callback then hits the
        // identity check in showChapter.
        chapters.firstOrNull()?.let { showChapter(it) }

        // Recomputed on every tap from the list's checked count, so unchecking the last verse
        // disables sharing again.
        binding.versesList.setOnItemClickListener { _, _, _, _ -> onToggle(binding.versesList.checkedItemCount > 0) }
        binding.shareButton.setOnClickListener { share() }

        // Observed with the view's lifecycle, so results stop reaching a destroyed view. Statuses
        // other than SUCCESS and ERROR change nothing.
        viewModel.shareResult.observe(viewLifecycleOwner) { response ->
            val content = response.data
            if (response.status == Status.SUCCESS && content != null) {
                ShareHelper(requireContext(), content).shareBible(shareText.orEmpty())
            } else if (response.status == Status.ERROR) {
                Toast.makeText(requireContext(), R.string.share_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Lists the chapter's verses, none selected; the share text names this chapter. */
    private fun showChapter(chapter: Chapter) {
        val binding = binding ?: return
        // The spinner reports its first chapter again once laid out: the shown chapter stays as it is.
        if (chapter === this.chapter) return
        this.chapter = chapter
        AppInitializer.setCurrentChapter(chapter.number)
        verses = chapter.verses.orEmpty()
        // Cleared before the new adapter is set, so the previous chapter's checked positions do
        // not carry over.
        binding.versesList.clearChoices()
        binding.versesList.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_multiple_choice,
            verses.map { "${it.number}. ${it.text.orEmpty()}" })
        onToggle(false)
    }

    /** The selected verses' text goes out once the server has given the share link. */
    private fun share() {
        val checked = binding?.versesList?.checkedItemPositions ?: return
        // Keeps the verses whose positions are checked; for example, checked positions 0 and 2 of
        // verses 16, 17 and 18 give 16 and 18.
        val selected = verses.filterIndexed { position, _ -> checked.get(position) }
        if (selected.isEmpty()) return
        shareText = viewModel.buildShareText(selected, book)
        viewModel.share()
    }

    /** Sharing is offered only while some verse is selected. */
    override fun onToggle(enabled: Boolean) {
        binding?.shareButton?.isEnabled = enabled
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Reset so a recreated view shows its first chapter again. If the old chapter were kept,
        // the identity check would skip filling the new list.
        chapter = null
    }

    companion object {
        private const val ARG_BOOK = "br.com.velrerix.presentation.bible.book"

        /** The fragment for the kept book of this name. */
        @JvmStatic
        fun newInstance(bookName: String): BibleFragment = BibleFragment().apply {
            arguments = Bundle().apply { putString(ARG_BOOK, bookName) }
        }
    }
}
