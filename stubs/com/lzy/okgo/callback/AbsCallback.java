// Stand-in for OkGo's AbsCallback: base callback with an onStart hook before the request runs.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Converter<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }
}
