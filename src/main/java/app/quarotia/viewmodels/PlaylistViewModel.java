/*
 * Owns the playlist list plus selection, pending and download-progress state, backed by
 * StorageManager and the shared MusicViewModel. The constructor seeds the flows with an empty list
 * or null, derives playlistsView from playlistsState through DualSourceCollector kind 0 and eager
 * stateIn, then launches tag loading, a playlist load and four more coroutines in the view model
 * scope. Most changes are launched as coroutines, so callers return before they land. It also
 * serves as a DownloadHost, exposing its DownloadManager and keeping the first progress value
 * reported.
 */
package app.quarotia.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import app.quarotia.models.Music;
import app.quarotia.models.Playlist;
import app.quarotia.services.DownloadManager;
import app.quarotia.services.StorageManager;

import factories.ViewModelFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PlaylistViewModel extends AndroidViewModel implements DownloadHost {
	public static volatile PlaylistViewModel instance;
	public static final ViewModelFactory factory = new ViewModelFactory(21);
	public final StorageManager storageManager;
	public final MusicViewModel repository;
	public final DownloadManager downloadManager;
	public final MutableStateFlow playlistsState;
	/**
	 * Same object as playlistsState; both names write one flow.
	 */
	public final MutableStateFlow playlistsSource;
	/**
	 * Read-only view that starts as the empty list and follows playlistsState through the kind 0
	 * mapping.
	 */
	public final StateFlow playlistsView;
	public final MutableStateFlow selectedPlaylistState;
	public final MutableStateFlow selectedPlaylistSource;
	public final MutableStateFlow pendingPlaylistState;
	public final MutableStateFlow pendingPlaylistSource;
	public final MutableStateFlow playlistCountState;
	public final MutableStateFlow downloadProgressState;
	public final MutableStateFlow downloadProgressSource;

	public PlaylistViewModel(Application application) {
		super(application);
		this.storageManager = StorageManager.Companion.getInstance(application);
		this.repository = MusicViewModel.instance.get(application);
		this.downloadManager = DownloadManager.Companion.getInstance(application);
		List empty = CollectionsKt.emptyList();
		this.playlistsState = StateFlowKt.MutableStateFlow(empty);
		this.playlistsSource = this.playlistsState;
		// Eagerly starts collecting at once in the view model scope, so the view stays current
		// without subscribers until the view model is cleared.
		this.playlistsView = FlowKt.stateIn(new DualSourceCollector(this.playlistsSource, 0), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), empty);
		this.selectedPlaylistState = StateFlowKt.MutableStateFlow(null);
		this.selectedPlaylistSource = this.selectedPlaylistState;
		this.pendingPlaylistState = StateFlowKt.MutableStateFlow(null);
		this.pendingPlaylistSource = this.pendingPlaylistState;
		this.playlistCountState = StateFlowKt.MutableStateFlow(empty);
		StateFlowKt.MutableStateFlow(null);
		this.downloadProgressState = StateFlowKt.MutableStateFlow(null);
		this.downloadProgressSource = this.downloadProgressState;
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTagsContinuation(this, null));
		// Tag loading is only launched first; the two coroutines may finish in either order.
		loadPlaylists();
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistSetupContinuation(this, null));
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistWatchContinuation(this, null));
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistSyncContinuation(this, null));
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistObserveContinuation(this, null));
	}

	// persists the current playlist state to storage.
	public static final void persistPlaylists(PlaylistViewModel viewModel) {
		// Reads one snapshot, so changes made while saving are not written.
		List playlists = (List)viewModel.playlistsState.getValue();
		viewModel.storageManager.savePlaylists(playlists);
	}

	@Override
	public final void refresh() {
		// Repeats the constructor's reload: tags in a coroutine, then playlists.
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTagsContinuation(this, null));
		loadPlaylists();
	}

	@Override
	public final DownloadManager getDownloadManager() {
		return this.downloadManager;
	}

	// only takes effect while no progress value is set.
	@Override
	public final void updateDownloadProgress(String progress) {
		// With the state null, "50%" is stored; a later "60%" is dropped until the state is set
		// back to null.
		this.downloadProgressState.compareAndSet(null, progress);
	}

	public final void loadPlaylists() {
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPlaylistsContinuation(this, null));
	}

	// returns the music items that belong to the given playlist, skipping any missing music.
	public final ArrayList getPlaylistMusic(Playlist playlist) {
		// Results follow the playlist's id order and duplicate ids repeat the music; ids [a, x, a]
		// with x unknown give [a, a].
		Iterable musicIds = playlist.getMusicIds();
		ArrayList destination = new ArrayList();
	      
		for (String id : (Iterable<String>) musicIds) {
			Music music = this.repository.getMusic(id);
			if (music != null) {
				destination.add(music);
			}
		}
		
	    return destination;
	}

	// adds music to a playlist.
	public final void addMusicToPlaylist(Music music, Playlist playlist, int tolerance) {
		// Returns at once; the change happens in PlayPlaylistContinuation, so playlistsState read
		// straight after may still show the old list.
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayPlaylistContinuation(this, playlist, music, tolerance, null));
	}

	// finds a playlist by its id.
	public final Playlist findPlaylistById(String playlistId) {
		// Scans a snapshot of the current list and returns the first playlist whose id equals
		// playlistId under areEqual, so a null id matches a null playlistId; returns null on an
		// empty list or no match.
		Iterator iterator = ((Iterable)this.playlistsState.getValue()).iterator();
	      
		Object element;
		do {
			if (!iterator.hasNext()) {
				element = null;
				break;
			}
	    	  
			element = iterator.next();
		} while(!Intrinsics.areEqual(((Playlist) element).getId(), playlistId));
	
	   return (Playlist)element;
	}

	public final void createPlaylist(String id, String name, String suggestedMusicTitle, String suggestedArtist, List musicIds) {
		// Arguments go to the coroutine in a different order from the parameters: musicIds, name,
		// title, artist, with id last.
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdatePlaylistContinuation(this, musicIds, name, suggestedMusicTitle, suggestedArtist, id, null));
	}

}
