/*
 * Keeps two untyped values fixed at construction; MainActivity pairs an input-method service with
 * its view.
 */
package app.bridge;

public final class TaggedHolder {
    public final Object first;
    public final Object second;

    public TaggedHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
