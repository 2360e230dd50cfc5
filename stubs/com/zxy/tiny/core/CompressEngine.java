// Stand-in for Tiny (com.zxy.tiny.core.CompressEngine): a compression source, chosen as a file.
package com.zxy.tiny.core;

public class CompressEngine {

    private final String mPath;

    public CompressEngine(String path) {
        mPath = path;
    }

    public FileCompressEngine asFile() {
        return new FileCompressEngine(mPath);
    }
}
