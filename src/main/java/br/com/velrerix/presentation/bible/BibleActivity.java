package br.com.velrerix.presentation.bible;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback;
import api.ApiClientFactory;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.Book;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.xmission.R;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The Bible: its books by name, as the server's Bible lists them. A failed load shows the error
 * text in place of the list.
 */
public class BibleActivity extends BaseOldActivity {
    public ListView booksList;
    public TextView messageText;
    public Call<Book[]> bibleCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeButton();
        booksList = findViewById(R.id.bible_list_books);
        messageText = findViewById(R.id.bible_txt_message);
        loadBooks();
    }

    public void loadBooks() {
        bibleCall = ApiClientFactory.create(VelreRixApi.class).getBible();
        bibleCall.enqueue(new ApiCallback<>(new ApiCallback.Listener<Book[]>() {
            @Override
            public void onResponse(Call<Book[]> call, Response<Book[]> response) {
                if (response.isSuccessful() && response.body() != null) {
                    showBooks(response.body());
                } else {
                    showMessage(getString(R.string.bible_load_error));
                }
            }

            @Override
            public void onFailure(Call<Book[]> call, Throwable t) {
                showMessage(getString(R.string.bible_load_error));
            }
        }, this));
    }

    public void showBooks(Book[] books) {
        List<String> names = new ArrayList<>();
        for (Book book : books) {
            if (book.getBook() != null) names.add(book.getBook());
        }
        booksList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        booksList.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);
    }

    public void showMessage(String message) {
        messageText.setText(message);
        messageText.setVisibility(View.VISIBLE);
        booksList.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // The pending load must not reach the views of a destroyed screen.
        CallCanceller.cancelCalls(bibleCall);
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
