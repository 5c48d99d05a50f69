package com.telnebex.base.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody responseBody = response.body();
        String content = responseBody.string();

        if (content.contains("{}")) {
            content = content.replace("{}", "null");
        }

        if (content.contains("\"data\":\"\"")) {
            content = content.replace("\"data\":\"\"", "\"data\":null");
        }
        if (content.contains("[null]")) {
            content = content.replace("[null]", "null");
        }
        if (content.contains("{null}")) {
            content = content.replace("{null}", "null");
        }
        if (content.contains("{\"items\":\"\"}")) {
            content = content.replace("{\"items\":\"\"}", "null");
        }


        int code = response.code();
        Response.Builder responseBuilder = response.newBuilder();
        if (code != 200) {
            return responseBuilder
                    .message(content)
                    .body(ResponseBody.create(MediaType.parse(responseBody.contentType().toString()), content))
                    .build();
        } else {
            return responseBuilder
                    .body(ResponseBody.create(MediaType.parse(responseBody.contentType().toString()), content))
                    .build();
        }

    }
}
