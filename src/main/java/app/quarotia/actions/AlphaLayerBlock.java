/*
 * Updates a graphics layer from an alpha value held in a StateHolder, reading the holder on every
 * call so later changes reach the layer. Kind 0 only sets alpha, while any other kind sets it
 * through setAlphaValue and also moves the transform origin to the point (1.0, 0.5).
 */
package app.quarotia.actions;

import functions.Function1;
import app.graphics.ColorFactory;
import graphics.GraphicsLayerScope;
import kotlincore.Unit;
import kotlinjvm.ArityLambda;
import runtime.StateHolder;

public final class AlphaLayerBlock extends ArityLambda implements Function1 {
    public final int kind;
    /**
     * The held value must be a Number; it is converted to float on each call, and a non-Number
     * value makes the cast throw ClassCastException.
     */
    public final StateHolder $alpha$delegate;

    public AlphaLayerBlock(StateHolder stateHolder, int i) {
        super(1);
        this.kind = i;
        this.$alpha$delegate = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((GraphicsLayerScope) obj).setAlpha(((Number) this.$alpha$delegate.getValue()).floatValue());
                return Unit.INSTANCE;
            case 1:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                graphicsLayerScope.setAlphaValue(((Number) this.$alpha$delegate.getValue()).floatValue());
                graphicsLayerScope.setTransformOrigin(ColorFactory.transformOrigin(1.0f, 0.5f));
                return Unit.INSTANCE;
            default:
                GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) obj;
                graphicsLayerScope2.setAlphaValue(((Number) this.$alpha$delegate.getValue()).floatValue());
                graphicsLayerScope2.setTransformOrigin(ColorFactory.transformOrigin(1.0f, 0.5f));
                return Unit.INSTANCE;
        }
    }
}
