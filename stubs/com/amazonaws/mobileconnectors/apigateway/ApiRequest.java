// Stand-in for aws-android-sdk-apigateway-core's ApiRequest: a raw request for a client's execute().
package com.amazonaws.mobileconnectors.apigateway;

import com.amazonaws.http.HttpMethodName;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApiRequest {

    private String mPath = "";
    private HttpMethodName mHttpMethod = HttpMethodName.GET;
    private final Map<String, String> mParameters = new LinkedHashMap<>();
    private final Map<String, String> mHeaders = new LinkedHashMap<>();
    private byte[] mBody;

    public ApiRequest withPath(String path) {
        mPath = path;
        return this;
    }

    public ApiRequest withHttpMethod(HttpMethodName httpMethod) {
        mHttpMethod = httpMethod;
        return this;
    }

    public ApiRequest withParameter(String name, String value) {
        mParameters.put(name, value);
        return this;
    }

    public ApiRequest withHeader(String name, String value) {
        mHeaders.put(name, value);
        return this;
    }

    public ApiRequest withBody(byte[] body) {
        mBody = body;
        return this;
    }

    public String getPath() {
        return mPath;
    }

    public HttpMethodName getHttpMethod() {
        return mHttpMethod;
    }

    public Map<String, String> getParameters() {
        return mParameters;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public byte[] getBody() {
        return mBody;
    }
}
