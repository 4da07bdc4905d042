/*
 * A stateless value shared through INSTANCE, which prints as "kotlin.Unit".
 */
package result;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
