package result;

import java.util.Objects;

import java.io.Serializable;

/**
 * Represents a generic pair of two values.
 *
 * Pair exhibits value semantics, i.e. two pairs are equal if both components are equal.
 *
 * @param <A> type of the first value.
 * @param <B> type of the second value.
 */
public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    /**
     * Creates a new pair.
     */
    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Returns string representation of the [Pair] including its [first] and [second] values.
     */
    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is always equal. Otherwise any Pair matches whose components both
        // compare equal through Objects.equals, whatever its type parameters.
        if (this != other) {
            if (other instanceof Pair) {
                Pair other1 = (Pair) other;
                if (Objects.equals(this.first, other1.first) && Objects.equals(this.second, other1.second)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Object firstValue = this.first;
        // A null component hashes as 0. Example: first hash 1, second hash 2 gives 31 * 1 + 2 =
        // 33; large hashes wrap on int overflow.
        int result = firstValue != null ? firstValue.hashCode() : 0;
        int shifted = 31 * result;
        Object secondValue = this.second;
        result = shifted + (secondValue != null ? secondValue.hashCode() : 0);
        return result;
    }
}
