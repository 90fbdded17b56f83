/*
 * Default server settings: JSON request bodies, the production host and an empty path.
 */
package com.wellebex.szwjs.pro.server;

import com.sollavel.lexueka.network.config.IRequestServer;
import com.sollavel.lexueka.network.model.BodyType;

public class ReleaseServer implements IRequestServer {


    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getHost() {
        return "https://middle-service.example/";
    }

    @Override
    public String getPath() {
        // An empty string, so this server adds no path segment of its own.
        return "";
    }
}
