/*
 * Supplies four composable content slots as one three-argument lambda; the kind field picks the
 * slot, and every slot navigates through the shared navController. Kind 0 fills a scaffold body
 * with a nav host, kind 1 puts an icon button in a top app bar, kind 2 adds a "File Manager"
 * settings row, and any other kind adds a "Build" settings row; each row is followed by a divider.
 * Every branch casts its receiver, composer and changed flags, skips its body when the flags and
 * composer allow, and returns Unit.
 */
package app.quarotia.ui;

import jvm.ArityLambda;
import jvm.Checks;
import functions.ContentFunction;

import app.quarotia.actions.AppBarScaffold;

import app.quarotia.runner.ModifierCompanion;

import app.quarotia.ui2.Destinations;
import app.quarotia.ui2.NavigationActionLambda;
import app.quarotia.ui2.SettingsComponents;

import app.quarotia.ui3.ComposeUtils;

import app.graphics.ColorOps;
import app.graphics.SolidColorBrush;

import vector.ComposeModifier;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;

import runtime.Composer;
import runtime.PathBuilder;

import navhost.IconsFilled;

import layout.ButtonScope;
import layout.ScaffoldPadding;

import core.Unit;

import lazy.LazyItemScope;

import navigation.MessageBus;

import androidx.compose.foundation.layout.PaddingKt;

public final class MainScreenSlots extends ArityLambda implements ContentFunction {
    /**
     * Selects the slot in invoke: 0, 1 and 2 have their own cases, and any other value falls
     * through to the Build row.
     */
    public final int kind;
    public final MessageBus navController;

    public MainScreenSlots(MessageBus navController, int kind) {
        super(3);
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Unit unit;
        MessageBus messageBus = this.navController;
        unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ScaffoldPadding scaffoldPadding = (ScaffoldPadding) receiver;
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                Checks.checkParameter("paddingValues", scaffoldPadding);
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((((changedFlags & 14) == 0 ? changedFlags | (composer.changed(scaffoldPadding) ? 4 : 2) : changedFlags) & 91) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The controller and a graph lambda of kind 0 go to the host; its modifier is
                    // the companion modifier padded by the scaffold's values, so the content sits
                    // inside them.
                    IconsFilled.navHost(messageBus, PaddingKt.padding(ModifierCompanion.INSTANCE, scaffoldPadding), null, null, null, null, null, new NavGraphBuilderLambda(messageBus, 0), composer, 56);
                }
                return unit;
            case 1:
                ButtonScope buttonScope = (ButtonScope) receiver;
                Composer composer2 = (Composer) composerArg;
                int changedFlags2 = ((Number) changedArg).intValue();
                Checks.checkParameter("$this$TopAppBar", buttonScope);
                // Worked example: flags 16 give 16 & 81 = 16, so the body is skipped if the
                // composer is skipping; flags 17 give 17, so the body runs whatever getSkipping
                // returns.
                if ((changedFlags2 & 81) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // A click runs navigation action kind 5 on the shared controller, and
                    // Destinations.LibraryDestination is handed to the button as well.
                    AppBarScaffold.iconButton(new NavigationActionLambda(messageBus, 5), null, false, null, Destinations.LibraryDestination, composer2, 196608, 30);
                }
                return unit;
            case 2:
                LazyItemScope lazyItemScope = (LazyItemScope) receiver;
                Composer composer3 = (Composer) composerArg;
                int changedFlags3 = ((Number) changedArg).intValue();
                Checks.checkParameter("$this$item", lazyItemScope);
                if ((changedFlags3 & 81) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The label is localized with the composer, and a click runs navigation action
                    // kind 12; the third argument is null here, unlike in the Build row.
                    SettingsComponents.SettingsRow(ComposeUtils.folderIcon(), LocaleHelper.localize("File Manager", composer3), null, new NavigationActionLambda(messageBus, 12), false, composer3, 0, 20);
                    AppBarScaffold.divider(null, 0.0f, 0L, composer3, 0, 7);
                }
                return unit;
            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) receiver;
                Composer composer4 = (Composer) composerArg;
                int changedFlags4 = ((Number) changedArg).intValue();
                Checks.checkParameter("$this$item", lazyItemScope2);
                if ((changedFlags4 & 81) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // The icon is built once and cached.
                    ComposeModifier buildIcon = ComposeUtils.buildIcon;
                    // A null static field means no composition has built the icon yet; after the
                    // first build, later Build rows reuse the stored vector instead of rebuilding
                    // the path.
                    if (buildIcon == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Build", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColorBrush solidColorBrush = new SolidColorBrush(ColorOps.defaultFill);
                        PathBuilder pathBuilder = new PathBuilder(3);
                        // The path starts with an absolute move; the Relative calls offset from
                        // the previous end point, lineTo and curveTo use absolute coordinates, and
                        // close joins back to the start.
                        pathBuilder.moveTo(22.7f, 19.0f);
                        pathBuilder.lineToRelative(-9.1f, -9.1f);
                        pathBuilder.curveToRelative(0.9f, -2.3f, 0.4f, -5.0f, -1.5f, -6.9f);
                        pathBuilder.curveToRelative(-2.0f, -2.0f, -5.0f, -2.4f, -7.4f, -1.3f);
                        pathBuilder.lineTo(9.0f, 6.0f);
                        pathBuilder.lineTo(6.0f, 9.0f);
                        pathBuilder.lineTo(1.6f, 4.7f);
                        pathBuilder.curveTo(0.4f, 7.1f, 0.9f, 10.1f, 2.9f, 12.1f);
                        pathBuilder.curveToRelative(1.9f, 1.9f, 4.6f, 2.4f, 6.9f, 1.5f);
                        pathBuilder.lineToRelative(9.1f, 9.1f);
                        pathBuilder.curveToRelative(0.4f, 0.4f, 1.0f, 0.4f, 1.4f, 0.0f);
                        pathBuilder.lineToRelative(2.3f, -2.3f);
                        pathBuilder.curveToRelative(0.5f, -0.4f, 0.5f, -1.1f, 0.1f, -1.4f);
                        pathBuilder.close();
                        // The collected path nodes become the icon's single path, filled with a
                        // solid brush of the default fill colour.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidColorBrush);
                        buildIcon = imageVectorBuilder.build();
                        ComposeUtils.buildIcon = buildIcon;
                    }
                    // A click on the Build row runs navigation action kind 13 on the shared
                    // controller, and the same divider follows as in the File Manager row.
                    SettingsComponents.SettingsRow(buildIcon, LocaleHelper.localize("Build", composer4), "260814.0854", new NavigationActionLambda(messageBus, 13), false, composer4, 24960, 0);
                    AppBarScaffold.divider(null, 0.0f, 0L, composer4, 0, 7);
                }
                return unit;
        }
    }
}
