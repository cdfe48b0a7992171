/*
 * Carries the suspended state of MusicViewModel.addMusic for one owner. On resume it records the
 * result, flags label, and calls the static addMusic again, passing this continuation and nulls in
 * place of the other arguments.
 */
package app.quarotia.viewmodels;

import app.quarotia.models.Music;
import app.quarotia.models.SearchResult;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation wrapper for addMusic.
 */
@SuppressWarnings({"unchecked"})
public final class RepositoryMusicContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MusicViewModel owner;
    public SearchAddEdits edits;
    public SearchResult searchResult;
    public Music music;
    public MusicViewModel viewModel;

    public RepositoryMusicContinuation(MusicViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is set and the lower step bits are kept.
        this.label |= Integer.MIN_VALUE;
        return MusicViewModel.addMusic(owner, null, null, null, this);
    }
}
