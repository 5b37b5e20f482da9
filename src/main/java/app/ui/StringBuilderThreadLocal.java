/*
 * Gives each thread its own StringBuilder, first seeded with the text Picasso-.
 */
package app.ui;

final class StringBuilderThreadLocal extends ThreadLocal<StringBuilder> {
    @Override
    protected final StringBuilder initialValue() {
        return new StringBuilder("Picasso-");
    }
}
