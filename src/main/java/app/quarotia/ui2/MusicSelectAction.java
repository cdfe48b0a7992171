/*
 * A no-argument callback whose effect depends on kind: kind 0 stores the music in chosenMusic
 * unless the Boolean in selectionState is true, and any other kind replaces the list in
 * selectionState and clears chosenMusic to false. The two uses keep different value types in the
 * same two states.
 */
package app.quarotia.ui2;

import app.quarotia.models.Music;

import collections.CollectionsKt;
import core.Unit;
import functions.Function0;
import lang.ArityLambda;
import runtime.MutableState;

import java.util.List;

public final class MusicSelectAction extends ArityLambda implements Function0 {
    public final int kind;
    public final Music music;
    public final MutableState selectionState;
    public final MutableState chosenMusic;

    public MusicSelectAction(Music music, MutableState selectionState, MutableState chosenMusic, int kind) {
        super(0);
        this.kind = kind;
        this.music = music;
        this.selectionState = selectionState;
        this.chosenMusic = chosenMusic;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects selectionState to hold a Boolean; while it is true, invoking does
                // nothing and still returns Unit.
                if (!((Boolean) this.selectionState.getValue()).booleanValue()) {
                    this.chosenMusic.setValue(this.music);
                }
                return Unit.INSTANCE;
            default:
                MutableState selectionState = this.selectionState;
                List selectedMusicIds = (List) selectionState.getValue();
                // For other kinds selectionState must hold a List, and it is replaced with the
                // list that CollectionsKt.minus builds from the music id and the current list.
                selectionState.setValue(CollectionsKt.minus(this.music.getId(), selectedMusicIds));
                this.chosenMusic.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
