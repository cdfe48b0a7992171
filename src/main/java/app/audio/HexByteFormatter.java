/*
 * Function object that formats a number as two lowercase hex digits of its low byte; hexFormatter
 * is the shared instance, with arity 1.
 */
package app.audio;

import functions.LazyListBuilder;
import runtime.ArityLambda;

import java.util.Arrays;

public final class HexByteFormatter extends ArityLambda implements LazyListBuilder {
    public static final HexByteFormatter hexFormatter = new HexByteFormatter(1);

    @Override
    public final Object invoke(Object input) {
        // byteValue keeps only the low 8 bits, and %02x prints a Byte as unsigned, so 10 gives
        // "0a" and 255 gives "ff".
        byte value = ((Number) input).byteValue();
        Object[] args = {Byte.valueOf(value)};
        return String.format("%02x", Arrays.copyOf(args, args.length));
    }

    public HexByteFormatter(int arity) {
        super(arity);
    }
}
