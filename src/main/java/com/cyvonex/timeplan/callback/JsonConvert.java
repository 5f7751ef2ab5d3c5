/*
 * Turns an OkHttp response body into T, for a target given as a Type or a Class. convertResponse
 * settles the target the same way JsonCallback does and then routes the body. String, JSONObject
 * and JSONArray are built from the whole body text. Any other class or generic type is read as a
 * stream through Convert.fromJson. Parameterized types go through parseType unchanged.
 */
package com.cyvonex.timeplan.callback;

import com.cyvonex.timeplan.util.Convert;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {

    private Type type;
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }



    @Override
    public T convertResponse(Response response) throws Throwable {
        // With neither constructor argument, the type argument must come from a subclass that
        // fixes T. A direct instance has Object as its superclass, and the cast then throws
        // ClassCastException.
        if (type == null) {
            if (clazz == null) {
                // 如果没有通过构造函数传进来，就自动解析父类的泛型
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                return parseClass(response, clazz);
            }
        }
        if (type instanceof ParameterizedType) {
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type);
        }
    }

    private T parseClass(Response response, Class<?> rawType) throws Exception {
        // Returns null instead of throwing when there is no target class or no body.
        if (rawType == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        if (rawType == String.class) {
            //noinspection unchecked
            return (T) body.string();
        } else if (rawType == JSONObject.class) {
            return (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            return (T) new JSONArray(body.string());
        } else {
            // Other classes are read incrementally from the character stream, and the response is
            // closed afterwards. The three text branches above read the full body with string()
            // instead.
            Object o = Convert.fromJson(jsonReader, rawType);
            response.close();
            return (T) o;
        }
    }
    private T parseType(Response response, Type type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        Object o = Convert.fromJson(jsonReader, type);
        response.close();
        return (T) o;
    }

    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        return parseType(response, type);
    }
}
