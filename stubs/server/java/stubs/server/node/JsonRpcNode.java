// Stand-in for the JSON-RPC 2.0 layer of a blockchain node (EVM, Solana, Bitcoin/Blockbook): reads
// {"id","jsonrpc","method","params"} posted to the node URL and answers {"jsonrpc","id","result"} or
// {"jsonrpc","id","error":{"code","message"}} with HTTP 200, as the app's web3j and Retrofit clients expect.
package stubs.server.node;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public abstract class JsonRpcNode extends NodeServer {

    /** A JSON-RPC error answer. */
    public static class RpcError extends Exception {
        final int code;

        public RpcError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    @Override
    protected String handle(String httpMethod, String path, String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        JsonObject reply = new JsonObject();
        reply.addProperty("jsonrpc", "2.0");
        reply.add("id", request.has("id") ? request.get("id") : JsonNull.INSTANCE);
        try {
            JsonElement result = call(request.get("method").getAsString(),
                    request.has("params") ? request.get("params") : new JsonArray());
            reply.add("result", result == null ? JsonNull.INSTANCE : result);
        } catch (RpcError e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            reply.add("error", error);
        }
        return reply.toString();
    }

    protected abstract JsonElement call(String method, JsonElement params) throws RpcError;

    /** The index-th positional parameter, or null when absent. */
    static JsonElement param(JsonElement params, int index) {
        if (params == null || !params.isJsonArray()) return null;
        JsonArray array = params.getAsJsonArray();
        return index < array.size() && !array.get(index).isJsonNull() ? array.get(index) : null;
    }

    static String stringParam(JsonElement params, int index) throws RpcError {
        JsonElement e = param(params, index);
        if (e == null || !e.isJsonPrimitive()) throw new RpcError(-32602, "missing value for required argument " + index);
        return e.getAsString();
    }

    static String unknownMethod(String method) {
        return "the method " + method + " does not exist/is not available";
    }
}
