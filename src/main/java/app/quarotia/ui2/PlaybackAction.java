/*
 * No-argument click handler for the play button of a music row (kind 0) or a playlist row (any
 * other kind). pause takes precedence over resume, and each calls the PlayerService only when the
 * service is non-null. When neither flag is set, the item is started through the HistoryViewModel.
 * A track goes to MusicRepository.playSingle, while a playlist first picks one downloaded track to
 * start from.
 */
package app.quarotia.ui2;

import app.quarotia.models.Music;
import app.quarotia.models.Playlist;
import app.quarotia.services.PlayerService;
import base.ArityLambda;
import base.Checks;
import core.UnitValue;
import functions.Callback0;
import app.quarotia.viewmodels.HistoryViewModel;
import viewmodels.MusicRepository;
import app.quarotia.viewmodels.PlaylistViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class PlaybackAction extends ArityLambda implements Callback0 {
    public final int kind;
    public final boolean pause;
    public final PlayerService service;
    public final boolean resume;
    public final HistoryViewModel controller;
    public final Object item;

    /**
     * isPlaying is stored as pause and condition as resume; item must be a Music for kind 0 and a
     * Playlist otherwise, because invoke casts it.
     */
    public PlaybackAction(boolean isPlaying, PlayerService service, boolean condition, HistoryViewModel controller, Object item, int kind) {
        super(0);
        this.kind = kind;
        pause = isPlaying;
        this.service = service;
        resume = condition;
        this.controller = controller;
        this.item = item;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0: {
                if (pause) {
                    if (service != null) service.pause();
                } else if (resume) {
                    if (service != null) service.resume();
                } else {
                    HistoryViewModel historyViewModel = controller;
                    Music next = (Music) item;
                    MusicRepository.playSingle(historyViewModel.repository, next);
                }
                return UnitValue.INSTANCE;
            }

            default: {
                if (pause) {
                    if (service != null) service.pause();
                } else if (resume) {
                    if (service != null) service.resume();
                } else {
                    HistoryViewModel historyViewModel = controller;
                    Playlist playlist = (Playlist) item;

                    // Downloads are looked for in the app's no-backup files directory, and that
                    // directory is checked for null before each isDownloaded call.
                    File downloadDir = historyViewModel.getContext().getNoBackupFilesDir();
                    PlaylistViewModel playlistViewModel = historyViewModel.playlistViewModel;
                    ArrayList musicList = playlistViewModel.getPlaylistMusic(playlist);
                    // An empty playlist does nothing.
                    if (!musicList.isEmpty()) {
                        Integer lastPlayedIndex = playlist.getLastPlayedIndex();
                        // A playlist with no stored last-played index starts its search at 0.
                        int startIndex = lastPlayedIndex != null ? lastPlayedIndex.intValue() : 0;
                        // Prefer the last played track if downloaded, else the first downloaded one
                        int musicIndex = -1;
                        // Only an index within the list is tried, so a stale stored index cannot
                        // make get go out of bounds.
                        if ((startIndex >= 0) && (startIndex < musicList.size())) {
                            Music music = (Music) musicList.get(startIndex);
                            Checks.checkNotNull(downloadDir);
                            if (music.isDownloaded(downloadDir)) {
                                musicIndex = startIndex;
                            }
                        }
                        // Falls back to the first downloaded track. Example: three tracks and
                        // lastPlayedIndex 5 is out of range; if track 0 is not downloaded and
                        // track 1 is, musicIndex becomes 1.
                        if (musicIndex == -1) {
                            Iterator it = musicList.iterator();
                            int index = 0;
                            while (true) {
                                if (!it.hasNext()) {
                                    musicIndex = -1;
                                    break;
                                }
                                Music music_0 = (Music) it.next();
                                Checks.checkNotNull(downloadDir);
                                if (music_0.isDownloaded(downloadDir)) {
                                    musicIndex = index;
                                    break;
                                }
                                index++;
                            }
                        }
                        // When no track is downloaded, musicIndex stays -1 and nothing starts;
                        // otherwise the chosen track, the playlist and that index go to
                        // addMusicToPlaylist.
                        if (musicIndex != -1) {
                            Music musicToPlay = (Music) musicList.get(musicIndex);
                            playlistViewModel.addMusicToPlaylist(musicToPlay, playlist, musicIndex);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
