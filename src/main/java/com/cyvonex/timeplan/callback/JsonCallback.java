/*
 * Attaches signed identification parameters to every request before it is sent, and turns the
 * response into T. In onStart the package name, the version name and a millisecond timestamp are
 * gathered, signed and added as request parameters. convertResponse then hands the body to a
 * JsonConvert built from the target type given to the constructor, or from the subclass's type
 * argument.
 */
package com.cyvonex.timeplan.callback;

import com.cyvonex.timeplan.util.MD5Utils;
import com.blankj.utilcode.util.AppUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type type;
    private Class<T> clazz;

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        String bundleId = AppUtils.getAppPackageName();
        String version = AppUtils.getAppVersionName();
        String t = String.valueOf(System.currentTimeMillis());
        // A TreeMap keeps its keys in ascending order, so the pairs are always joined as bundleId,
        // t, version, for example bundleId=PKGt=TSversion=VER, with no separator between pairs.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("t", t);
        treeMap.put("bundleId", bundleId);
        treeMap.put("version", version);

        // sign = MD5(MD5(reverse("key=value..." sorted by key)))
        StringBuffer sb = new StringBuffer();
        Set<String> keys = treeMap.keySet();
        for (String key : keys) {
            sb.append(key).append("=").append(treeMap.get(key));//拼接
        }
        String str = sb.toString();
        str = new StringBuilder(str).reverse().toString();
        str = MD5Utils.MD5Encode(str, "utf-8");
        str = MD5Utils.MD5Encode(str, "utf-8");

        // The three values sent here are the same ones that went into the signature, and the
        // signature travels with them.
        request.params("t", t)
                .params("bundleId", bundleId)
                .params("version", version)
                .params("sign", str);
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // An explicit Type wins, then a Class. With neither, the type argument is read from the
        // generic superclass, which only resolves for a subclass that fixes T, such as new
        // JsonCallback<PlanBean>(){}. The resolved type is stored in the type field, so later
        // calls skip the reflection.
        if (type == null) {
            if (clazz == null) {
                // 如果没有通过构造函数传进来，就自动解析父类的泛型
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                JsonConvert<T> convert = new JsonConvert<>(clazz);
                return convert.convertResponse(response);
            }
        }
        JsonConvert<T> convert = new JsonConvert<>(type);
        return convert.convertResponse(response);
    }
}
