package http;

import okhttp3.Response;

/**
 * OkHttp's Response.header(name) (the form with the default value) under the name the files use.
 */
public final class HttpResponse {
    private HttpResponse() {
    }

    public static String header(Response response, String name) {
        return response.header(name);
    }
}
