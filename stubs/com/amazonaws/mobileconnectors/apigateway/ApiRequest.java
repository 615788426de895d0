// Stand-in for aws-android-sdk-apigateway-core's ApiRequest: the HTTP method, path and query of a call.
package com.amazonaws.mobileconnectors.apigateway;

import com.amazonaws.http.HttpMethodName;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApiRequest {

    private String mPath = "";
    private HttpMethodName mHttpMethod = HttpMethodName.GET;
    private final Map<String, String> mParameters = new LinkedHashMap<>();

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

    public String getPath() {
        return mPath;
    }

    public HttpMethodName getHttpMethod() {
        return mHttpMethod;
    }

    public Map<String, String> getParameters() {
        return mParameters;
    }
}
