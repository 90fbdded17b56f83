package com.wellebex.module_special.model;

/**
 * 协议内容 (331104): id is sent back as protocol_id, content is HTML.
 */
public class Model331104 {

    private String id;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
