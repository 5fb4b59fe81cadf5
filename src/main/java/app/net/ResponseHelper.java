package app.net;

import java.nio.charset.StandardCharsets;

public class ResponseHelper {
    public static String readBody(HttpResponse response) {
        return response == null || response.getBody() == null ? null : new String(response.getBody(), StandardCharsets.UTF_8);
    }
}
