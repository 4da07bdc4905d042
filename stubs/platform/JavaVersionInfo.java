// Stand-in for the platform library's Java version probe: the running Java's major version.
package platform;

public final class JavaVersionInfo {
    /** From java.specification.version: "1.8" gives 8, "17" gives 17. */
    public static final int majorVersion = parse(System.getProperty("java.specification.version"));

    private static int parse(String version) {
        return Integer.parseInt(version.startsWith("1.") ? version.substring(2) : version);
    }
}
