/*
 * Checks the value semantics of the small result types. Pair equality is by contents, its hash and
 * toString follow a fixed format, Failure equality is by exception identity, and exceptionOrNull
 * extracts the failure's exception.
 */
package result;

import static org.junit.Assert.*;

import org.junit.Test;

public class ResultTest {
    @Test
    public void pairComparesHashesAndPrintsItsComponents() {
        Pair<String, Integer> pair = new Pair<>("a", 2);
        assertEquals(new Pair<>(new String("a"), 2), pair);
        assertNotEquals(new Pair<>("a", 3), pair);
        // Hash is 31 times the first's hash plus the second's. Null parts count as 0, so a pair of
        // nulls hashes to 0.
        assertEquals(31 * "a".hashCode() + 2, pair.hashCode());
        assertEquals(0, new Pair<>(null, null).hashCode());
        assertEquals("(a, 2)", pair.toString());
    }

    @Test
    public void failureComparesExceptionsAndExposesIt() {
        Exception e = new Exception();
        // Failures compare equal only for the same exception object; a new Exception differs.
        // exceptionOrNull gives null for a plain value.
        assertEquals(new Result.Failure(e), new Result.Failure(e));
        assertNotEquals(new Result.Failure(new Exception()), new Result.Failure(e));
        assertSame(e, Result.exceptionOrNull(new Result.Failure(e)));
        assertNull(Result.exceptionOrNull("value"));
        assertEquals("kotlin.Unit", Unit.INSTANCE.toString());
    }
}
