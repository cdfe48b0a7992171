/*
 * Draws one row of a lazy list for several screens, with kind choosing the screen: history entries
 * (0), log entries (1), tags (2), playlist buttons (3), and a selected item looked up by key for
 * any other kind. The three Object fields hold different types for each kind, so whoever builds an
 * instance must pass items, owner and callback of the types that kind's branch casts to. For kinds
 * 0 to 3, invoke receives the item scope, the row index, the composer and a change bitmask. It
 * skips the row when nothing changed, and otherwise draws items.get(index).
 */
package app.quarotia.ui2;

import android.content.Context;

import app.ui.ActionDispatcher;
import animation.ContentScope;
import app.quarotia.models.HistoryItem;
import app.quarotia.models.HistoryItemType;
import app.quarotia.models.Music;
import app.quarotia.models.Playlist;
import app.quarotia.models.TagInfo;
import app.quarotia.services.LogEntry;
import base.ArityLambda;
import base.Checks;
import buttons.IconsFilled;
import collections.ListUtils;
import app.quarotia.ui3.ComposeUtils;
import core.UnitValue;
import functions.Callback0;
import functions.Callback4;
import lambdas.ComposableLambdas;
import lambdas.RestartableLambda;
import lists.ItemScope;
import app.quarotia.actions.AppBarScaffold;
import app.quarotia.runner.ModifierCompanion;
import nav.ItemKey;
import nav.MessageBus;
import runtime.ComposerConstants;
import runtime.MutableValueState;
import runtime.StateHolder;
import runtime.UiComposer;
import selection.SelectedItemLambda;
import state.SnackbarState;
import app.quarotia.viewmodels.HistoryViewModel;
import app.quarotia.viewmodels.PlaylistViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

/**
 * Takes four arguments (super(4)), and every branch returns UnitValue.INSTANCE, so the call
 * matters only for what it draws.
 */
public final class HistoryItemRow extends ArityLambda implements Callback4 {
    /**
     * Chooses the branch in invoke; 0 to 3 have their own branches, and every other value falls to
     * the key-based default branch.
     */
    public final int kind;
    public final Object items;
    public final Object owner;
    public final Object callback;

    /**
     * General constructor: the caller chooses kind and must match the three objects to the casts
     * that kind performs.
     */
    public HistoryItemRow(Object items, Object owner, Object callback, int kind) {
        super(4);
        this.kind = kind;
        this.items = items;
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * Always builds kind 2: items is the tag list, callback is the MessageBus used for tag clicks,
     * and owner is the state whose value's last element decides which row gets no divider.
     */
    public HistoryItemRow(List items2, MessageBus messageBus, MutableValueState snackbarHostState) {
        super(4);
        kind = 2;
        items = items2;
        callback = messageBus;
        owner = snackbarHostState;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {

        switch (kind) {

            case 0: {
                ItemScope scope = (ItemScope) p0;
                int index = ((Number) p1).intValue();
                UiComposer $composer = (UiComposer) p2;
                int $changed = ((Number) p3).intValue();

                // $dirty collects change bits for each argument. For scope it adds 4 if the
                // composer reports a change and 2 if not, unless $changed already has bits in mask
                // 6. For index it adds 32 or 16 in the same way, under mask 48.
                int $dirty = $changed;
                if (($changed & 6) == 0) {
                    $dirty |= ($composer.changed(scope) ? 4 : 2);
                }
                if (($changed & 48) == 0) {
                    $dirty |= ($composer.changed(index) ? 32 : 16);
                }
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((($dirty & 147) == 146) && $composer.getSkipping()) {
                    // Example: scope unchanged (2), index unchanged (16), and $changed carrying
                    // bit 128 with bit 1 clear give $dirty & 147 == 146, so the row is not drawn
                    // again.
                    $composer.skipToGroupEnd();
                } else {
                    // The row's HistoryItem; its type's ordinal chooses a music row (0), a
                    // playlist row (1) or nothing.
                    final HistoryItem historyItem = (HistoryItem) ((List) items).get(index);
                    final HistoryItemType historyItemType = historyItem.getType();
                    int ordinal = historyItemType.ordinal();
                    HistoryViewModel historyViewModel = (HistoryViewModel) owner;
                    MessageBus messageBus = (MessageBus) callback;
                    switch (ordinal) {
                        case 0: {
                            // Each branch opens and closes its own replaceable group with a
                            // distinct key, so the start and end calls stay balanced even when
                            // nothing is drawn.
                            $composer.startReplaceableGroup(2127635415);
                            String id = historyItem.getItemId();
                            Checks.checkNotNullParameter("id", id);
                            // A history entry whose music is not found in the repository gives
                            // null, and no row is drawn.
                            Music music = historyViewModel.repository.getMusic(id);
                            if (music != null) {
                                RecentHistoryKt.MusicItem(music, historyViewModel, messageBus, $composer, 584);
                            }
                            $composer.endReplaceableGroup(false);
                            break;
                        }
                        case 1: {
                            $composer.startReplaceableGroup(2127635859);
                            String id = historyItem.getItemId();
                            Checks.checkNotNullParameter("id", id);
                            // Scans the current playlist list and keeps the first playlist whose
                            // id equals the entry's id; with no match, found stays null and
                            // nothing is drawn.
                            Iterator iterator = ((Iterable) historyViewModel.playlistViewModel.playlistsSource.getValue()).iterator();
                            Object found = null;
                            while (iterator.hasNext()) {
                                Object element = iterator.next();
                                if (Checks.areEqual(((Playlist) element).getId(), id)) {
                                    found = element;
                                    break;
                                }
                            }
                            Playlist playlist = (Playlist) found;
                            if (playlist != null) {
                                RecentHistoryKt.PlaylistItem(playlist, historyViewModel, messageBus, $composer, 584);
                            }
                            $composer.endReplaceableGroup(false);
                            break;
                        }
                        default: {
                            // Any other item type still opens and closes an empty group and draws
                            // nothing.
                            $composer.startReplaceableGroup(2127636290);
                            $composer.endReplaceableGroup(false);
                            break;
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }

            case 1: {
                ItemScope scope = (ItemScope) p0;
                int index = ((Number) p1).intValue();
                UiComposer $composer = (UiComposer) p2;
                int $changed = ((Number) p3).intValue();

                int $dirty = $changed;
                if (($changed & 6) == 0) {
                    $dirty |= ($composer.changed(scope) ? 4 : 2);
                }
                if (($changed & 48) == 0) {
                    $dirty |= ($composer.changed(index) ? 32 : 16);
                }
                if ((($dirty & 147) == 146) && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Kind 1: items holds LogEntry rows, owner is the list read for the previous
                    // entry, and callback is the Context passed to the row.
                    LogEntry entry = (LogEntry) ((List) items).get(index);

                    // Show the time only when it differs from the previous entry's
                    boolean showTime;
                    if (index == 0) {
                        showTime = true;
                    } else {
                        LogEntry prevEntry = (LogEntry) ((List) owner).get(index - 1);
                        // Both timestamps are formatted to whole seconds in the default locale, so
                        // entries within the same second compare equal. For example, 12:00:05.100
                        // and 12:00:05.900 both give 12:00:05, and the second entry hides its
                        // time.
                        DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                        String currentTime = timeFormat.format(new Date(entry.getTimestamp()));
                        String prevTime = timeFormat.format(new Date(prevEntry.getTimestamp()));
                        showTime = !Checks.areEqual(currentTime, prevTime);
                    }

                    // index == 0 is passed as the first-row flag; that row also always shows its
                    // time.
                    ComposeUtils.logEntryRow(entry, showTime, index == 0, (Context) callback, $composer, 4096);
                }
                return UnitValue.INSTANCE;
            }

            case 2: {
                ItemScope scope = (ItemScope) p0;
                int index = ((Number) p1).intValue();
                UiComposer $composer = (UiComposer) p2;
                int $changed = ((Number) p3).intValue();

                int $dirty = $changed;
                if (($changed & 6) == 0) {
                    $dirty |= ($composer.changed(scope) ? 4 : 2);
                }
                if (($changed & 48) == 0) {
                    $dirty |= ($composer.changed(index) ? 32 : 16);
                }
                if ((($dirty & 147) == 146) && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Kind 2: each tag row gets an ActionDispatcher built from the MessageBus and
                    // this tag with code 22.
                    TagInfo tagInfo = (TagInfo) ((List) items).get(index);
                    LibraryComponents.TagItem(tagInfo, new ActionDispatcher((MessageBus) callback, tagInfo, 22), $composer, 8);
                    // The last element of the list currently held in owner's state is read afresh
                    // each time a row draws.
                    Object lastTag = ListUtils.last((List) ((MutableValueState) owner).getValue());
                    // No divider after the last tag
                    if (!tagInfo.equals(lastTag)) {
                        AppBarScaffold.divider(androidx.compose.foundation.layout.b_2.k(ModifierCompanion.INSTANCE, 60, 0.0f, 0.0f, 0.0f, 14), 0.0f, 0L, $composer, 6, 6);
                    }
                }
                return UnitValue.INSTANCE;
            }

            case 3: {
                ItemScope scope = (ItemScope) p0;
                int index = ((Number) p1).intValue();
                UiComposer $composer = (UiComposer) p2;
                int $changed = ((Number) p3).intValue();

                int $dirty = $changed;
                if (($changed & 6) == 0) {
                    $dirty |= ($composer.changed(scope) ? 4 : 2);
                }
                if (($changed & 48) == 0) {
                    $dirty |= ($composer.changed(index) ? 32 : 16);
                }
                if ((($dirty & 147) == 146) && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Kind 3: items holds playlist ids, owner is the PlaylistViewModel that
                    // resolves them, and callback is the state holding the selected id; an id with
                    // no playlist draws nothing.
                    String playlistId = (String) ((List) items).get(index);
                    Playlist playlist = ((PlaylistViewModel) owner).findPlaylistById(playlistId);
                    if (playlist != null) {
                        String name = playlist.getName();
                        StateHolder selectedPlaylistId = (MutableValueState) callback;
                        // buttonEnabled is true only for the row whose id equals the selected id.
                        boolean buttonEnabled = Checks.areEqual((String) selectedPlaylistId.getValue(), playlistId);
                        $composer.startReplaceableGroup(936309949);
                        // The click handler is remembered across recompositions. It is rebuilt
                        // only when the selected-id state or this row's id changed, or when
                        // nothing is stored yet (ComposerConstants.EMPTY).
                        boolean changed = $composer.changed(selectedPlaylistId) | $composer.changed(playlistId);
                        Object onClick = $composer.rememberedValue();
                        if (changed || onClick == ComposerConstants.EMPTY) {
                            // Handler built as an ActionDispatcher with code 23 from this id and
                            // the selected-id state.
                            onClick = new ActionDispatcher(playlistId, selectedPlaylistId, 23);
                            $composer.updateRememberedValue(onClick);
                        }
                        Callback0 onClickAction = (Callback0) onClick;
                        $composer.endReplaceableGroup(false);
                        IconsFilled.iconButton(name, buttonEnabled, onClickAction, $composer, 0);
                    }
                }
                return UnitValue.INSTANCE;
            }

            default: {

                // Default kind: p0 is a ContentScope and p1 an ItemKey, and there is no skip test
                // here.
                ContentScope scope = (ContentScope) p0;
                ItemKey itemKey = (ItemKey) p1;
                UiComposer $composer = (UiComposer) p2;
                ((Number) p3).intValue();

                ItemKey selectedKey = itemKey;
                // When owner's Boolean state is true, the given key is used as it is; otherwise
                // the key must be found in the list held by callback.
                if (!(Boolean) ((MutableValueState) owner).getValue()) {
                    // Look for the last key equal to the given one
                    List keys = (List) ((StateHolder) callback).getValue();
                    // Scanning from the end takes the list's own instance of the matching key;
                    // with no match, selectedKey becomes null and nothing is drawn.
                    ListIterator iterator = keys.listIterator(keys.size());
                    Object match = null;
                    while (iterator.hasPrevious()) {
                        Object candidate = iterator.previous();
                        if (Checks.areEqual(itemKey, (ItemKey) candidate)) {
                            match = candidate;
                            break;
                        }
                    }
                    selectedKey = (ItemKey) match;
                }
                if (selectedKey != null) {
                    // Wraps a SelectedItemLambda for the key and scope in a composable lambda,
                    // which provideLocalsWith runs together with the key and the SnackbarState
                    // held in items.
                    RestartableLambda content = ComposableLambdas.composableLambda(-1263531443, new SelectedItemLambda(selectedKey, scope, 6), $composer);

                    ComposeUtils.provideLocalsWith(selectedKey, (SnackbarState) items, content, $composer, 384);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
