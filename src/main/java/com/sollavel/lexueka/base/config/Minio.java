/*
 * Holds two fixed web addresses: a message-center page and the base address of a file storage
 * server.
 */
package com.sollavel.lexueka.base.config;

public class Minio {

    public static final String NOTE_URL = "https://notice.example/share/ta/zixun/WELCOME.HTM";//消息中心

    public static final String HTTP_URL = "https://storage.example/";//minio 文件存储地址
}
