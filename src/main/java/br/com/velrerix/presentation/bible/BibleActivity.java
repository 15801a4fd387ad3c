/*
 * Shows the Bible's book names, taking them from BibleCache when the Bible is kept, and otherwise
 * posting a download request on EventBus. The outcome comes back as success or failure events
 * handled on the main thread. Success reads the books again from the cache; failure swaps the list
 * for an error text. Picking a book stacks a BibleFragment for that name over the list.
 */
package br.com.velrerix.presentation.bible;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cache.BibleCache;
import de.greenrobot.event.EventBus;
import events.BibleDownloadEvent;
import events.BibleDownloadFailedEvent;
import events.BibleDownloadSuccessEvent;
import br.com.velrerix.models.Book;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.xmission.R;

/**
 * The Bible: its books by name, as the server's Bible lists them (kept on the device once
 * downloaded). A failed load shows the error text in place of the list.
 */
public class BibleActivity extends BaseOldActivity {
    public ListView booksList;
    public TextView messageText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeButton();
        booksList = findViewById(R.id.bible_list_books);
        messageText = findViewById(R.id.bible_txt_message);
        // Registered before loadBooks posts its request, so an answer that arrives quickly still
        // finds this screen subscribed.
        EventBus.getDefault().register(this);
        loadBooks();
    }

    /** The Bible kept on the device, or else downloaded and kept by the app's BibleDownloadSubscriber. */
    public void loadBooks() {
        if (BibleCache.isBibleCached()) {
            showBooks(BibleCache.getBooks());
        } else {
            // Nothing changes on screen until one of the two events below arrives.
            EventBus.getDefault().post(new BibleDownloadEvent());
        }
    }

    public void onEventMainThread(BibleDownloadSuccessEvent event) {
        // The books are read from the cache, not from the event.
        showBooks(BibleCache.getBooks());
    }

    public void onEventMainThread(BibleDownloadFailedEvent event) {
        showMessage(getString(R.string.bible_load_error));
    }

    public void showBooks(Book[] books) {
        List<String> names = new ArrayList<>();
        for (Book book : books) {
            // Books without a name are left out, so a row's position can differ from the book's
            // position in books. That is why the click passes the name rather than an index.
            if (book.getBook() != null) names.add(book.getBook());
        }
        booksList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // A book opens its chapters' verses over the list; back returns to the books.
        booksList.setOnItemClickListener((parent, view, position, id) -> getSupportFragmentManager().beginTransaction()
                .add(R.id.bible_container, BibleFragment.newInstance(names.get(position))).addToBackStack(null).commit());
        booksList.setVisibility(View.VISIBLE);
        // showBooks and showMessage each show one of the list and the message and hide the other.
        messageText.setVisibility(View.GONE);
    }

    public void showMessage(String message) {
        messageText.setText(message);
        messageText.setVisibility(View.VISIBLE);
        booksList.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // The download's answer must not reach the views of a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public String getTitleText() {
        // A caller-supplied EXTRA_TITLE overrides the default title.
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        return title != null ? title : getString(R.string.option_bible);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bible;
    }
}
