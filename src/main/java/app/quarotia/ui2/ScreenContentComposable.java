/*
 * Builds a top app bar for a screen backed by a playlist view model, using captured navigation,
 * dialog and input state. It wraps three content blocks in remembered composable lambdas. The
 * first is a title driven by the dialog flag, the second is built from the callback and
 * NavController, and the third is given every captured value. The bar is skipped when the caller
 * reports no change and skipping is allowed.
 */
package app.quarotia.ui2;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavController;

import app.quarotia.coroutines.CoroutineScopeRef;
import app.quarotia.viewmodels.PlaylistViewModel;
import app.quarotia.widgets.ScreenTitleContent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScreenContentComposable extends Lambda implements Function2 {
    public final boolean $showDialog;
    public final Function0 $callback;
    public final NavController $navState;
    public final CoroutineScopeRef $items;
    public final PlaylistViewModel $viewModel;
    public final List $value;
    public final String $suggestion;
    public final MutableState $inputState;
    public final MutableState $selectedState;
    public final MutableState $dialogState;

    public ScreenContentComposable(Function0 function0, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, CoroutineScopeRef coroutineScopeRef, PlaylistViewModel playlistViewModel, String str, List list, NavController navController, boolean z) {
        super(2);
        this.$showDialog = z;
        this.$callback = function0;
        this.$navState = navController;
        this.$items = coroutineScopeRef;
        this.$viewModel = playlistViewModel;
        this.$value = list;
        this.$suggestion = str;
        this.$inputState = mutableState;
        this.$selectedState = mutableState2;
        this.$dialogState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        // Masks the flags with 11; a result of 2 means unchanged, so the bar is not rebuilt while
        // skipping is allowed.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // rememberComposableLambda keeps one lambda object per key across recompositions and
            // swaps in the new block, so children see a stable instance.
            ComposableLambda b = ComposableLambdaKt.rememberComposableLambda(284148629, new ScreenTitleContent(this.$showDialog, 5), composer);
            Function0 function0 = this.$callback;
            NavController navController = this.$navState;
            // The first lambda fills the title slot; the callback and NavController are shared by
            // the second and third lambdas.
            AppBarKt.TopAppBar(b, null, ComposableLambdaKt.rememberComposableLambda(-1218949677, new ScreenHostContent(function0, navController), composer), ComposableLambdaKt.rememberComposableLambda(-928508854, new SheetAndAppBarContent(function0, this.$inputState, this.$selectedState, this.$dialogState, this.$items, this.$viewModel, this.$suggestion, this.$value, navController, this.$showDialog), composer), 0.0f, null, null, composer, 3462, 242);
        }
        return Unit.INSTANCE;
    }
}
