/*
 * Shows a list of notes in a RecyclerView and can narrow it to the notes whose text matches a
 * search string. Two lists are kept: notes holds every entry and filteredNotes holds the matches.
 * The filtering flag picks which list getItemCount and onBindViewHolder read, so the flag and both
 * lists must be changed together before any notify call. Clicks and long clicks on a row go to the
 * NoteListener given at construction.
 */
package br.com.velrerix.presentation.notes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.Note;
import br.com.velrerix.xmission.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.NoteViewHolder> {

    public interface NoteListener {

        void onNoteClicked(Note note);

        void onNoteLongClicked(Note note);
    }

    /**
     * When true, adapter positions index filteredNotes instead of notes.
     */
    public boolean filtering;
    public NoteListener listener;
    public List<Note> notes;
    public List<Note> filteredNotes;

    public NoteAdapter(NoteListener listener) {
        this.listener = listener;
        this.filteredNotes = new ArrayList<>(0);
        this.notes = new ArrayList<>();
    }

    public static class NoteViewHolder extends RecyclerView.ViewHolder {

        public TextView text;

        public NoteViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.item_notes_txt_text);
        }

    }

    @Override
    public int getItemCount() {
        // This must read the same list that onBindViewHolder indexes, or bound positions would
        // fall out of range.
        return filtering ? filteredNotes.size() : notes.size();
    }

    public void addNote(Note note) {
        this.notes.add(note);
        notifyDataSetChanged();
    }

    public void replaceNotes(List<Note> notes) {
        this.notes.clear();
        this.notes.addAll(notes);
        notifyDataSetChanged();
    }

    /**
     * Returns to the full list and drops the current matches.
     */
    public void clearFilter() {
        filtering = false;
        filteredNotes.clear();
        notifyDataSetChanged();
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_notes, parent, false);
        return new NoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NoteViewHolder holder, int position) {
        Note note = filtering ? filteredNotes.get(position) : notes.get(position);
        holder.text.setText(note.getText());
        // The lambdas capture the bound Note, not its position, so a click reports the right note
        // even if rows shift later.
        holder.itemView.setOnClickListener(view -> onItemClick(note, view));
        holder.itemView.setOnLongClickListener(view -> onItemLongClick(note, view));
    }

    private void onItemClick(Note note, View view) {
        listener.onNoteClicked(note);
    }

    private boolean onItemLongClick(Note note, View view) {
        listener.onNoteLongClicked(note);
        // Returning true consumes the long press, so a normal click is not fired after it.
        return true;
    }

    public void removeNote(Note note) {
        // indexOf relies on Note equality. A note that is not in the list gives -1 and is skipped.
        int index = notes.indexOf(note);
        if (index != -1) {
            notes.remove(index);
            // While filtering, the visible rows come from filteredNotes, so a removal from notes
            // alone has no visible position to notify.
            if (!filtering) {
                notifyItemRemoved(index);
            }
        }

        int filteredIndex = filteredNotes.indexOf(note);
        if (filtering && filteredIndex != -1) {
            filteredNotes.remove(filteredIndex);
            notifyItemRemoved(filteredIndex);
        }

        // After the last note is removed, the whole list is refreshed as well.
        if (notes.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Adds each note whose text contains filterText, ignoring case, to filteredNotes; for example,
     * "milk" matches "Buy MILK". The method returns whether any note matched. If none did,
     * filtering stays false and the full list remains shown.
     */
    public boolean filter(String filterText) {
        filtering = false;

        for (Note note : notes) {
            if (StringUtils.containsIgnoreCase(note.getText(), filterText)) {
                filteredNotes.add(note);
                filtering = true;
            }
        }

        notifyDataSetChanged();

        return filtering;
    }

    /**
     * Swaps the entry equal to the given note for the new instance and redraws that row.
     */
    public void updateNote(Note note) {
        int index = notes.indexOf(note);
        if (index != -1) {
            notes.set(index, note);
            notifyItemChanged(index);
        }
    }
}
