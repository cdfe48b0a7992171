/*
 * Draws one row of the search result list. invoke receives an item, the row index, the composer
 * and a flag word, looks up the SearchResult at that index, and works out whether the result is
 * already in the local library. That check is redone when the expanded list, the result id or its
 * md5 is reported changed. The row is drawn with SearchScreens.SearchResultContent followed by
 * H.d1_2.f, and rows among the last five can start a ReloadCoroutine.
 */
package app.quarotia.ui2;

import android.content.Context;

import app.quarotia.models.Music;
import app.quarotia.models.SearchResult;
import app.quarotia.viewmodels.MusicViewModel;
import app.quarotia.viewmodels.SearchViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class SearchResultItem extends Lambda implements Function4 {
    public final K.b0_2 $errorState;
    public final K.b0_2 $expandedState;
    public final Context $context;
    public final List $results;
    public final SearchViewModel $viewModel;
    public final K.b0_2 $listState;
    public final MusicViewModel $musicCache;
    public final K.b0_2 $selectedState;
    public final K.b0_2 $loadingState;

    public SearchResultItem(List list, K.b0_2 mutableState, MusicViewModel musicViewModel, Context context, SearchViewModel searchViewModel, K.b0_2 mutableState2, K.b0_2 mutableState3, K.b0_2 mutableState4, K.b0_2 mutableState5) {
        super(4);
        this.$results = list;
        this.$expandedState = mutableState;
        this.$musicCache = musicViewModel;
        this.$context = context;
        this.$viewModel = searchViewModel;
        this.$selectedState = mutableState2;
        this.$listState = mutableState3;
        this.$loadingState = mutableState4;
        this.$errorState = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        t.c_2 item = (t.c_2) obj;
        int intValue = ((Number) obj2).intValue();
        K.p_2 composer = (K.p_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int dirty;
        // Example: incoming 128, with composer.f(item) and composer.d(intValue) both false, gives
        // 128 | 2 | 16 = 146, and 146 & 147 = 146, so if composer.B() is true only composer.P()
        // runs. If f returns true, the value becomes 148 & 147 = 144, and the row is drawn.
        if ((intValue2 & 6) == 0) {
            dirty = (composer.f(item) ? 4 : 2) | intValue2;
        } else {
            dirty = intValue2;
        }
        int maskedDirty = ((intValue2 & 48) == 0 ? dirty | (composer.d(intValue) ? 32 : 16) : dirty) & 147;
        Unit unit = Unit.INSTANCE;
        if (maskedDirty == 146 && composer.B()) {
            composer.P();
            return unit;
        }
        // intValue must be a valid index into the captured results list, or get throws.
        SearchResult searchResult = (SearchResult) this.$results.get(intValue);
        List expandedValue = (List) this.$expandedState.getValue();
        String identifier = searchResult.getId();
        String identifierkey = searchResult.getMd5();
        boolean changed = composer.f(expandedValue) | composer.f(identifier) | composer.f(identifierkey);
        Object result = composer.K();
        // The scan runs when any of the three inputs is reported changed or when composer.K()
        // returns K.l_2.a; otherwise the value from composer.K() is used as it is.
        if (changed || result == K.l_2.a) {
            // True when the result is already in the local library, matched by server id or by md5
            String serverId = searchResult.getId();
            String md5 = searchResult.getMd5();
            MusicViewModel musicViewModel = this.$musicCache;
            String normalizedMd5;
            // The md5 goes through O2.f_2.F0 and is lowercased with Locale.ROOT, so the device
            // locale cannot alter the letters (for example, "ABC" becomes "abc"). An md5 that ends
            // up empty is treated as null, which turns md5 matching off.
            if (md5 != null) {
                String trimmed = O2.f_2.F0(md5).toString();
                if (trimmed != null) {
                    normalizedMd5 = trimmed.toLowerCase(Locale.ROOT);
                    if (normalizedMd5.length() <= 0) {
                        normalizedMd5 = null;
                    }
                } else {
                    normalizedMd5 = null;
                }
            } else {
                normalizedMd5 = null;
            }
            // A linear scan over every cached Music that stops at the first match; an empty cache
            // yields false.
            Collection valuesString = musicViewModel.musicById.values();
            boolean booleanObj = false;
            if (!valuesString.isEmpty()) {
                for (Music musicoElement : (Iterable<Music>) valuesString) {
                    // A matching server id is enough on its own, and two null ids also count as
                    // equal. Only on a mismatch is the md5 compared, and only when the result has
                    // a non-empty md5.
                    if (!Intrinsics.areEqual(musicoElement.getServerId(), serverId)) {
                        if (normalizedMd5 == null) {
                            continue;
                        }
                        String otherMd5 = musicoElement.getMd5();
                        String trimmedOther;
                        String normalizedOther;
                        // The cached md5 gets the same treatment, except that an empty value stays
                        // empty and so can never equal the non-empty normalizedMd5.
                        if (otherMd5 != null && (trimmedOther = O2.f_2.F0(otherMd5).toString()) != null) {
                            normalizedOther = trimmedOther.toLowerCase(Locale.ROOT);
                        } else {
                            normalizedOther = null;
                        }
                        if (!Intrinsics.areEqual(normalizedOther, normalizedMd5)) {
                            continue;
                        }
                    }
                    booleanObj = true;
                    break;
                }
            }
            // The flag is passed to composer.f0 and also used for this draw.
            result = booleanObj;
            composer.f0(result);
        }
        boolean isInLibrary = (Boolean) result;
        SearchViewModel viewModel = this.$viewModel;
        Context context = this.$context;
        // The open action receives the context, view model and result; the second action receives
        // the result and the selected state.
        H.y1_2 openAction = new H.y1_2(context, viewModel, searchResult, 7);
        K.b0_2 selectedState = this.$selectedState;
        SearchScreens.SearchResultContent(searchResult, isInLibrary, openAction, new D.c0_2(searchResult, selectedState, 15), composer, 8);
        H.d1_2.f(null, 0.0F, 0L, composer, 0, 7);
        // Load the next page once the list is scrolled near its end
        if (intValue >= ((List) this.$listState.getValue()).size() - 5 && (Boolean) this.$loadingState.getValue() && !(Boolean) this.$errorState.getValue()) {
            // Each qualifying row hands a new ReloadCoroutine to K.d_2.f together with unit; the
            // coroutine reads requestId only when it runs.
            K.d_2.f(new ReloadCoroutine(viewModel, null), composer, unit);
        }
        return unit;
    }
}
