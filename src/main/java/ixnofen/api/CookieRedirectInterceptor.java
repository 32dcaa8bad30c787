package ixnofen.api;

import http.HttpResponse;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Mode 0 adds the session cookie; any other mode follows one Location redirect by hand.
 */
public final class CookieRedirectInterceptor implements Interceptor {
    public final int mode;

    public CookieRedirectInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        // Mode 0 attaches and remembers the session cookie; any other mode follows Location redirects by hand
        if (this.mode == 0) {
            Intrinsics.checkNotNullParameter(chain, "chain");
            Request request = chain.request();
            // A Cookie header the caller already set is left as it is.
            if (request.header("Cookie") == null) {
                IxnofenApi api = IxnofenApi.INSTANCE;
                String cookie = IxnofenApi.getCookie();
                if (cookie != null) {
                    Request.Builder builder = request.newBuilder();
                    builder.header("Cookie", cookie);
                    request = builder.build();
                }
            }
            Response response = chain.proceed(request);
            // Only the first Set-Cookie is kept; later ones are ignored while a cookie is stored.
            if (IxnofenApi.cookie == null) {
                String setCookie = HttpResponse.header(response, "Set-Cookie");
                if (setCookie != null) {
                    IxnofenApi api = IxnofenApi.INSTANCE;
                    IxnofenApi.cookie = setCookie;
                    IxnofenApi.mmkv.encode("Cookie", setCookie);
                }
            }
            return response;
        }
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request2 = chain.request();
        Response response2 = chain.proceed(request2);
        String location = HttpResponse.header(response2, "Location");
        // Responses without Location, or with an itms-services link, are returned as they are.
        if (location == null || StringsKt.startsWith(location, "itms-services://", false)) {
            return response2;
        }
        // Closed before the follow-up request so its body and connection are released.
        response2.close();
        Request.Builder builder2 = request2.newBuilder();
        builder2.url(location);
        // Only this one hop is followed; a further Location in this response is returned
        // unchanged.
        Response redirected = chain.proceed(builder2.build());
        return redirected;
    }
}
