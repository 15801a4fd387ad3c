/*
 * Keeps notes in step between the local NotesCache and the server, reacting to EventBus events on
 * worker threads. Saves, updates and removals go to the server first; when a call fails, the note
 * is marked pending in the cache instead. syncNotes later replays pending inserts, updates and
 * removals and reports whether all of them succeeded. The fetch handler uses that result to either
 * replace the cache with the server list or merge unsynced local notes into it. When the server
 * can't be reached, fetching falls back to the cached notes.
 */
package app.sync;

import android.util.Log;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.models.Note;
import br.com.velrerix.models.NotesResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import analytics.Logger;

import cache.NotesCache;

import events.ClearNotesCacheEvent;
import events.FetchNotesEvent;
import events.NoteRemovedEvent;
import events.NoteSavedEvent;
import events.NotesLoadFailedEvent;
import events.NotesLoadedEvent;
import events.RemoveNoteEvent;
import events.SaveNoteEvent;
import events.SyncPendingNotesEvent;
import events.UpdateNoteEvent;

import de.greenrobot.event.EventBus;

import api.ApiClientFactory;

public class NotesSyncSubscriber {
    public static final String LOG_TAG = Logger.tagOf(NotesSyncSubscriber.class);

    /**
     * Holds this instance's lock, so a fetch and an explicit sync on the same subscriber can't
     * replay the same pending notes at once. Each phase flag starts true and drops to false on any
     * failed call in that phase. The result is true only if inserts, updates and removals all went
     * through.
     */
    public final boolean syncNotes() {
        synchronized (this) {
            boolean insertSynced = true;
            boolean updateSynced = true;
            boolean deleteSynced = true;

            try {
                // Salvar as ic_annotations locais no servidor
                if (NotesCache.hasPendingInserts() || NotesCache.hasPendingUpdates()) {

                    Log.d(LOG_TAG, "------------------ Iniciando o envio de ic_annotations ------------------");

                    VelreRixApi velreRixApi = ApiClientFactory.create(VelreRixApi.class);

                    for (Note note : NotesCache.getLocalNotes()) {
                        if (note.isToInsert()) {
                            Log.d(LOG_TAG, "------------------ Salvando a anotacao " + note.getId() + " ------------------");
                            try {
                                // A new Note built from the text alone is sent, so the local
                                // note's id and flags are not submitted. On success the server's
                                // copy, flagged wasInserted, replaces the local one.
                                Response<Note> response = velreRixApi.saveNote(new Note(note.getText())).execute();
                                if (response.isSuccessful()) {
                                    Note savedNote = response.body();
                                    savedNote.setWasInserted(true);
                                    NotesCache.replaceNote(note, savedNote);
                                    Log.d(LOG_TAG, "------------------ Anotacao " + note.getId() + " salva com sucesso ------------------");
                                } else {
                                    insertSynced = false;
                                    Log.d(LOG_TAG, "------------------ Anotacao " + note.getId() + " nao foi salva ------------------");
                                }
                            } catch (Exception ex) {
                                insertSynced = false;
                                Log.e(LOG_TAG, "Ocorreu um erro ao salvar a anotacao " + note.getId() + ".", ex);
                            }
                        } else if (note.isToUpdate()) {
                            Log.d(LOG_TAG, "------------------ Atualizando a anotacao " + note.getId() + " ------------------");

                            try {
                                Response<String> updateResponse = velreRixApi.updateNote(note.getId(), note).execute();
                                if (updateResponse.isSuccessful()) {
                                    note.setToUpdate(false);
                                    NotesCache.markUpdated(note);
                                    Log.d(LOG_TAG, "------------------ Anotacao " + note.getId() + " atualizada com sucesso ------------------");
                                } else {
                                    updateSynced = false;
                                    Log.d(LOG_TAG, "------------------ Anotacao " + note.getId() + " nao foi atualizada ------------------");
                                }
                            } catch (Exception ex) {
                                updateSynced = false;
                                Log.e(LOG_TAG, "Ocorreu um erro ao atualizar a anotacao " + note.getId() + ".", ex);
                            }
                        }
                    }

                    // se todos os registros pendentes foram sincronizados entao
                    // reseta a flag de sincronizacao
                    if (insertSynced) {
                        NotesCache.setPendingInserts(false);
                        NotesCache.compact();
                    }

                    // se todos os registros pendentes foram sincronizados entao
                    // reseta a flag de sincronizacao
                    if (updateSynced) {
                        NotesCache.setPendingUpdates(false);
                    }

                    Log.d(LOG_TAG, "------------------ Finalizando o envio de ic_annotations ------------------");
                }

                // Removals are checked on every run, whatever the insert and update flags say.
                // Each successful delete drops its note through forgetRemoved.
                List<Note> toRemove = NotesCache.getPendingRemovals();
                if (!toRemove.isEmpty()) {
                    Log.d(LOG_TAG, "------------------ Iniciando a remocao de ic_annotations ------------------");

                    VelreRixApi velreRixApi = ApiClientFactory.create(VelreRixApi.class);

                    for (Note note : toRemove) {
                        Log.d(LOG_TAG, "------------------ Removendo a anotacao " + note.getId() + " ------------------");

                        try {
                            Response<String> deleteResponse = velreRixApi.removeNote(note.getId()).execute();
                            if (deleteResponse.isSuccessful()) {
                                NotesCache.forgetRemoved(note);
                                Log.d(LOG_TAG, "------------------ Anotacao " + note.getId() + " removida com sucesso ------------------");
                            } else {
                                Log.d(LOG_TAG, "------------------ Anotacao " + note.getId() + " nao foi removida ------------------");
                            }
                        } catch (Exception ex) {
                            Log.e(LOG_TAG, "Ocorreu um erro ao remover a anotacao " + note.getId() + ".", ex);
                        }
                    }
                    // The pending list is re-read instead of counting failures. If every delete
                    // succeeded the list is empty and is cleared; otherwise the leftovers make
                    // deleteSynced false. For example, with three pending and one non-success
                    // response, one remains and the method returns false.
                    if (NotesCache.getPendingRemovals().isEmpty()) {
                        NotesCache.clearPendingRemovals();
                    } else {
                        deleteSynced = false;
                    }

                    Log.d(LOG_TAG, "------------------ Finalizando a remocao de ic_annotations ------------------");
                }
            } catch (Exception ex) {
                Log.e(LOG_TAG, "Ocorreu um erro no sync do cache.");
                return false;
            }

            return insertSynced && updateSynced && deleteSynced;
        }
    }

    @SuppressWarnings("unused")
    public void onEventAsync(FetchNotesEvent fetchNotesEvent) {
        // Pending changes are pushed before the fetch, on this worker thread, and the result
        // decides below whether the server list can be taken as complete.
        boolean synced = syncNotes();

        VelreRixApi velreRixApi = ApiClientFactory.create(VelreRixApi.class);
        Call<NotesResponse> notesCall = velreRixApi.getNotes();
        // enqueue returns at once and the callbacks run later on Retrofit's callback executor, so
        // the events below are posted from there.
        notesCall.enqueue(new Callback<NotesResponse>() {
            @Override
            public void onResponse(Call<NotesResponse> call, Response<NotesResponse> response) {
                if (response.isSuccessful()) {
                    List<Note> fetchedNotes = response.body().notes;

                    if (synced) {
                        // With nothing left unsynced, the server list replaces the cache
                        // wholesale.
                        NotesCache.replaceAll(fetchedNotes);
                        EventBus.getDefault().post(new NotesLoadedEvent(fetchedNotes));
                    } else {
                        List<Note> pendingRemovals;

                        if (fetchedNotes != null) {
                            // pendingRemovals is the same list object as fetchedNotes, so
                            // removeAll strips notes still awaiting deletion from the list that
                            // gets posted. It returns false when no pending removal matched,
                            // including when there are none, and the cached removal list is then
                            // cleared.
                            pendingRemovals = fetchedNotes;

                            // atualiza a lista de remocoes na memoria, caso a lista a ser removida nao possua remocoes
                            if (!pendingRemovals.removeAll(NotesCache.getPendingRemovals())) {
                                NotesCache.clearPendingRemovals();
                            }

                            for (Note note : NotesCache.getLocalNotes()) {
                                // caso nota da lista local nao tenha sido sincronizada adiciona na lista
                                // retornada do servidor
                                if (note.isToInsert() || note.wasInserted()) {
                                    if (!fetchedNotes.contains(note)) {
                                        fetchedNotes.add(note);
                                    }
                                } else if (note.isToUpdate()) {
                                    int index = fetchedNotes.indexOf(note);
                                    if (index != -1) {
                                        fetchedNotes.set(index, note);
                                    }
                                }
                            }
                        }

                        // If the server body held a null list, that null is what gets posted.
                        EventBus.getDefault().post(new NotesLoadedEvent(fetchedNotes));
                    }
                } else {
                    // A non-success response falls back to the cached notes, and only an empty
                    // cache is reported as a load failure; onFailure applies the same rule.
                    List<Note> notesList = NotesCache.getLocalNotes();

                    if (!notesList.isEmpty()) {
                        EventBus.getDefault().post(new NotesLoadedEvent(notesList));
                    } else {
                        EventBus.getDefault().post(new NotesLoadFailedEvent());
                    }
                }
            }

            @Override
            public void onFailure(Call<NotesResponse> call, Throwable t) {
                List<Note> notesList = NotesCache.getLocalNotes();

                if (!notesList.isEmpty()) {
                    EventBus.getDefault().post(new NotesLoadedEvent(notesList));
                } else {
                    EventBus.getDefault().post(new NotesLoadFailedEvent());
                }
            }
        });
    }

    /**
     * Listeners get a NoteSavedEvent either way. On success it carries the server's copy, which is
     * also stored; otherwise it carries the note returned by markToInsert, for a later syncNotes
     * pass.
     */
    public void onEventAsync(final SaveNoteEvent saveNoteEvent) {
        VelreRixApi velreRixApi = ApiClientFactory.create(VelreRixApi.class);
        Call<Note> noteCall = velreRixApi.saveNote(saveNoteEvent.note);
        noteCall.enqueue(new Callback<Note>() {
            @Override
            public void onResponse(Call<Note> call, Response<Note> response) {
                if (response.isSuccessful()) {
                    NotesCache.store(response.body());
                    EventBus.getDefault().post(new NoteSavedEvent(response.body()));
                } else {
                    Note markedNote = NotesCache.markToInsert(saveNoteEvent.note);
                    EventBus.getDefault().post(new NoteSavedEvent(markedNote));
                }
            }

            @Override
            public void onFailure(Call<Note> call, Throwable t) {
                Note markedNote = NotesCache.markToInsert(saveNoteEvent.note);
                EventBus.getDefault().post(new NoteSavedEvent(markedNote));
            }
        });
    }

    @SuppressWarnings("unused")
    public void onEventAsync(final UpdateNoteEvent updateNoteEvent) {
        VelreRixApi velreRixApi = ApiClientFactory.create(VelreRixApi.class);
        Call<String> noteCall = velreRixApi.updateNote(updateNoteEvent.note.getId(), updateNoteEvent.note);
        noteCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    NotesCache.markUpdated(updateNoteEvent.note);
                } else {
                    NotesCache.markUpdatePending(updateNoteEvent.note);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                NotesCache.markUpdatePending(updateNoteEvent.note);
            }
        });
    }

    @SuppressWarnings("unused")
    public void onEventAsync(final RemoveNoteEvent removeNoteEvent) {
        VelreRixApi velreRixApi = ApiClientFactory.create(VelreRixApi.class);
        Call<String> noteCall = velreRixApi.removeNote(removeNoteEvent.note.getId());
        noteCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    NotesCache.markRemoved(removeNoteEvent.note);
                } else {
                    NotesCache.markRemovePending(removeNoteEvent.note);
                }
                EventBus.getDefault().post(new NoteRemovedEvent(removeNoteEvent.note));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                NotesCache.markRemovePending(removeNoteEvent.note);
                EventBus.getDefault().post(new NoteRemovedEvent(removeNoteEvent.note));
            }
        });
    }

    @SuppressWarnings("unused")
    public void onEventAsync(ClearNotesCacheEvent clearNotesCacheEvent) {
        NotesCache.clearAll();
    }

    @SuppressWarnings("unused")
    public void onEventAsync(SyncPendingNotesEvent syncPendingNotesEvent) {
        syncNotes();
    }
}
