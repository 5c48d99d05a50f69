/*
 * Reads the whole response body as text and swaps empty JSON shapes for null before Gson sees
 * them. The swaps happen only outside string literals. It then returns a new response with the
 * rewritten body, and for non-200 codes the text also becomes the status message.
 */
package com.telnebex.base.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody responseBody = response.body();
        // string() consumes the body, so a new ResponseBody must be built from content below.
        String content = responseBody.string();

        // Order matters: "[{}]" first becomes "[null]", and the next step turns that into "null".
        if (content.contains("{}")) {
            content = replaceOutsideStrings(content, "{}", "null");
        }

        if (content.contains("\"data\":\"\"")) {
            content = replaceOutsideStrings(content, "\"data\":\"\"", "\"data\":null");
        }
        if (content.contains("[null]")) {
            content = replaceOutsideStrings(content, "[null]", "null");
        }
        if (content.contains("{null}")) {
            content = replaceOutsideStrings(content, "{null}", "null");
        }
        if (content.contains("{\"items\":\"\"}")) {
            content = replaceOutsideStrings(content, "{\"items\":\"\"}", "null");
        }


        int code = response.code();
        Response.Builder responseBuilder = response.newBuilder();
        // The body text is put in the message so callers can read server error details from it.
        if (code != 200) {
            return responseBuilder
                    .message(content)
                    .body(ResponseBody.create(responseBody.contentType(), content))
                    .build();
        } else {
            return responseBuilder
                    .body(ResponseBody.create(responseBody.contentType(), content))
                    .build();
        }

    }

    /**
     * Tracks whether the scan is inside a quoted string, honouring backslash escapes, and replaces
     * target only outside one. For example {"a":"{}","b":{}} becomes {"a":"{}","b":null}.
     */
    private static String replaceOutsideStrings(String content, String target, String replacement) {
        StringBuilder sb = new StringBuilder(content.length());
        boolean inString = false;
        boolean escape = false;
        int i = 0;
        while (i < content.length()) {
            if (!inString && content.startsWith(target, i)) {
                sb.append(replacement);
                i += target.length();
                continue;
            }
            char c = content.charAt(i);
            if (inString) {
                if (escape) {
                    escape = false;
                } else if (c == '\\') {
                    escape = true;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }
}
