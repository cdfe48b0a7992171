/*
 * Fills a LazyColumn scope with a fixed sequence of items, each added by t.g_2.m with null and 3.
 * Shared static items from ResolveMusicCoroutine sit between fresh S.a_2 items built with true,
 * which wrap content objects holding this instance's states, context and actions. The items appear
 * in the order of the calls, and the only conditional item depends on the current selection.
 */
package app.quarotia.ui2;

import android.content.Context;

import app.quarotia.ui.MainScreenSlots;
import app.ui.ComposeBlock;
import app.ui.ScreenContent;

import java.util.Set;

public final class LibraryListLambda extends G2.l_2 implements F2.c_2 {
    public final K.b0_2 title;
    public final Context context;
    public final K.b0_2 searchQuery;
    public final K.b0_2 selectedIds;
    public final K.b0_2 downloads;
    /**
     * actions is passed to two MainScreenSlots, one built with 2 and one with 3, placed at
     * different points in the list.
     */
    public final v1.B_2 actions;
    public final K.b0_2 sortOrder;
    public final K.b0_2 filterState;

    public LibraryListLambda(
            K.b0_2 title,
            Context context,
            K.b0_2 searchQuery,
            K.b0_2 selectedIds,
            K.b0_2 downloads,
            v1.B_2 actions,
            K.b0_2 sortOrder,
            K.b0_2 filterState
    ) {
        super(1);
        this.title = title;
        this.context = context;
        this.searchQuery = searchQuery;
        this.selectedIds = selectedIds;
        this.downloads = downloads;
        this.actions = actions;
        this.sortOrder = sortOrder;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke(Object p1) {
        t.g_2 LazyColumn = (t.g_2) p1;
        G2.k_2.f("$this$LazyColumn", LazyColumn);

        S.a_2 leading = ResolveMusicCoroutine.leadingItem;
        t.g_2.m(LazyColumn, null, leading, 3);

        final Context context2 = this.context;
        ComposeBlock titleBlock = new ComposeBlock(this.title, context2, 7);
        S.a_2 titleItem = new S.a_2(328031016, titleBlock, true);
        t.g_2.m(LazyColumn, null, titleItem, 3);

        S.a_2 queryHeader = ResolveMusicCoroutine.queryHeaderItem;
        t.g_2.m(LazyColumn, null, queryHeader, 3);

        SettingsComposable queryContent = new SettingsComposable(this.searchQuery, 11);
        S.a_2 queryItem = new S.a_2(457895594, queryContent, true);
        t.g_2.m(LazyColumn, null, queryItem, 3);

        S.a_2 selectionHeader = ResolveMusicCoroutine.selectionHeaderItem;
        t.g_2.m(LazyColumn, null, selectionHeader, 3);

        // The downloads item is only added while something is selected
        Set selected = (Set) this.selectedIds.getValue();
        if (!selected.isEmpty()) {
            SettingsComposable downloadsContent = new SettingsComposable(this.downloads, 12);
            t.g_2.m(LazyColumn, null, new S.a_2(921986124, downloadsContent, true), 3);
        }

        final v1.B_2 actions2 = this.actions;
        MainScreenSlots navigationContent = new MainScreenSlots(actions2, 2);
        S.a_2 navigationItem = new S.a_2(587760172, navigationContent, true);
        t.g_2.m(LazyColumn, null, navigationItem, 3);

        S.a_2 contextHeader = ResolveMusicCoroutine.contextHeaderItem;
        t.g_2.m(LazyColumn, null, contextHeader, 3);

        ScreenContent contextContent = new ScreenContent(context2, 5);
        S.a_2 contextItem = new S.a_2(717624750, contextContent, true);
        t.g_2.m(LazyColumn, null, contextItem, 3);

        // SettingsComposable is used with 11, 12, 13 and 14, each paired with a different state:
        // query, downloads, sort order and filter.
        SettingsComposable sortContent = new SettingsComposable(this.sortOrder, 13);
        S.a_2 sortItem = new S.a_2(-1364926609, sortContent, true);
        t.g_2.m(LazyColumn, null, sortItem, 3);

        SettingsComposable filterContent = new SettingsComposable(this.filterState, 14);
        S.a_2 filterItem = new S.a_2(847489328, filterContent, true);
        t.g_2.m(LazyColumn, null, filterItem, 3);

        final v1.B_2 actions3 = this.actions;
        MainScreenSlots secondNavigationContent = new MainScreenSlots(actions3, 3);
        S.a_2 secondNavigationItem = new S.a_2(-1212591126, secondNavigationContent, true);
        t.g_2.m(LazyColumn, null, secondNavigationItem, 3);

        // The shared trailing item is added last, so anything appended after this call would
        // appear below it.
        S.a_2 trailing = ResolveMusicCoroutine.trailingItem;
        t.g_2.m(LazyColumn, null, trailing, 3);

        return s2.o_2.a;
    }
}
