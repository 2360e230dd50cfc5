/*
 * Holds one stored file's name, its object name, a signed URL for the object and a
 * VoidCoverPictureSignedUrl, all as Strings. The setters assign the fields directly without
 * checks.
 */
package com.ixmelio.information.entity;

public class OssFileInfo{
    private String FileName;
    private String ObjectName;
    /**
     * Setters copy the values in as given, so a null URL is returned unchanged by its getter.
     */
    private String ObjectSignedUrl;
    private String VoidCoverPictureSignedUrl;

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getObjectName() {
        return ObjectName;
    }

    public void setObjectName(String objectName) {
        ObjectName = objectName;
    }

    public String getObjectSignedUrl() {
        return ObjectSignedUrl;
    }

    public void setObjectSignedUrl(String objectSignedUrl) {
        ObjectSignedUrl = objectSignedUrl;
    }

    public String getVoidCoverPictureSignedUrl() {
        return VoidCoverPictureSignedUrl;
    }

    public void setVoidCoverPictureSignedUrl(String voidCoverPictureSignedUrl) {
        VoidCoverPictureSignedUrl = voidCoverPictureSignedUrl;
    }
}
