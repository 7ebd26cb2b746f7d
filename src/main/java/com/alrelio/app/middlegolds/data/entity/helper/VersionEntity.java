/*
 * A read-only result of the version check. Nothing here compares version with the installed app or
 * acts on force or url; that is left to the code that reads it.
 */
package com.alrelio.app.middlegolds.data.entity.helper;

/**
 * The newest app version: "latest" means no update; content1..3 are the release notes.
 */
public class VersionEntity {
    private String version;
    private String url;
    private boolean force;
    private String content1;
    private String content2;
    private String content3;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForce() {
        return force;
    }

    /**
     * The release notes come in three separate fields, and any of them may be null.
     */
    public String getContent1() {
        return content1;
    }

    public String getContent2() {
        return content2;
    }

    public String getContent3() {
        return content3;
    }
}
