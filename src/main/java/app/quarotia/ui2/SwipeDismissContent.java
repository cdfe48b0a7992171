/*
 * Content lambda for a swipe-to-dismiss box. When it emits, it wraps a MusicItemContent for one
 * music inside a Surface2 surface. The music, selection state, view model, navigator and dismiss
 * state all go straight to MusicItemContent; thresholdDp is the only value this class uses itself.
 */
package app.quarotia.ui2;

import app.quarotia.actions.MusicItemContent;
import app.quarotia.actions.Surface2;

import app.quarotia.models.Music;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import lambdas.ComposableLambdas;
import layout.RowContentScope;
import navigation.MessageBus;
import runtime.RuntimeComposer;
import app.quarotia.viewmodels.MusicViewModel;

public final class SwipeDismissContent extends Lambda implements Function3 {

    public final float thresholdDp;
    public final Music music;
    public final MutableState selectedState;
    public final MusicViewModel callbacks;
    public final MessageBus navigator;
    public final MutableState dismissState;

    public SwipeDismissContent(float thresholdDp, Music music, MutableState selectedState, MusicViewModel callbacks, MessageBus navigator, MutableState dismissState) {
        super(3);
        this.thresholdDp = thresholdDp;
        this.music = music;
        this.selectedState = selectedState;
        this.callbacks = callbacks;
        this.navigator = navigator;
        this.dismissState = dismissState;
    }



    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        final RowContentScope $this$SwipeToDismissBox = (RowContentScope) p1;
        RuntimeComposer $composer = (RuntimeComposer) p2;
        int $changed = ((Number) p3).intValue();
        // The scope must be non-null, although nothing else here reads it.
        Intrinsics.checkNotNullParameter($this$SwipeToDismissBox, "$this$SwipeToDismissBox");

        // Same skip rule as the other content lambdas: it skips only when ($changed & 81) is 16
        // and the composer is skipping.
        if (($changed & 81) != 16 || !$composer.isSkipping()) {
            // A new MusicItemContent is built on each emission, with the trailing 2 forwarded as
            // given.
            Function2 itemContent = new MusicItemContent(music, selectedState, callbacks, navigator, dismissState, 2);
            // thresholdDp is passed in both float positions; the other arguments are null or 0.
            Surface2.surface(
                    null,
                    null,
                    0L,
                    0L,
                    thresholdDp,
                    thresholdDp,
                    null,
                    ComposableLambdas.composableLambda(2144116603, itemContent, $composer),
                    $composer,
                    12582912,
                    79
            );
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
