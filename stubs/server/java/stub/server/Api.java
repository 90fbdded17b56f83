/* Part of the backend stand-in (see StubServer): one API code's handler. */
package stub.server;

public interface Api {
    /** A Map, List or JsonElement is sent as JSON, a String as it is, a byte[] as a file. */
    Object handle(Req req) throws Exception;
}
