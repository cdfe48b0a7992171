package app.quarotia.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.quarotia.models.Music;
import app.quarotia.models.Playlist;
import app.quarotia.models.SelectionMode;
import app.quarotia.util.StringHelpers;
import app.quarotia.viewmodels.MusicViewModel;
import app.quarotia.viewmodels.PlaylistViewModel;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Recomputes a schedule's display label from the selected mode and its target, and stores it in
 * $initialLabel. Nothing happens while $busy$delegate is true or while the mode's target is empty,
 * so an existing label is kept until there is something to name. The mode is handled by ordinal: 0
 * reads the tag text, 1 the playlist id and 2 the music id list, and any other ordinal throws
 * NoWhenBranchMatchedException. Playlist names and music titles come from the two view models.
 */
public final class ScheduleLabelCoroutine extends SuspendLambda implements Function2 {
    public final MutableState $busy$delegate;
    public final MutableState $initialLabel;
    public final MutableState $mode$delegate;
    public final MusicViewModel $musicRepo;
    public final MutableState $musicTarget;
    public final PlaylistViewModel $playlistRepo;
    public final MutableState $playlistTarget;
    public final MutableState $tagTarget;

    public ScheduleLabelCoroutine(PlaylistViewModel playlistViewModel, MusicViewModel musicViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, Continuation continuation) {
        super(2, continuation);
        this.$playlistRepo = playlistViewModel;
        this.$musicRepo = musicViewModel;
        this.$busy$delegate = mutableState;
        this.$mode$delegate = mutableState2;
        this.$tagTarget = mutableState3;
        this.$playlistTarget = mutableState4;
        this.$musicTarget = mutableState5;
        this.$initialLabel = mutableState6;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScheduleLabelCoroutine(this.$playlistRepo, this.$musicRepo, this.$busy$delegate, this.$mode$delegate, this.$tagTarget, this.$playlistTarget, this.$musicTarget, this.$initialLabel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScheduleLabelCoroutine coroutine = (ScheduleLabelCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped, and Unit is returned in its place.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        I1.b_2.H(obj);
        MutableState mutableState = this.$busy$delegate;
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            State stateHolder = this.$mode$delegate;
            // Ordinals are used directly, so reordering the SelectionMode constants would pair
            // modes with the wrong target state.
            int ordinal = ((SelectionMode) stateHolder.getValue()).ordinal();
            State stateHolder2 = this.$tagTarget;
            State stateHolder3 = this.$playlistTarget;
            State stateHolder4 = this.$musicTarget;
            // Leave the label alone until the selected mode has a target.
            switch (ordinal) {
                case 0:
                    // The target checks differ by type: the tag text must be non-empty, the
                    // playlist id non-null and the music list non-empty.
                    if (((String) stateHolder2.getValue()).length() <= 0) {
                        return Unit.INSTANCE;
                    }
                    break;
                case 1:
                    if (((String) stateHolder3.getValue()) == null) {
                        return Unit.INSTANCE;
                    }
                    break;
                case 2:
                    if (((List) stateHolder4.getValue()).isEmpty()) {
                        return Unit.INSTANCE;
                    }
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The states are read again after the guard, and these second reads are what the label
            // is built from.
            SelectionMode selectionMode = (SelectionMode) stateHolder.getValue();
            String str2 = (String) stateHolder2.getValue();
            String str3 = (String) stateHolder3.getValue();
            List list = (List) stateHolder4.getValue();
            int ordinal2 = selectionMode.ordinal();
            if (ordinal2 == 0) {
                str = str2.length() > 0 ? "Tag: " + str2 : "Tag Schedule";
            } else if (ordinal2 == 1) {
                // An id that findPlaylistById cannot resolve falls back to "Playlist Schedule"
                // rather than keeping the previous label.
                Playlist findPlaylistById = str3 != null ? this.$playlistRepo.findPlaylistById(str3) : null;
                if (findPlaylistById == null) {
                    str = "Playlist Schedule";
                } else {
                    str = StringHelpers.concat("Playlist: ", findPlaylistById.getName());
                }
            } else if (ordinal2 == 2) {
                // The music lookup uses the id that t2.m_2.s0 takes from the list; a null result
                // from getMusic falls back to "Music Schedule".
                Music music = !list.isEmpty() ? this.$musicRepo.getMusic((String) t2.m_2.s0(list)) : null;
                if (music != null) {
                    // Extra selections are shown as a count: three ids whose looked-up title is
                    // "Intro" give "Intro +2", and a single id gives just "Intro".
                    str = list.size() == 1 ? music.getTitle() : music.getTitle() + " +" + (list.size() - 1);
                } else {
                    str = "Music Schedule";
                }
            } else {
                throw new NoWhenBranchMatchedException();
            }
            // This is the only write to $initialLabel, and it runs only after one of the three
            // mode branches has produced a string.
            this.$initialLabel.setValue(str);
        }
        return Unit.INSTANCE;
    }
}
