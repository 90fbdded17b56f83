/*
 * Test-environment server that switches the host to a UAT address while inheriting the empty path
 * from ReleaseServer.
 */
package com.wellebex.szwjs.pro.server;

import com.sollavel.lexueka.network.model.BodyType;

public class DebugServer extends ReleaseServer {
    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getHost() {
        return "https://uat.middle-service.example/";
    }
}
