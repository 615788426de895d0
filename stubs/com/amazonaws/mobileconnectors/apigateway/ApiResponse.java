// Stand-in for aws-android-sdk-apigateway-core's ApiResponse: status, headers and body of a raw call.
package com.amazonaws.mobileconnectors.apigateway;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

public class ApiResponse {

    private final int mStatusCode;
    private final String mStatusText;
    private final Map<String, String> mHeaders;
    private final byte[] mContent;

    ApiResponse(int statusCode, String statusText, Map<String, String> headers, byte[] content) {
        mStatusCode = statusCode;
        mStatusText = statusText;
        mHeaders = headers;
        mContent = content;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getStatusText() {
        return mStatusText;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public InputStream getContent() {
        return new ByteArrayInputStream(mContent);
    }
}
