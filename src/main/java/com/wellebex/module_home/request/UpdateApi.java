package com.wellebex.module_home.request;

import com.sollavel.lexueka.network.config.IRequestApi;
import com.sollavel.lexueka.network.config.IRequestServer;

/**
 * Implements IRequestServer, so getHost supplies the server for this request alone.
 */
public class UpdateApi implements IRequestApi, IRequestServer {

    @Override
    public String getHost() {
        return "http://downloads.example/hm/down.json";
    }

    // The host already points at the full update file, so no extra path is appended.
    @Override
    public String getApi() {
        return "";
    }
}
