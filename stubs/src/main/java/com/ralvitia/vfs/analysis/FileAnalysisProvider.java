// Replacement for the virtual file system library's analysis hook.
package com.ralvitia.vfs.analysis;

public interface FileAnalysisProvider {
    void analyse(String path, byte[] content) throws Exception;
}
