// Stand-in for the analytics SDK's file store: files in a folder, each starting with the version
// (an int) of the store that wrote it.
package storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class FileStore {
    public interface VersionSource {
        int getVersion();
    }

    public final File directory;
    public final VersionSource versionSource;

    public FileStore(File directory, VersionSource versionSource) {
        this.directory = directory;
        this.versionSource = versionSource;
    }

    /** Writes data under name, headed by the current version. */
    public File write(String name, byte[] data) throws IOException {
        File file = new File(directory, name);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(versionSource.getVersion());
            out.write(data);
        }
        return file;
    }

    public ArrayList<File> listFiles() {
        File[] files = directory.listFiles(File::isFile);
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /** @return the version the file was written with; when unreadable, -1 if lenient, else throws */
    public static int readVersion(File file, boolean lenient) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            return in.readInt();
        } catch (IOException e) {
            if (lenient) {
                return -1;
            }
            throw new UncheckedIOException(e);
        }
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }
}
