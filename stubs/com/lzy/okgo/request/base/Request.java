// Stand-in for OkGo's Request: a url with its string params, in insertion order.
package com.lzy.okgo.request.base;

import java.util.LinkedHashMap;

public class Request<T, R extends Request> {
    private final String mUrl;
    private final LinkedHashMap<String, String> mParams = new LinkedHashMap<>();

    public Request(String url) {
        mUrl = url;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        mParams.put(key, value);
        return (R) this;
    }

    public LinkedHashMap<String, String> getParams() {
        return mParams;
    }
}
