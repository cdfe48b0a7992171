/*
 * Stateless ButtonState variant, used through its single shared INSTANCE.
 */
package app.quarotia.viewmodels;

public final class DefaultSettings extends ButtonState {

    public static final DefaultSettings INSTANCE = new DefaultSettings();
}
