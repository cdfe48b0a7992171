/*
 * Builds app-bar pieces for several screens as composable lambdas chosen by index, all sharing one
 * click callback. The title-bar cases (1, 3, 5 and default) call AppBars.topAppBar with a fixed
 * title and put a new instance of this class, holding the same callback, in the navigation slot: 1
 * nests index 0, 3 nests 2, 5 nests 4 and the default nests 7. Those nested cases render
 * AppBarScaffold.iconButton with the callback as the click action. Every case returns Unit and
 * emits nothing new when the composer skips.
 */
package app.quarotia.ui2;

import lambdas.ArityLambda;
import functions.Function0;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerCompanion;
import composition.ComposableLambdas;
import actions.ChangelogContent;
import app.quarotia.actions.ActionLambda;
import app.quarotia.actions.AppBarScaffold;
import app.quarotia.actions.AppBars;
import base.Unit;

public final class ScreenContentLambda extends ArityLambda implements Function2 {
    /**
     * Selects the branch in invoke; 8 and above, or a negative value, take the default title bar.
     */
    public final int index;

    /**
     * The arity is fixed at 2 here, matching invoke's composer and flags arguments.
     */
    public ScreenContentLambda(Function0 function0, int i) {
        super(2);
        this.index = i;
        this.content = function0;
    }

    /**
     * Click callback handed down unchanged to each nested instance; only case 2 checks it for
     * null.
     */
    public final Function0 content;

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
                    // The callback is passed directly as the click action, with no remembered
                    // wrapper as in case 2.
                    AppBarScaffold.iconButton(this.content, null, false, null, MenuDestinations.navigationButtonContent, composer, 196608, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer menuBarComposer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !menuBarComposer.getSkipping()) {
                    Function0 function0 = this.content;
                    // Case 1 is the only bar that fills the actions slot, with ChangelogContent at
                    // index 1 holding the same callback; the other bars pass null there.
                    AppBars.topAppBar(MenuDestinations.titleContent, null, ComposableLambdas.composableLambda(-1559440220, new ScreenContentLambda(function0, 0), menuBarComposer), ComposableLambdas.composableLambda(235536923, new ChangelogContent(function0, 1), menuBarComposer), 0.0f, null, null, menuBarComposer, 3462, 242);
                } else {
                    menuBarComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer buttonComposer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !buttonComposer.getSkipping()) {
                    Function0 action = this.content;
                    // The button is only shown when an action was given
                    if (action != null) {
                        // The replaceable group brackets the remember so its slot exists only
                        // while the action is non-null, and endGroup closes it before the icon
                        // button is emitted.
                        buttonComposer.startReplaceableGroup(-700306485);
                        boolean changed = buttonComposer.changed(action);
                        Object remembered = buttonComposer.rememberedValue();
                        // A new ActionLambda wrapper is made only when the action differs from the
                        // last composition or nothing has been stored yet, so recompositions with
                        // the same action reuse one click object.
                        if (changed || remembered == ComposerCompanion.empty) {
                            remembered = new ActionLambda(action, 4);
                            buttonComposer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        buttonComposer.endGroup(false);
                        AppBarScaffold.iconButton(onClick, null, false, null, ResolveMusicCoroutine.navigationButtonContent, buttonComposer, 196608, 30);
                    }
                } else {
                    buttonComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer musicBarComposer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !musicBarComposer.getSkipping()) {
                    AppBars.topAppBar(ResolveMusicCoroutine.titleContent, null, ComposableLambdas.composableLambda(2092086926, new ScreenContentLambda(this.content, 2), musicBarComposer), null, 0.0f, null, null, musicBarComposer, 390, 250);
                } else {
                    musicBarComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    AppBarScaffold.iconButton(this.content, null, false, null, ComposableSingletons3.navigationButtonContent, composer2, 196608, 30);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer barComposer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !barComposer.getSkipping()) {
                    AppBars.topAppBar(ComposableSingletons3.titleContent, null, ComposableLambdas.composableLambda(125082181, new ScreenContentLambda(this.content, 4), barComposer), null, 0.0f, null, null, barComposer, 390, 250);
                } else {
                    barComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer3.getSkipping()) {
                    // Case 6 is not nested by any bar in this class and uses buttonContent rather
                    // than navigationButtonContent.
                    AppBarScaffold.iconButton(this.content, null, false, null, ComposableLambdas2.buttonContent, composer3, 196608, 30);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer closeButtonComposer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !closeButtonComposer.getSkipping()) {
                    AppBarScaffold.iconButton(this.content, null, false, null, ComposableLambdas2.navigationButtonContent, closeButtonComposer, 196608, 30);
                } else {
                    closeButtonComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer titleBarComposer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !titleBarComposer.getSkipping()) {
                    // The default bar nests case 7, which shows
                    // ComposableLambdas2.navigationButtonContent in the navigation slot.
                    AppBars.topAppBar(ComposableLambdas2.titleContent, null, ComposableLambdas.composableLambda(-1030876580, new ScreenContentLambda(this.content, 7), titleBarComposer), null, 0.0f, null, null, titleBarComposer, 390, 250);
                } else {
                    titleBarComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
