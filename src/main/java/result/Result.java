package result;

import java.util.Objects;

import java.io.Serializable;

/**
 * Result helpers; a failed outcome is represented by a {@link Failure}.
 */
public final class Result<T> implements Serializable {

    /**
     * Represents a failure with the [exception][Failure.exception] that was thrown.
     */
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            // Two failures are equal when their exceptions compare equal through
            // Objects.equals. Any non-Failure object, including null, never matches.
            if(other instanceof Failure){
                return Objects.equals(exception,((Failure) other).exception);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ')';
        }
    }

    /**
     * Returns the stored exception for a Failure and null for any other value, including null
     * itself.
     */
    public static final Throwable exceptionOrNull(Object value) {
        if(value instanceof Failure){
            return ((Failure)value).exception;
        } else {
            return null;
        }
    }
}
