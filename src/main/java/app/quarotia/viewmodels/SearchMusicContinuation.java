/*
 * Holds the suspended state of a SearchHelper.search call and calls that method again when the
 * coroutine resumes. It passes null arguments and this object, whose fields carry the resume
 * result and the step label.
 */
package app.quarotia.viewmodels;

import app.quarotia.models.Music;
import app.quarotia.models.SearchResult;
import app.quarotia.search.SearchHelper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation wrapper for SearchHelper.search
 */
@SuppressWarnings({"unchecked"})
public final class SearchMusicContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SearchHelper owner;

    public Object result;
    public SearchHelper helper;
    public Music music;
    public SearchResult searchResult;

    public int label;

    public SearchMusicContinuation(SearchHelper owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit without touching the lower step bits.
        this.label |= Integer.MIN_VALUE;
        return owner.search(null, null, this);
    }
}
