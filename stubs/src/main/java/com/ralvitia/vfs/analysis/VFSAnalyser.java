// Replacement for the virtual file system library's analyser.
package com.ralvitia.vfs.analysis;

import com.ralvitia.vfs.VFileSystem;

public class VFSAnalyser {
    private final FileAnalysisProvider[] providers;

    public VFSAnalyser(FileAnalysisProvider[] providers) {
        this.providers = providers;
    }

    public void analyse(VFileSystem vfs) throws Exception {
        for (var file : vfs.getFiles().entrySet()) {
            for (FileAnalysisProvider provider : providers) {
                provider.analyse(file.getKey(), file.getValue());
            }
        }
    }
}
