// Replacement for the virtual file system library: a directory or a zip/jar archive.
package com.ralvitia.vfs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

public class VFileSystem {
    private final Map<String, byte[]> files = new TreeMap<>();

    public static VFileSystem create(File file) throws IOException {
        VFileSystem vfs = new VFileSystem();
        if (file.isDirectory()) {
            try (Stream<Path> paths = Files.walk(file.toPath())) {
                for (Path path : (Iterable<Path>) paths.filter(Files::isRegularFile)::iterator) {
                    vfs.files.put(file.toPath().relativize(path).toString().replace(File.separatorChar, '/'), Files.readAllBytes(path));
                }
            }
        } else {
            try (ZipFile zip = new ZipFile(file)) {
                for (var entry : Collections.list(zip.entries())) {
                    if (!entry.isDirectory()) {
                        vfs.files.put(entry.getName(), zip.getInputStream(entry).readAllBytes());
                    }
                }
            }
        }
        return vfs;
    }

    public Map<String, byte[]> getFiles() {
        return files;
    }
}
