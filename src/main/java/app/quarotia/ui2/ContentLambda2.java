/*
 * Builds a screen around a FeedbackViewModel in two layers selected by kind. Any kind other than 0
 * draws a Surface in the theme's background color and nests a new kind-0 ContentLambda2 carrying
 * the same callback, view model, title and five MutableState values. Kind 0 calls
 * MaterialScaffold.Scaffold, passing a ScreenContentLambda of kind 5 built on onClick as one slot
 * and an EditScheduleContent built from the view model, title and states as another. The states
 * are only handed on here; reading and writing them happens in the nested content.
 */
package app.quarotia.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.FillElement;

import app.quarotia.actions.MaterialScaffold;
import app.quarotia.actions.Surface2;
import app.quarotia.actions.LocalColorScheme;
import app.quarotia.actions.ThemeColors;
import app.quarotia.viewmodels.FeedbackViewModel;

import composelambdas.ComposableLambda;
import composelambdas.ComposableLambdas;
import runtime.Composer;
import runtime.MutableState;

public final class ContentLambda2 extends Lambda implements Function2 {
    /**
     * Value 0 builds the scaffold; any other value builds the surrounding surface.
     */
    public final int kind;
    public final Function0 onClick;
    public final MutableState expanded;
    public final FeedbackViewModel viewModel;
    public final MutableState selected;
    public final MutableState visible;
    public final String title;
    public final MutableState loading;
    public final MutableState error;

    /**
     * Parameters map in order to onClick, expanded, viewModel, selected, visible, title, loading
     * and error, with kind last.
     */
    public ContentLambda2(Function0 function0, MutableState mutableState, FeedbackViewModel feedbackViewModel, MutableState mutableState2, MutableState mutableState3, String str, MutableState mutableState4, MutableState mutableState5, int i) {
        super(2);
        this.kind = i;
        this.onClick = function0;
        this.expanded = mutableState;
        this.viewModel = feedbackViewModel;
        this.selected = mutableState2;
        this.visible = mutableState3;
        this.title = str;
        this.loading = mutableState4;
        this.error = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips the whole body when the masked changed flags equal 2 and the composer
                // allows skipping.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Function0 function0 = this.onClick;
                    ComposableLambda composableLambda = ComposableLambdas.composableLambda(2085474763, new ScreenContentLambda(function0, 5), composer);
                    String str = this.title;
                    FeedbackViewModel feedbackViewModel = this.viewModel;
                    MutableState mutableState = this.loading;
                    MutableState mutableState2 = this.error;
                    MutableState mutableState3 = this.expanded;
                    MutableState mutableState4 = this.selected;
                    MutableState mutableState5 = this.visible;
                    // EditScheduleContent takes its arguments in its own order: expanded, view
                    // model, selected, visible, title, loading, error.
                    MaterialScaffold.Scaffold(null, composableLambda, null, null, null, 0, 0L, 0L, null, ComposableLambdas.composableLambda(2055327382, new EditScheduleContent(mutableState3, feedbackViewModel, mutableState4, mutableState5, str, mutableState, mutableState2), composer), composer, 805306416, 509);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.skipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.b;
                    long j = ((ThemeColors) composer2.consume(LocalColorScheme.localColors)).background;
                    Function0 function02 = this.onClick;
                    String str2 = this.title;
                    FeedbackViewModel feedbackViewModel2 = this.viewModel;
                    MutableState mutableState6 = this.loading;
                    MutableState mutableState7 = this.error;
                    MutableState mutableState8 = this.expanded;
                    MutableState mutableState9 = this.selected;
                    MutableState mutableState10 = this.visible;
                    // The nested instance gets the fields back in constructor order with kind 0,
                    // so each state keeps its role in the scaffold branch.
                    Surface2.Surface(fillElement, null, j, 0L, 0.0f, 0.0f, null, ComposableLambdas.composableLambda(1833014535, new ContentLambda2(function02, mutableState8, feedbackViewModel2, mutableState9, mutableState10, str2, mutableState6, mutableState7, 0), composer2), composer2, 12582918, 122);
                }
                return Unit.INSTANCE;
        }
    }
}
