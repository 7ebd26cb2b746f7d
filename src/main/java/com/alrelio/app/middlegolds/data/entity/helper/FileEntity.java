package com.alrelio.app.middlegolds.data.entity.helper;

/**
 * One upload slot: the file is PUT to url, and key names it in later requests.
 */
public class FileEntity {
    private String key;
    private String url;

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }
}
