// Stand-in for aws-android-sdk-apigateway-core's ApiResponse: status and body of a call.
package com.amazonaws.mobileconnectors.apigateway;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ApiResponse {

    private final int mStatusCode;
    private final byte[] mContent;

    ApiResponse(int statusCode, byte[] content) {
        mStatusCode = statusCode;
        mContent = content;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public InputStream getContent() {
        return new ByteArrayInputStream(mContent);
    }
}
