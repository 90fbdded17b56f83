/*
 * Describes a form-encoded upload of one file together with its file type, sent to the endpoint
 * that getApi names.
 */
package com.wellebex.module_login.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;
import com.sollavel.lexueka.network.config.IRequestType;
import com.sollavel.lexueka.network.model.BodyType;

import java.io.File;

public class UploadApi implements IRequestApi, IRequestType {

    @HttpRename("file_type")
    private String file_type;

    /**
     * Unlike file_type, this field has no HttpRename annotation, so the key it is sent under is
     * left to the network library.
     */
    private File byte_data;

    public UploadApi(File byte_data,String file_type) {
        this.byte_data = byte_data;
        this.file_type = file_type;
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "2001808203.htm";
    }
}
