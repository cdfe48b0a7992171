/*
 * Builds a clearable text field inside a Compose surface. Kind 0 is the inner content: it
 * remembers a ToggleStateAction of kind 1 over the shared state and passes it as the clear
 * callback to TextFieldComponents.ClearableTextField along with text and onTextChange. Any other
 * kind draws a Surface in the theme's background color and nests a new kind-0 instance as its
 * content, so one nonzero-kind instance yields the whole field.
 */
package app.quarotia.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.FillElement;

import app.quarotia.actions.LocalColorScheme;
import app.quarotia.actions.Surface2;
import app.quarotia.actions.ThemeColors;

import composelambdas.ComposableLambdas;
import messaging.MessageBus;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.MutableState;
import textfields.TextFieldComponents;

public final class ClearableFieldLambda extends Lambda implements Function2 {
    public final int kind;
    public final String text;
    public final MessageBus onTextChange;
    public final MutableState state;

    public ClearableFieldLambda(String str, MessageBus messageBus, MutableState mutableState, int i) {
        super(2);
        this.kind = i;
        this.text = str;
        this.onTextChange = messageBus;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the changed flags masked with 11 equal 2 and the composer reports it may
                // skip, the body is skipped and the group's earlier output stays.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceableGroup(814006167);
                    MutableState mutableState = this.state;
                    boolean changed = composer.changed(mutableState);
                    Object rememberedValue = composer.rememberedValue();
                    // The callback is rebuilt only when state has changed or nothing has been
                    // remembered yet, so recompositions reuse one ToggleStateAction, whose kind 1
                    // sets the state to false.
                    if (changed || rememberedValue == ComposerEmpty.INSTANCE) {
                        rememberedValue = new ToggleStateAction(mutableState, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    // Closes the replaceable group opened above; it must pair with
                    // startReplaceableGroup before the text field is emitted.
                    composer.endGroup(false);
                    TextFieldComponents.ClearableTextField(this.text, this.onTextChange, function0, composer, 64, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.skipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.b;
                    long j = ((ThemeColors) composer2.consume(LocalColorScheme.localColors)).background;
                    MutableState mutableState2 = this.state;
                    // The nested kind-0 instance shares this instance's text, onTextChange and
                    // state, so both layers act on the same MutableState.
                    Surface2.Surface(fillElement, null, j, 0L, 0.0f, 0.0f, null, ComposableLambdas.composableLambda(-2142855872, new ClearableFieldLambda(this.text, this.onTextChange, mutableState2, 0), composer2), composer2, 12582918, 122);
                }
                return Unit.INSTANCE;
        }
    }
}
