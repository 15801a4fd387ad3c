/*
 * Keeps a list of notes in step with a sync subscriber over the default EventBus. onCreate
 * registers and posts FetchNotesEvent, and the onEventMainThread handlers fold loaded, saved,
 * removed and failed results into NoteAdapter. Adds, edits and removals go out as SaveNoteEvent,
 * UpdateNoteEvent and RemoveNoteEvent. An edit also changes its row at once, while new and removed
 * notes appear only when the matching result event comes back. After every change updateEmptyView
 * shows or hides the message that stands in for an empty list.
 */
package br.com.velrerix.presentation.notes;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.Note;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.xmission.R;
import de.greenrobot.event.EventBus;
import events.FetchNotesEvent;
import events.NoteRemovedEvent;
import events.NoteSavedEvent;
import events.NotesLoadFailedEvent;
import events.NotesLoadedEvent;
import events.RemoveNoteEvent;
import events.SaveNoteEvent;
import events.UpdateNoteEvent;

/**
 * The user's notes: the list (NotesSyncSubscriber loads it from the server, or from the device
 * when the server is out of reach), a new note from the add button, a tap to change one and a long
 * press to remove it. Every change goes through the sync subscriber's events.
 */
public class NotesActivity extends BaseOldActivity implements NoteAdapter.NoteListener {

    /**
     * Created in onCreate before the bus is registered, so every handler can use it.
     */
    private NoteAdapter adapter;
    private TextView emptyView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notes;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.option_note);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeButton();
        setTitle(getTitleText());

        adapter = new NoteAdapter(this);
        RecyclerView list = findViewById(R.id.notes_rcv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        emptyView = findViewById(R.id.notes_txt_empty);
        findViewById(R.id.notes_fab_add).setOnClickListener(view -> showEditor(null));

        // Registration comes before the fetch is posted, so a reply posted straight away still
        // finds this activity subscribed.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new FetchNotesEvent());
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base teardown, so no later result event is delivered to this
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(NotesLoadedEvent event) {
        // A null list is treated as an empty one, which shows the notes_empty message.
        adapter.replaceNotes(event.notes != null ? event.notes : new java.util.ArrayList<>());
        updateEmptyView(R.string.notes_empty);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(NotesLoadFailedEvent event) {
        // The list keeps its rows; the error text becomes visible only when the adapter holds no
        // rows.
        updateEmptyView(R.string.notes_load_error);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(NoteSavedEvent event) {
        // Whether the saved note is already listed depends on Note's equality: a match refreshes
        // its row, otherwise the note is appended.
        if (adapter.notes.contains(event.note)) {
            adapter.updateNote(event.note);
        } else {
            adapter.addNote(event.note);
        }
        updateEmptyView(R.string.notes_empty);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(NoteRemovedEvent event) {
        adapter.removeNote(event.note);
        updateEmptyView(R.string.notes_empty);
    }

    /**
     * The text is set even while the view is hidden, so the message chosen by the last caller is
     * the one shown once the list runs empty.
     */
    private void updateEmptyView(int messageRes) {
        emptyView.setText(messageRes);
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** Asks for a note's text: a new note when note is null, else a change of that note. */
    private void showEditor(Note note) {
        EditText input = new EditText(this);
        if (note != null) {
            input.setText(note.getText());
        }
        new AlertDialog.Builder(this)
                .setTitle(note == null ? R.string.notes_new : R.string.notes_edit)
                .setView(input)
                .setPositiveButton(R.string.notes_save, (dialog, which) -> {
                    // The text is trimmed, and a blank result closes the dialog without saving or
                    // sending anything.
                    String text = input.getText().toString().trim();
                    if (text.isEmpty()) {
                        return;
                    }
                    if (note == null) {
                        EventBus.getDefault().post(new SaveNoteEvent(new Note(text)));
                    } else {
                        // The existing note object is changed in place and its row refreshed right
                        // away, before the sync subscriber answers.
                        note.setText(text);
                        adapter.updateNote(note);
                        EventBus.getDefault().post(new UpdateNoteEvent(note));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onNoteClicked(Note note) {
        showEditor(note);
    }

    @Override
    public void onNoteLongClicked(Note note) {
        // Nothing leaves the list here; the row is removed only when NoteRemovedEvent comes back.
        new AlertDialog.Builder(this)
                .setMessage(R.string.notes_remove_question)
                .setPositiveButton(R.string.notes_remove, (dialog, which) ->
                        EventBus.getDefault().post(new RemoveNoteEvent(note)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
