/*
 * Fills a table once at class initialization that maps LibraryLayerStage ordinals to case numbers:
 * INTRO is 1, LOADING is 2, LIST is 3 and IMPORTING is 4.
 */
package app.quarotia.ui5;

import app.quarotia.services.LibraryLayerStage;

// Case numbers for switches over LibraryLayerStage, indexed by ordinal.
public abstract class LibraryLayerStageMap {
    public static final int[] $SwitchMap$app$quarotia$services$LibraryLayerStage;

    static {
        // The array is sized from values(), so every ordinal has a slot. A constant the try blocks
        // don't reach keeps 0 and matches no case.
        int[] is = new int[LibraryLayerStage.values().length];
        try {
            is[LibraryLayerStage.INTRO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LibraryLayerStage.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LibraryLayerStage.LIST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[LibraryLayerStage.IMPORTING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$quarotia$services$LibraryLayerStage = is;
    }
}
