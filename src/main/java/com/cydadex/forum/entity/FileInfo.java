/*
 * Holds a file's name, path, type and size as four plain strings with getters and setters; nothing
 * is parsed or checked.
 */
package com.cydadex.forum.entity;

public class FileInfo{

    private String FileName;
    private String FilePath;
    private String FileType;
    /**
     * The size is a string, so callers must convert it before doing arithmetic on it.
     */
    private String FileSize;

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String FileType) {
        this.FileType = FileType;
    }

    public String getFileSize() {
        return FileSize;
    }

    public void setFileSize(String FileSize) {
        this.FileSize = FileSize;
    }

}
