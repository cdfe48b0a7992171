/*
 * Reports, as a Boolean, whether the packed value read from the captured SourceHolder counts as
 * specified according to ComposeUtils.isSpecifiedPacked.
 */
package app.ui;

import app.quarotia.ui3.ComposeUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderAction extends Lambda implements Function0 {

    public final int kind;
    public final SourceHolder source;

    public ProviderAction(SourceHolder source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same check, so kind has no effect on the result.
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(
                        ComposeUtils.isSpecifiedPacked(
                                this.source.get()));
            default:
                return Boolean.valueOf(
                        ComposeUtils.isSpecifiedPacked(
                                this.source.get()));
        }
    }
}
