/*
 * Captures every argument of SheetContents.render together with the caller's changed flags and,
 * when invoked with a Composer, calls render again with them. The flags passed at invocation are
 * unboxed but play no part.
 */
package app.quarotia.actions;

import app.quarotia.ui.RouteNavigationAction;
import composable.ComposableLambda;
import foundationlayout.ButtonScope;
import functions.Function2;
import kotlincore.Unit;
import kotlinjvm.ArityLambda;
import runtime.ComposeInts;
import runtime.Composer;
import app.quarotia.runner.Modifier;

public final class SheetContentLambda extends ArityLambda implements Function2 {
    public final ButtonScope scope;
    public final boolean enabled;
    public final RouteNavigationAction action;
    public final ComposableLambda content;
    public final Modifier modifier;
    public final boolean selected;
    public final ComposableLambda trailingContent;
    public final boolean expanded;
    public final SheetColors colors;
    /**
     * The changed flags from the original call, reused on every re-invocation.
     */
    public final int changed;

    public SheetContentLambda(ButtonScope scope, boolean enabled, RouteNavigationAction action, ComposableLambda content, Modifier modifier, boolean selected, ComposableLambda trailingContent, boolean expanded, SheetColors colors, int changed) {
        super(2);
        this.scope = scope;
        this.enabled = enabled;
        this.action = action;
        this.content = content;
        this.modifier = modifier;
        this.selected = selected;
        this.trailingContent = trailingContent;
        this.expanded = expanded;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Sets the lowest bit before conversion: stored flags 6 become 7, and stored flags 7 stay
        // 7.
        int updateChangedFlags = ComposeInts.updateChangedFlags(this.changed | 1);
        // The first argument must be a Composer; every other value comes from the fields
        // unchanged.
        SheetContents.render(this.scope, this.enabled, this.action, this.content, this.modifier, this.selected, this.trailingContent, this.expanded, this.colors, (Composer) composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
